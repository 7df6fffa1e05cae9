/*
 * Small static helpers for the water scanners: a debug log gated by WConfig.DEBUG, the Wi-Fi
 * network name read from WifiManager, a look-up of one host in an ARP table file, and a
 * pass-through connectivity check. The ARP look-up reads the file fresh on every call, so the
 * table path can be switched at run time.
 */
package galdedex.water.lib.wutils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

import com.galdedex.assistmanager.networkmanager.utils.ConnectivityUtils;
import com.galdedex.assistmanager.utils.logutil.OALog;

import java.io.BufferedReader;
import java.io.FileReader;

import galdedex.water.lib.datamodels.ARPScanResult;
import galdedex.water.lib.datamodels.WConfig;

/**
 * Helpers shared by the water scanners: the debug log, the current Wi-Fi name, the ARP table
 * look-up and the connectivity check.
 */
public class WUtils {

    /**
     * The kernel's ARP table (columns: IP address, HW type, Flags, HW address, Mask, Device). A run
     * or test whose hosts are not in this machine's table points it (or the system property
     * galdedex.water.arpTable) at a file of the same layout.
     */
    public static String arpTablePath = System.getProperty("galdedex.water.arpTable", "/proc/net/arp");

    /**
     * Debug log under the water tag, written only when WConfig.DEBUG is on.
     */
    public static void d(String msg) {
        if (WConfig.DEBUG) {
            Log.d(WConfig.TAG, msg);
        }
    }

    /**
     * Name of the Wi-Fi network the device is on, without the quotes Android puts around it, or ""
     * when there is none or it may not be read (no location permission).
     */
    public static String getCurrentSSID(Context context) {
        String ssid = "";
        try {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            // UNKNOWN_SSID is what Android reports when the name is hidden from the caller, so it
            // is treated the same as having no network.
            if (wifiInfo != null && wifiInfo.getSSID() != null && !WifiManager.UNKNOWN_SSID.equals(wifiInfo.getSSID())) {
                ssid = wifiInfo.getSSID();
                // Quotes are stripped only when both ends have one: a name Home wrapped in quotes
                // becomes Home, and a name without quotes is returned as is.
                if (ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
                    ssid = ssid.substring(1, ssid.length() - 1);
                }
            }
        } catch (Exception e) {
            // Any failure, such as a missing Wi-Fi service, is logged and the empty name is
            // returned.
            OALog.printStackTrace(e);
        }
        return ssid;
    }

    /**
     * The ARP entry of the given IP as a scan result (IP, MAC, interface), or null when the table
     * has no complete entry for it or cannot be read.
     */
    public static ARPScanResult getClientFromARPListIPAddress(String ipAddress) {
        try (BufferedReader reader = new BufferedReader(new FileReader(arpTablePath))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Columns are separated by runs of spaces. The header line never matches because
                // its first column is not an IP address.
                String[] columns = line.trim().split(" +");
                // At least six columns are needed before column 5, the device, is read. The first
                // line with this IP and a well-formed MAC wins.
                if (columns.length >= 6 && columns[0].equals(ipAddress)) {
                    String mac = columns[3];
                    // An incomplete entry (flags 0x0) has the MAC 00:00:00:00:00:00.
                    if (mac.matches("..:..:..:..:..:..") && !"00:00:00:00:00:00".equals(mac)) {
                        ARPScanResult arpScanResult = new ARPScanResult();
                        arpScanResult.setStrIpAddress(ipAddress);
                        arpScanResult.setStrMacAddress(mac);
                        arpScanResult.setStrDevice(columns[5]);
                        arpScanResult.setReachable(true);
                        return arpScanResult;
                    }
                }
            }
        } catch (Exception e) {
            OALog.printStackTrace(e);
        }
        return null;
    }

    public static boolean isConnected(Context context) {
        return ConnectivityUtils.isConnected(context);
    }
}
