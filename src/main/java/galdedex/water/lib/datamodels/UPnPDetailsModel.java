/*
 * Holds seven string values for one device record, with a plain getter and setter for each and a
 * one-line text form from toString. Every field carries Gson's @Expose, so a Gson built with
 * excludeFieldsWithoutExposeAnnotation still writes and reads all seven.
 */
package galdedex.water.lib.datamodels;

import com.google.gson.annotations.Expose;

/**
 * This class will represent all the data members for a UPNP device
 */
public class UPnPDetailsModel {

	@Expose
	private String strLocation;
	@Expose
	private String strIpAddress;
	@Expose
	private String strMacAddress;
	@Expose
	private String strUNS;
	@Expose
	private String strData;
	@Expose
	private String strSSID;

	public String getScanSessionId() {
		return scanSessionId;
	}

	/**
	 * Exposed like the others, so Gson serializes it, but toString below leaves it out of its
	 * text.
	 */
	@Expose
	private String scanSessionId;

	public String getStrData() {
		return strData;
	}

	public String getStrIpAddress() {
		return strIpAddress;
	}

	public String getStrLocation() {
		return strLocation;
	}

	public String getStrMacAddress() {
		return strMacAddress;
	}

	public String getStrSSID() {
		return strSSID;
	}

	public String getStrUNS() {
		return strUNS;
	}

	/**
	 * @param scanSessionId
	 *            the scanSessionId to set
	 */
	public void setScanSessionId(String scanSessionId) {
		this.scanSessionId = scanSessionId;
	}

	public void setStrData(String strData) {
		this.strData = strData;
	}

	public void setStrIpAddress(String strIpAddress) {
		this.strIpAddress = strIpAddress;
	}

	public void setStrLocation(String strLocation) {
		this.strLocation = strLocation;
	}

	public void setStrMacAddress(String strMacAddress) {
		this.strMacAddress = strMacAddress;
	}

	public void setStrSSID(String strSSID) {
		this.strSSID = strSSID;
	}

	public void setStrUNS(String strUNS) {
		this.strUNS = strUNS;
	}

	@Override
	public String toString() {
		// Each append joins a label with the raw field value, so a null field prints as null and a
		// value containing a quote appears as is; with only strLocation set to a, the result
		// starts UPnPDetailsModel{strLocation='a', strIpAddress='null'.
		StringBuilder strBuilder = new StringBuilder();
		strBuilder.append("UPnPDetailsModel{strLocation='" + strLocation);
		strBuilder.append("', strIpAddress='" + strIpAddress);
		strBuilder.append("', strMacAddress='" + strMacAddress);
		strBuilder.append("', strUNS='" + strUNS);
		strBuilder.append("', strData='" + strData);
		strBuilder.append("', strSSID='" + strSSID + "'}");
		return strBuilder.toString();
	}
}
