/*
 * Tests each water scan stage on its own against LoopbackNetwork. The stages are the IP sweep over
 * a written ARP table, the ICMP TTL lookup for a stored host, the Bonjour scan of a registered
 * jmDNS service, and the UPnP search with its description fetch, including a server that never
 * answers. setUp builds the fake Wi-Fi device and opens the db before each test, and tearDown
 * closes it. Every test scans, stores through WDBManager, and then asserts on what the db returns
 * rather than on the raw results.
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

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Each scan of the water lib run against loopback, its results stored in the water db and read
 * back. The lib needs no more of the app than a plain Application.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WaterScansTest {

    /**
     * Gives each test a fresh file for its ARP table, deleted after the test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Context context;
    private WDBManager dbManager;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // Runs before each test so the fake Wi-Fi and the open db are in place.
        dbManager = LoopbackNetwork.setUpDevice(context);
    }

    @After
    public void tearDown() {
        dbManager.closeDb();
    }

    @Test
    public void ipSweepStoresTheHostsThatAnswerAndHaveAnArpEntry() throws Exception {
        LoopbackNetwork.useArpTable(folder.newFile("arp"));
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        String deviceIp = Formatter.formatIpAddress(wifiManager.getConnectionInfo().getIpAddress());

        ScanNetworkAddress scanNetworkAddress = new ScanNetworkAddress(deviceIp);
        scanNetworkAddress.checkForAllConnectedIPs();
        // The sweep's results sit in a static list, so they are stored straight after the sweep.
        dbManager.insertHostDetails(ScanNetworkAddress.arpScanResultArrayList, WUtils.getCurrentSSID(context));

        Map<String, String> macByIp = new HashMap<>();
        for (ARPScanResult host : dbManager.getAllIPHostFromDB()) {
            assertEquals(LoopbackNetwork.SSID, host.getSsid());
            // Keyed by IP so the check does not depend on the order of the rows from the db.
            macByIp.put(host.getStrIpAddress(), EncryptionUtil.decrypt(host.getStrMacAddress()));
        }
        Map<String, String> expected = new HashMap<>();
        expected.put("127.0.0.1", "02:00:00:00:00:01");
        expected.put("127.0.0.2", "02:00:00:00:00:02");
        assertEquals(expected, macByIp);
    }

    @Test
    public void icmpPingStoresTtlOfEachHost() {
        // The host is built by hand, so this test does not depend on the sweep.
        ARPScanResult host = new ARPScanResult();
        host.setStrIpAddress("127.0.0.1");
        host.setStrMacAddress("02:00:00:00:00:01");
        dbManager.insertHostDetails(Arrays.asList(host), LoopbackNetwork.SSID);

        ArrayList<ARPScanResult> hosts = dbManager.getAllIPHostFromDB();
        ICMPHelper icmpHelper = new ICMPHelper();
        for (ARPScanResult storedHost : hosts) {
            // getTTLForHost sets the TTL on each object, and updateICMPHostDetails then writes it
            // back.
            icmpHelper.getTTLForHost(storedHost);
        }
        dbManager.updateICMPHostDetails(hosts, LoopbackNetwork.SSID);

        ARPScanResult stored = dbManager.selectItemFromHostTableUsingIPandSSID("127.0.0.1", LoopbackNetwork.SSID);
        // 64 is the common Linux default initial TTL, which a loopback reply keeps since it
        // crosses no router.
        assertEquals(64, stored.getIcmpTTL());
    }

    @Test
    public void bonjourScanFindsTheServiceOnLoopbackAndStoresIt() throws Exception {
        JmDNS responder = LoopbackNetwork.registerMdnsService();
        ArrayList<ServiceInfo> services;
        // The responder closes even if the scan throws.
        try {
            services = new BonjourScanner(context).startScanForBonjourServices();
        } finally {
            responder.close();
        }

        ArrayList<BonjourDeviceModel> devices = new ArrayList<>();
        for (ServiceInfo serviceInfo : services) {
            BonjourDeviceModel device = new BonjourDeviceModel();
            device.setServiceInfo(serviceInfo);
            // Only the first host address becomes the device IP; all of them are kept as one
            // string.
            device.setStrDeviceIP(serviceInfo.getHostAddresses()[0]);
            device.setStrIPDeviceAddresses(Arrays.toString(serviceInfo.getHostAddresses()));
            devices.add(device);
        }
        dbManager.insertBonjourDetails(devices, WUtils.getCurrentSSID(context));

        ArrayList<WServiceInfo> stored = dbManager.getAllBonjourDevicesFromDB();
        // Exactly one: the scan must find only the service that LoopbackNetwork registered.
        assertEquals(1, stored.size());
        assertEquals(LoopbackNetwork.MDNS_NAME, stored.get(0).getName());
        assertEquals("127.0.0.1", stored.get(0).getIpAddress());
        // The port comes back from the db as a string.
        assertEquals("8080", stored.get(0).getPort());
        // Expected to match the _http part of MDNS_TYPE.
        assertEquals("http", stored.get(0).getScanType());
        assertEquals(LoopbackNetwork.SSID, stored.get(0).getSsid());
    }

    @Test
    public void upnpScanFetchesTheDescriptionOfEachDeviceThatAnswers() throws Exception {
        SharedPreferences prefs = context.getSharedPreferences("waterPrefs", Context.MODE_PRIVATE);
        UPnPScanner scanner = new UPnPScanner(context);
        try (LoopbackNetwork.UpnpDevice device = new LoopbackNetwork.UpnpDevice()) {
            scanner.startUPnPScan();
            // Polls every 100 ms for up to 50 rounds, about 5 s, until the scanner has stored its
            // device list.
            for (int i = 0; i < 50 && !prefs.contains(UPnPScanner.ALL_UPNP_DEVICES); i++) {
                Thread.sleep(100);
            }
            scanner.stopUPnPScan();

            // Gson returns null for a null string, so if the scanner stored nothing, null is
            // passed on.
            ArrayList<UPnPDetailsModel> found = new Gson().fromJson(prefs.getString(UPnPScanner.ALL_UPNP_DEVICES, null),
                    new TypeToken<ArrayList<UPnPDetailsModel>>() {
                    }.getType());
            // Called while the device is still open, since it fetches each Location from the HTTP
            // server.
            scanner.updateUPnPDeviceDetialsInDB(context, found);
        }
        ArrayList<UPnPDetailsModel> withData = new Gson().fromJson(prefs.getString(UPnPScanner.ALL_UPNP_DEVICES_WITH_DATA, null),
                new TypeToken<ArrayList<UPnPDetailsModel>>() {
                }.getType());
        dbManager.insertUPnPDetails(withData);

        List<UPnPDetailsModel> stored = dbManager.getAllUPnPDevicesFromDB();
        assertEquals(1, stored.size());
        assertEquals("127.0.0.1", stored.get(0).getStrIpAddress());
        // The USN travels unchanged from the SSDP reply into the db.
        assertEquals(LoopbackNetwork.UPNP_USN, stored.get(0).getStrUNS());
        // The stored data is also the failure message, so a failed check prints what was fetched.
        assertTrue(stored.get(0).getStrData(), stored.get(0).getStrData().contains(
                "<friendlyName>" + LoopbackNetwork.UPNP_FRIENDLY_NAME + "</friendlyName>"));
    }

    /** A device that takes the description request but never answers does not hold up the scan. */
    @Test
    public void upnpScanEndsWhenADeviceNeverAnswersItsDescriptionRequest() throws Exception {
        SharedPreferences prefs = context.getSharedPreferences("waterPrefs", Context.MODE_PRIVATE);
        // The fetch runs on another thread so the test can bound it with a timeout.
        ExecutorService scan = Executors.newSingleThreadExecutor();
        // The connection lands in the listen backlog and nothing is ever written back.
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            UPnPDetailsModel device = new UPnPDetailsModel();
            device.setStrLocation("http://127.0.0.1:" + silent.getLocalPort() + "/description.xml");
            Future<?> done = scan.submit(() -> new UPnPScanner(context)
                    .updateUPnPDeviceDetialsInDB(context, new ArrayList<>(Arrays.asList(device))));
            // If the fetch takes longer than 5 s, this throws TimeoutException and the test fails.
            done.get(5, TimeUnit.SECONDS);
        } finally {
            // shutdownNow interrupts the worker if it is still blocked.
            scan.shutdownNow();
        }
        ArrayList<UPnPDetailsModel> withData = new Gson().fromJson(prefs.getString(UPnPScanner.ALL_UPNP_DEVICES_WITH_DATA, null),
                new TypeToken<ArrayList<UPnPDetailsModel>>() {
                }.getType());
        assertEquals(1, withData.size());
        // The device stays in the list but has no description data.
        assertNull(withData.get(0).getStrData());
    }
}
