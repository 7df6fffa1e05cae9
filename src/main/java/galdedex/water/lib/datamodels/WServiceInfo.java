/*
 * Holds nineteen string values for one discovered service record, each with a getter and setter,
 * plus a toString that builds one line of text from them. Eighteen fields carry Gson's @Expose;
 * createdOn does not, so a Gson built with excludeFieldsWithoutExposeAnnotation neither writes nor
 * reads it, while a Gson built without that option ignores @Expose and handles every field. Every
 * value, port included, is kept as a String, so no parsing, conversion or range check happens in
 * this class.
 */
package galdedex.water.lib.datamodels;

import com.google.gson.annotations.Expose;

/**
 * This class will represent all the data members for a discovered network service
 */
public class WServiceInfo {

	@Expose
	private String ipAddress;

	@Expose
	private String strMacAddress;

	/**
	 * Kept apart from ipAddress; the two are set and read independently and nothing here keeps
	 * them consistent with each other.
	 */
	@Expose
	private String ipAddressses;
	@Expose
	private String qualifiedname;
	@Expose
	private String name;
	@Expose
	private String application;
	@Expose
	private String domain;
	@Expose
	private String key;
	@Expose
	private String nicetextstring;
	@Expose
	private String protocol;
	@Expose
	private String server;
	/**
	 * Stored as text, so a value such as 8080 is never parsed here; a caller that needs a number
	 * must convert it and handle text that is not numeric.
	 */
	@Expose
	private String port;
	@Expose
	private String qualifiednamemap;
	@Expose
	private String urls;
	@Expose
	private String type;

	@Expose
	private String scanType;
	@Expose
	private String ssid;
	/**
	 * Exposed, so an expose-only Gson serializes it, but toString does not print it.
	 */
	@Expose
	private String scanSessionId;

	private String createdOn;

	/**
	 * Getters return the stored value as is and setters accept any string, including null or
	 * empty, without any check.
	 */
	public String getApplication() {
		return application;
	}

	public String getCreatedOn() {
		return createdOn;
	}

	public String getDomain() {
		return domain;
	}

	public String getIpAddress() {
		return ipAddress;
	}

	public String getIpAddressses() {
		return ipAddressses;
	}

	public String getKey() {
		return key;
	}

	public String getName() {
		return name;
	}

	public String getNicetextstring() {
		return nicetextstring;
	}

	public String getPort() {
		return port;
	}

	public String getProtocol() {
		return protocol;
	}

	public String getQualifiedname() {
		return qualifiedname;
	}

	public String getQualifiednamemap() {
		return qualifiednamemap;
	}

	/**
	 * @return the scanSessionId
	 */
	public String getScanSessionId() {
		return scanSessionId;
	}

	public String getScanType() {
		return scanType;
	}

	public String getServer() {
		return server;
	}

	public String getSsid() {
		return ssid;
	}

	public String getStrMacAddress() {
		return strMacAddress;
	}

	public String getType() {
		return type;
	}

	public String getUrls() {
		return urls;
	}

	public void setApplication(String application) {
		this.application = application;
	}

	public void setCreatedOn(String createdOn) {
		this.createdOn = createdOn;
	}

	public void setDomain(String domain) {
		this.domain = domain;
	}

	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}

	public void setIpAddressses(String ipAddressses) {
		this.ipAddressses = ipAddressses;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNicetextstring(String nicetextstring) {
		this.nicetextstring = nicetextstring;
	}

	public void setPort(String port) {
		this.port = port;
	}

	public void setProtocol(String protocol) {
		this.protocol = protocol;
	}

	public void setQualifiedname(String qualifiedname) {
		this.qualifiedname = qualifiedname;
	}

	public void setQualifiednamemap(String qualifiednamemap) {
		this.qualifiednamemap = qualifiednamemap;
	}

	/**
	 * @param scanSessionId
	 *            the scanSessionId to set
	 */
	public void setScanSessionId(String scanSessionId) {
		this.scanSessionId = scanSessionId;
	}

	public void setScanType(String scanType) {
		this.scanType = scanType;
	}

	public void setServer(String server) {
		this.server = server;
	}

	public void setSsid(String ssid) {
		this.ssid = ssid;
	}

	public void setStrMacAddress(String strMacAddress) {
		this.strMacAddress = strMacAddress;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUrls(String urls) {
		this.urls = urls;
	}

	@Override
	public String toString() {
		// Appends a label and raw value for each field in declaration order, skipping
		// scanSessionId; nulls print as null and quotes in values are not escaped. With only port
		// set to 80, the text begins WServiceInfo{ipAddress='null', strMacAddress='null' and
		// contains port='80'.
		StringBuilder strBuilder = new StringBuilder();
		strBuilder.append("WServiceInfo{ipAddress='" + ipAddress);
		strBuilder.append("', strMacAddress='" + strMacAddress);
		strBuilder.append("', ipAddressses='" + ipAddressses);
		strBuilder.append("', qualifiedname='" + qualifiedname);
		strBuilder.append("', name='" + name);
		strBuilder.append("', application='" + application);
		strBuilder.append("', domain='" + domain);
		strBuilder.append("', key='" + key);
		strBuilder.append("', nicetextstring='" + nicetextstring);
		strBuilder.append("', protocol='" + protocol);
		strBuilder.append("', server='" + server);
		strBuilder.append("', port='" + port);
		strBuilder.append("', qualifiednamemap='" + qualifiednamemap);
		strBuilder.append("', urls='" + urls);
		strBuilder.append("', type='" + type);
		strBuilder.append("', scanType='" + scanType);
		strBuilder.append("', ssid='" + ssid);
		strBuilder.append("', createdOn='" + createdOn + "'}");
		return strBuilder.toString();
	}
}
