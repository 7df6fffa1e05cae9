/*
 * Finds mDNS/Bonjour services on the local Wi-Fi network with JmDNS. The constructor reads the
 * current SSID, fixes the list of service types, and gets the database manager and WifiManager.
 * startScanForBonjourServices takes a multicast lock and then runs collectAllServices, which opens
 * a JmDNS instance, registers listeners and a test service, and lists each type.
 * onStopBonjourService tears down JmDNS and releases the lock; it runs at the end of every scan,
 * whether the scan succeeds or fails.
 */
package galdedex.water.lib.bonjour;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;

import galdedex.water.lib.dbhelper.WDBManager;
import javax.jmdns.JmDNS;
import javax.jmdns.ServiceEvent;
import javax.jmdns.ServiceInfo;
import javax.jmdns.ServiceListener;
import galdedex.water.lib.wutils.WUtils;

public class BonjourScanner {
    private static final String logTag = BonjourScanner.class.getSimpleName();
    /**
     * Raw list of mDNS type names, each ending in "._tcp.local.". Every entry is queried in
     * insertion order.
     */
    private ArrayList serviceTypes;
    private JmDNS jmDns = null;
    private ServiceListener serviceListener = null;
    private ServiceInfo serviceInfo;
    private WifiManager wifiManager;
    private WifiManager.MulticastLock multicastLock;
    private WDBManager dbManager;

    private String ssid = "";

    public BonjourScanner(Context context) {
        ssid = WUtils.getCurrentSSID(context);
        serviceTypes = new ArrayList();
        serviceTypes.add("_workstation._tcp.local.");
        serviceTypes.add("_workgroup._tcp.local.");
        serviceTypes.add("_printer._tcp.local.");
        serviceTypes.add("_smb._tcp.local.");
        serviceTypes.add("_ipp._tcp.local.");
        serviceTypes.add("_upnp._tcp.local.");
        serviceTypes.add("_nfs._tcp.local.");
        serviceTypes.add("_home-sharing._tcp.local.");
        serviceTypes.add("_airplay._tcp.local.");
        serviceTypes.add("_ssh._tcp.local.");
        serviceTypes.add("_http._tcp.local.");
        serviceTypes.add("_https._tcp.local.");
        serviceTypes.add("_ftp._tcp.local.");
        serviceTypes.add("_xmp._tcp.local.");
        serviceTypes.add("_smtp._tcp.local.");
        serviceTypes.add("_wired._tcp.local.");
        serviceTypes.add("_uswi._tcp.local.");
        serviceTypes.add("_airport._tcp.local.");
        serviceTypes.add("_presence._tcp.local.");
        serviceTypes.add("_device-info._tcp.local.");
        serviceTypes.add("_raop._tcp.local.");
        serviceTypes.add("_daap._tcp.local.");
        serviceTypes.add("_dacp._tcp.local.");
        serviceTypes.add("_dancepartner._tcp.local.");
        serviceTypes.add("_domain._tcp.local.");
        serviceTypes.add("_dns-sd._tcp.local.");
        serviceTypes.add("_dpap._tcp.local.");

        WUtils.d(logTag + " get BonjourScanner BonjourScanner BonjourScanner BonjourScanner");
        dbManager = WDBManager.getmInstance(context);
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * For each non-empty type, jmDns.list blocks while it queries the network and returns what it
     * found; the results are appended in turn. A service advertised under several types therefore
     * appears once per type. Any exception ends the loop, tears down JmDNS, and returns the
     * partial list.
     */
    private ArrayList collectAllServices() {
        ArrayList arrayList = new ArrayList();
        ArrayList<ServiceInfo> serviceInfoListTemp = new ArrayList();

        try {
            jmDns = JmDNS.create();
            // jmDNS takes no null listener; list below reads what the collectors gather.
            serviceListener = new ServiceListener() {
                public void serviceAdded(ServiceEvent event) {
                }

                public void serviceRemoved(ServiceEvent event) {
                }

                public void serviceResolved(ServiceEvent event) {
                }
            };
            for (Object serviceType : serviceTypes) {
                jmDns.addServiceListener((String) serviceType, serviceListener);
            }
            // Advertises a test service on port 0 while the scan runs. unregisterAllServices
            // removes it during teardown.
            serviceInfo = ServiceInfo.create("_test._tcp.local.", "Acme", 0, "Android Acme Service");
            jmDns.registerService(serviceInfo);
            WUtils.d(logTag + " get all services from jmdns");
            for (Object serviceType : serviceTypes) {
                String serviceTypeStr = (String) serviceType;
                if (!TextUtils.isEmpty(serviceTypeStr)) {
                    ServiceInfo[] services = jmDns.list(serviceTypeStr);
                    serviceInfoListTemp = new ArrayList(Arrays.asList(services));
                    arrayList.addAll(serviceInfoListTemp);
                }
            }
            WUtils.d(logTag + " get all services from arrayList arrayList ::" + arrayList.size());
            onStopBonjourService();
        } catch (Exception e2) {
            onStopBonjourService();
        }
        return arrayList;
    }

    /**
     * Removes the listener for every type, unregisters services, closes JmDNS and nulls the fields
     * so the next scan starts fresh, then releases the multicast lock. Any exception is swallowed.
     * This includes the case where no scan has started and multicastLock is still null.
     */
    public void onStopBonjourService() {
        try {
            if (jmDns != null) {
                if (serviceListener != null) {
                    for (Object serviceType : serviceTypes) {
                        jmDns.removeServiceListener((String) serviceType, serviceListener);
                    }
                    serviceListener = null;
                }
                jmDns.unregisterAllServices();
                jmDns.close();
                jmDns = null;
            }
            multicastLock.release();
        } catch (Exception e) {
        }
    }

    /**
     * Android filters incoming multicast packets unless a multicast lock is held, so the lock is
     * acquired before querying. A new reference-counted lock is created on each call and released
     * in onStopBonjourService.
     */
    public ArrayList<ServiceInfo> startScanForBonjourServices() {
        multicastLock = wifiManager.createMulticastLock("acmeapplock");
        multicastLock.setReferenceCounted(true);
        multicastLock.acquire();
        return collectAllServices();
    }
}
