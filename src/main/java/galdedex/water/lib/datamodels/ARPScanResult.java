/*
 * Holds one device found by a network scan: MAC and IP address, a device string, NetBIOS names,
 * SNMP system values, ICMP TTL and RTT, reachability, an iOS port flag, the scan session id and
 * the SSID. It has plain getters and setters with no validation.
 */
package galdedex.water.lib.datamodels;

import com.google.gson.annotations.Expose;

public class ARPScanResult {

    @Expose
    private String strMacAddress;

    @Expose
    private String strDevice;

    private transient boolean isReachable;

    @Expose
    private String strIpAddress;

    @Expose
    private String strNetBiosName;

    @Expose
    private String strFirstCalledName;

    @Expose
    private String strNextCalledName;

    @Expose
    private String sysSNMPObjectID;

    @Expose
    private String sysSNMPUpTime;

    @Expose
    private String sysSNMPContact;

    @Expose
    private String sysSNMPName;

    @Expose
    private String sysSNMPLocation;

    @Expose
    private String sysSNMPServices;

    @Expose
    private String sysDescr;

    @Expose
    private int icmpTTL;

    /**
     * Transient like isReachable, so it stays in memory only and is left out of Gson output.
     */
    private transient int icmpRTT;

    @Expose
    private boolean isiOSPortOpen;

    /**
     * Ties this result to a scan run; the value is whatever the caller passes to setScanSessionId.
     */
    @Expose
    private String scanSessionId;

    private String ssid;

    public int getIcmpRTT() {
        return icmpRTT;
    }

    public int getIcmpTTL() {
        return icmpTTL;
    }

    public String getScanSessionId() {
        return scanSessionId;
    }

    public String getSsid() {
        return ssid;
    }

    public String getStrDevice() {
        return strDevice;
    }

    public String getStrFirstCalledName() {
        return strFirstCalledName;
    }

    public String getStrIpAddress() {
        return strIpAddress;
    }

    public String getStrMacAddress() {
        return strMacAddress;
    }

    public String getStrNetBiosName() {
        return strNetBiosName;
    }

    public String getStrNextCalledName() {
        return strNextCalledName;
    }

    public String getSysDescr() {
        return sysDescr;
    }

    public String getSysSNMPContact() {
        return sysSNMPContact;
    }

    public String getSysSNMPLocation() {
        return sysSNMPLocation;
    }

    public String getSysSNMPName() {
        return sysSNMPName;
    }

    public String getSysSNMPObjectID() {
        return sysSNMPObjectID;
    }

    public String getSysSNMPServices() {
        return sysSNMPServices;
    }

    public String getSysSNMPUpTime() {
        return sysSNMPUpTime;
    }

    /**
     * The getter name isReachable and the setter name setReachable form the bean property
     * "reachable".
     */
    public boolean isReachable() {
        return isReachable;
    }

    public boolean isiOSPortOpen() {
        return isiOSPortOpen;
    }

    public void setIcmpRTT(int icmpRTT) {
        this.icmpRTT = icmpRTT;
    }

    public void setIcmpTTL(int icmpTTL) {
        this.icmpTTL = icmpTTL;
    }

    public void setReachable(boolean reachable) {
        isReachable = reachable;
    }

    public void setScanSessionId(String scanSessionId) {
        this.scanSessionId = scanSessionId;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public void setStrDevice(String strDevice) {
        this.strDevice = strDevice;
    }

    public void setStrFirstCalledName(String strFirstCalledName) {
        this.strFirstCalledName = strFirstCalledName;

    }

    public void setStrIpAddress(String strIpAddress) {
        this.strIpAddress = strIpAddress;
    }

    public void setStrMacAddress(String strMacAddress) {
        this.strMacAddress = strMacAddress;
    }

    public void setStrNetBiosName(String strNetBiosName) {
        this.strNetBiosName = strNetBiosName;
    }

    public void setStrNextCalledName(String strNextCalledName) {
        this.strNextCalledName = strNextCalledName;

    }

    public void setSysDescr(String sysDescr) {
        this.sysDescr = sysDescr;

    }

    public void setSysSNMPContact(String sysSNMPContact) {
        this.sysSNMPContact = sysSNMPContact;
    }

    public void setSysSNMPLocation(String sysSNMPLocation) {
        this.sysSNMPLocation = sysSNMPLocation;
    }

    public void setSysSNMPName(String sysSNMPName) {
        this.sysSNMPName = sysSNMPName;
    }

    public void setSysSNMPObjectID(String sysSNMPObjectID) {
        this.sysSNMPObjectID = sysSNMPObjectID;
    }

    public void setSysSNMPServices(String sysSNMPServices) {
        this.sysSNMPServices = sysSNMPServices;

    }

    public void setSysSNMPUpTime(String sysSNMPUpTime) {
        this.sysSNMPUpTime = sysSNMPUpTime;

    }

    /**
     * Pairs with isiOSPortOpen; the stored value is false until this is called.
     */
    public void setiOSPortOpen(boolean iOSPortOpen) {
        isiOSPortOpen = iOSPortOpen;

    }

    /**
     * Prints every field, including the transient ones and ssid, so its output holds more than the
     * Gson JSON. Unset strings print as null.
     */
    @Override
    public String toString() {
        return "ARPScanResult{" +
                "strMacAddress='" + strMacAddress + '\'' +
                ", strDevice='" + strDevice + '\'' +
                ", isReachable=" + isReachable +
                ", strIpAddress='" + strIpAddress + '\'' +
                ", strNetBiosName='" + strNetBiosName + '\'' +
                ", strFirstCalledName='" + strFirstCalledName + '\'' +
                ", strNextCalledName='" + strNextCalledName + '\'' +
                ", sysSNMPObjectID='" + sysSNMPObjectID + '\'' +
                ", sysSNMPUpTime='" + sysSNMPUpTime + '\'' +
                ", sysSNMPContact='" + sysSNMPContact + '\'' +
                ", sysSNMPName='" + sysSNMPName + '\'' +
                ", sysSNMPLocation='" + sysSNMPLocation + '\'' +
                ", sysSNMPServices='" + sysSNMPServices + '\'' +
                ", sysDescr='" + sysDescr + '\'' +
                ", icmpTTL=" + icmpTTL +
                ", icmpRTT=" + icmpRTT +
                ", isiOSPortOpen=" + isiOSPortOpen +
                ", ssid=" + ssid +
                '}';
    }
}
