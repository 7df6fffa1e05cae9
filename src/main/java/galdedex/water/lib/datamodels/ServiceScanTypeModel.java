/*
 * Pairs an mDNS service type string with a flag that marks whether it has been scanned. The flag
 * starts false and changes only through setScanned.
 */
package galdedex.water.lib.datamodels;

public class ServiceScanTypeModel {
    private String serviceType;
    private boolean isScanned;

    public String getServiceType() {
        return serviceType;
    }

    public boolean isScanned() {
        return isScanned;
    }

    public void setScanned(boolean scanned) {
        isScanned = scanned;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    @Override
    public String toString() {
        return "ServiceScanTypeModel{" +
                "serviceType='" + serviceType + '\'' +
                ", isScanned=" + isScanned +
                '}';
    }
}
