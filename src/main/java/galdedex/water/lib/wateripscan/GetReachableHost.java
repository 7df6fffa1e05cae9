/*
 * Checks a chunk of IP addresses one after another for reachability and records those that have an
 * ARP table entry in ScanNetworkAddress's shared result list. Several instances run at once on
 * ScanNetworkAddress's pool, each with its own chunk.
 */
package galdedex.water.lib.wateripscan;

import com.galdedex.assistmanager.utils.logutil.OALog;

import java.net.InetAddress;
import java.util.List;

import galdedex.water.lib.datamodels.ARPScanResult;
import galdedex.water.lib.wutils.WUtils;

public class GetReachableHost implements Runnable {
    private static final String LOG_TAG = GetReachableHost.class.getSimpleName();
    private List hosts;
    /**
     * Each unreachable host can cost this long, so a chunk of 16 silent hosts takes about 24
     * seconds.
     */
    int timeout = 1500; // 1.5s

    public GetReachableHost(List<String> hosts) {
        this.hosts = hosts;
    }

    @Override
    public void run() {
        try {
            for (String host : (List<String>) hosts) {
                WUtils.d(LOG_TAG + " " + host + " STARTED...\n");

                if (InetAddress.getByName(host).isReachable(timeout)) {
                    WUtils.d(LOG_TAG + " " + host + " is reachable END\n");
                    // Only hosts that both answer and appear in the ARP lookup are recorded; a
                    // null result is dropped.
                    ARPScanResult arpScanResult = WUtils.getClientFromARPListIPAddress(host);
                    if (arpScanResult != null) {
                        try {
                            // several scanning threads add to the shared list
                            synchronized (ScanNetworkAddress.arpScanResultArrayList) {
                                ScanNetworkAddress.arpScanResultArrayList.add(arpScanResult);
                            }
                        } catch (Exception e) {

                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception ends the loop, so the remaining hosts of this chunk are not checked.
            OALog.printStackTrace(e);
        }
    }

}
