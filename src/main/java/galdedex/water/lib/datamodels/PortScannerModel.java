/*
 * Holds the result of one port check for a host: IP address, MAC address, whether the port was
 * open, and the scan session id. Only scanSessionId carries @Expose, so a Gson that serializes
 * only exposed fields outputs that field alone.
 */
package galdedex.water.lib.datamodels;

import com.google.gson.annotations.Expose;

public class PortScannerModel {

    private String strIpAddress;

    private String strMacAddress;

    /**
     * Defaults to false, so a model whose setter was never called reads as closed.
     */
    private boolean isPortOpen;

    @Expose
    private String scanSessionId;


    public String getScanSessionId() {
        return scanSessionId;
    }

    public String getStrIpAddress() {
        return strIpAddress;
    }

    public String getStrMacAddress() {
        return strMacAddress;
    }

    public boolean isPortOpen() {
        return isPortOpen;
    }

    public void setPortOpen(boolean portOpen) {
        isPortOpen = portOpen;
    }

    public void setScanSessionId(String scanSessionId) {
        this.scanSessionId = scanSessionId;
    }

    public void setStrIpAddress(String strIpAddress) {
        this.strIpAddress = strIpAddress;
    }

    public void setStrMacAddress(String strMacAddress) {
        this.strMacAddress = strMacAddress;
    }

    /**
     * Leaves out scanSessionId, so two results from different sessions can print the same.
     */
    @Override
    public String toString() {
        return "PortScannerModel{" +
                "strIpAddress='" + strIpAddress + '\'' +
                ", strMacAddress='" + strMacAddress + '\'' +
                ", isPortOpen=" + isPortOpen +
                '}';
    }
}
