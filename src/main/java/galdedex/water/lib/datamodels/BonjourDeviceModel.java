/*
 * Holds one Bonjour result: the JmDNS ServiceInfo together with a MAC address, a device IP and an
 * addresses string. It has no Gson annotations and no validation; every field stays null until its
 * setter is called.
 */
package galdedex.water.lib.datamodels;

import javax.jmdns.ServiceInfo;

public class BonjourDeviceModel {
    /**
     * Stores the reference it is given. toString prints it through ServiceInfo's own toString.
     */
    private ServiceInfo serviceInfo;
    /**
     * Three separate String fields declared on one line, all null by default.
     */
    private String strMacAddress, strDeviceIP, strIPDeviceAddresses;

    public ServiceInfo getServiceInfo() {
        return serviceInfo;
    }

    public String getStrDeviceIP() {
        return strDeviceIP;
    }

    public String getStrIPDeviceAddresses() {
        return strIPDeviceAddresses;
    }

    public String getStrMacAddress() {
        return strMacAddress;
    }

    public void setServiceInfo(ServiceInfo serviceInfo) {
        this.serviceInfo = serviceInfo;
    }

    public void setStrDeviceIP(String strDeviceIP) {
        this.strDeviceIP = strDeviceIP;
    }

    public void setStrIPDeviceAddresses(String strIPDeviceAddresses) {
        this.strIPDeviceAddresses = strIPDeviceAddresses;
    }

    public void setStrMacAddress(String strMacAddress) {
        this.strMacAddress = strMacAddress;
    }

    @Override
    public String toString() {
        return "BonjourDeviceModel{" +
                "serviceInfo=" + serviceInfo +
                ", strMacAddress='" + strMacAddress + '\'' +
                ", strDeviceIP='" + strDeviceIP + '\'' +
                ", strIPDeviceAddresses='" + strIPDeviceAddresses + '\'' +
                '}';
    }
}
