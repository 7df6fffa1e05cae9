/*
 * Runs the scan stages one after another against LoopbackNetwork and prints what the db holds
 * after each. The stages are an IP sweep with ICMP TTL lookups, a Bonjour scan while a jmDNS
 * responder is up, and a UPnP search answered by an SSDP responder. Each stage stores its results
 * through WDBManager, tagged with the SSID, and then reads them back, so the output shows the
 * stored form rather than the raw scan results. It asserts nothing.
 */
package galdedex.water.lib;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiManager;
import android.text.format.Formatter;

import com.galdedex.assistmanager.utils.EncryptionUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import javax.jmdns.JmDNS;
import javax.jmdns.ServiceInfo;

import galdedex.water.lib.bonjour.BonjourScanner;
import galdedex.water.lib.datamodels.ARPScanResult;
import galdedex.water.lib.datamodels.BonjourDeviceModel;
import galdedex.water.lib.datamodels.UPnPDetailsModel;
import galdedex.water.lib.datamodels.WServiceInfo;
import galdedex.water.lib.dbhelper.WDBManager;
import galdedex.water.lib.icmphelper.ICMPHelper;
import galdedex.water.lib.upnp.UPnPScanner;
import galdedex.water.lib.wateripscan.ScanNetworkAddress;
import galdedex.water.lib.wutils.WUtils;

/**
 * Example: runs each water scan on this machine's loopback (the hosts, mDNS service and UPnP
 * device of LoopbackNetwork), stores what it found in the water db and prints it from there.
 * The Bonjour scan alone takes about three minutes (jmDNS waits 6 s for each of its 27 types).
 * Run: mvn -B test -Dtest=WaterScanExample
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WaterScanExample {

    @Test
    public void scanLoopback() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        WDBManager dbManager = LoopbackNetwork.setUpDevice(context);
        // Read after setUpDevice, so it returns the SSID the shadow was given.
        String ssid = WUtils.getCurrentSSID(context);
        // The file must exist before the sweep, since useArpTable points WUtils at this path. It
        // is removed only when the JVM exits.
        File arpTable = File.createTempFile("arp", null);
        arpTable.deleteOnExit();
        LoopbackNetwork.useArpTable(arpTable);
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        String deviceIp = Formatter.formatIpAddress(wifiManager.getConnectionInfo().getIpAddress());

        System.out.println("IP sweep around " + deviceIp + " on Wi-Fi " + ssid + ", then ICMP:");
        // The sweep leaves its results in the static ScanNetworkAddress.arpScanResultArrayList,
        // which is stored right after.
        new ScanNetworkAddress(deviceIp).checkForAllConnectedIPs();
        dbManager.insertHostDetails(ScanNetworkAddress.arpScanResultArrayList, ssid);
        // Hosts are read back from the db, so getTTLForHost fills in the same objects that
        // updateICMPHostDetails then writes.
        ArrayList<ARPScanResult> hosts = dbManager.getAllIPHostFromDB();
        for (ARPScanResult host : hosts) {
            new ICMPHelper().getTTLForHost(host);
        }
        dbManager.updateICMPHostDetails(hosts, ssid);
        for (ARPScanResult host : dbManager.getAllIPHostFromDB()) {
            // MACs are stored encrypted, so they are decrypted for printing.
            System.out.println("  " + host.getStrIpAddress() + "  MAC " + EncryptionUtil.decrypt(host.getStrMacAddress())
                    + "  TTL " + host.getIcmpTTL());
        }

        System.out.println("mDNS (Bonjour):");
        JmDNS responder = LoopbackNetwork.registerMdnsService();
        ArrayList<BonjourDeviceModel> devices = new ArrayList<>();
        // The finally block closes the responder even if the scan throws.
        try {
            for (ServiceInfo serviceInfo : new BonjourScanner(context).startScanForBonjourServices()) {
                BonjourDeviceModel device = new BonjourDeviceModel();
                device.setServiceInfo(serviceInfo);
                // Only the first host address becomes the device IP; all of them are kept together
                // as one string.
                device.setStrDeviceIP(serviceInfo.getHostAddresses()[0]);
                device.setStrIPDeviceAddresses(Arrays.toString(serviceInfo.getHostAddresses()));
                devices.add(device);
            }
        } finally {
            responder.close();
        }
        dbManager.insertBonjourDetails(devices, ssid);
        for (WServiceInfo service : dbManager.getAllBonjourDevicesFromDB()) {
            System.out.println("  " + service.getQualifiedname() + "  " + service.getIpAddress() + ":" + service.getPort()
                    + "  " + service.getNicetextstring());
        }

        System.out.println("UPnP:");
        SharedPreferences prefs = context.getSharedPreferences("waterPrefs", Context.MODE_PRIVATE);
        UPnPScanner scanner = new UPnPScanner(context);
        try (LoopbackNetwork.UpnpDevice device = new LoopbackNetwork.UpnpDevice()) {
            scanner.startUPnPScan();
            // Polls every 100 ms for up to 50 rounds, about 5 s, until the scanner has stored
            // ALL_UPNP_DEVICES. If it never does, the scan is stopped anyway and "[]" is parsed
            // below.
            for (int i = 0; i < 50 && !prefs.contains(UPnPScanner.ALL_UPNP_DEVICES); i++) {
                Thread.sleep(100);
            }
            scanner.stopUPnPScan();
            // Runs inside the try so the description server is still up when each Location is
            // fetched. Results are read from ALL_UPNP_DEVICES_WITH_DATA next.
            scanner.updateUPnPDeviceDetialsInDB(context, new Gson().fromJson(prefs.getString(UPnPScanner.ALL_UPNP_DEVICES, "[]"),
                    new TypeToken<ArrayList<UPnPDetailsModel>>() {
                    }.getType()));
        }
        // The default "[]" gives an empty list when nothing was fetched.
        dbManager.insertUPnPDetails(new Gson().fromJson(prefs.getString(UPnPScanner.ALL_UPNP_DEVICES_WITH_DATA, "[]"),
                new TypeToken<ArrayList<UPnPDetailsModel>>() {
                }.getType()));
        for (UPnPDetailsModel upnpDevice : dbManager.getAllUPnPDevicesFromDB()) {
            System.out.println("  " + upnpDevice.getStrIpAddress() + "  " + upnpDevice.getStrUNS() + "  "
                    + upnpDevice.getStrLocation() + "\n    " + upnpDevice.getStrData());
        }
        // Closes the manager that setUpDevice opened.
        dbManager.closeDb();
    }
}
