/*
 * Sweeps the 254 host addresses that share the first three octets of a given IPv4 address, looking
 * for live hosts. The constructor derives that prefix and a thread pool sized from the processor
 * count. checkForAllConnectedIPs lists hosts 1 to 254, splits them into chunks and runs one
 * GetReachableHost per chunk. It then blocks until all chunks finish, leaving the results in the
 * static arpScanResultArrayList.
 */
package galdedex.water.lib.wateripscan;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import galdedex.water.lib.datamodels.ARPScanResult;
import galdedex.water.lib.wutils.WUtils;

public class ScanNetworkAddress {
    private static final String LOG_TAG = ScanNetworkAddress.class.getSimpleName();

    private ExecutorService executor;
    /**
     * Field initializers run before the constructor body, so this is already set when the pool is
     * sized there.
     */
    private final int maxThreads = Runtime.getRuntime().availableProcessors();
    /**
     * Shared by all instances and written by the scanning threads under its own lock; read it only
     * after checkForAllConnectedIPs returns.
     */
    public static ArrayList<ARPScanResult> arpScanResultArrayList = new ArrayList<ARPScanResult>();

    private String baseIp = "";
    List ipAddresses;

    public ScanNetworkAddress(String localhost) {
        arpScanResultArrayList.clear();
        WUtils.d(LOG_TAG + " ScanNetworkAddress START TIME :: "+System.currentTimeMillis());
        ipAddresses = new ArrayList<>();
        WUtils.d(LOG_TAG + " MAX_THREAD_POOL MAX_THREAD_POOL :: " + maxThreads);
        executor = Executors.newFixedThreadPool(maxThreads * 2);

        String[] arrIpAddress = localhost.split("\\.");
        baseIp = "";
        for (int i = 0; i < arrIpAddress.length - 1; i++) {
            baseIp += arrIpAddress[i] + ".";
        }
    }

    private ArrayList splitIntoChunks() {
        // With 4 processors, chunks hold 16 addresses, so the 254 addresses form 16 chunks,
        // fifteen of 16 and one of 14, spread over 8 pool threads.
        int chunkSize = maxThreads * 4;
        List subList;
        ArrayList listSplit = new ArrayList();
        for (int i = 0; i < ipAddresses.size(); i += chunkSize) {
            // subList returns views backed by ipAddresses, so that list must not change while
            // tasks run.
            subList = ipAddresses.subList(i, Math.min(i + chunkSize, ipAddresses.size()));
            listSplit.add(subList);
            System.out.println(subList);
        }
        return listSplit;
    }


    public void checkForAllConnectedIPs() {
        // A fresh list replaces the static one, so results from an earlier scan are not mixed in.
        arpScanResultArrayList = new ArrayList<ARPScanResult>();
        for (int i = 1; i < 255; i++) {
            String strIpAddress = baseIp + "" + i;
            ipAddresses.add(strIpAddress);
        }

        ArrayList listSplit = splitIntoChunks();
        for (Object listIp : listSplit) {
            List<String> listIpchunk = (List<String>) listIp;
            executor.execute(new GetReachableHost(listIpchunk));
        }
//        Shutting down executor and waiting until all jobs are done.
        executor.shutdown();
        try {
            // The pool has been shut down at this point, so each instance can run only one scan; a
            // second call would be rejected by the executor.
            executor.awaitTermination(Long.MAX_VALUE, TimeUnit.NANOSECONDS);
            WUtils.d(LOG_TAG + " All job done successfully ScanNetworkAddress.arpScanResultArrayList:: " + ScanNetworkAddress.arpScanResultArrayList.toString());
            WUtils.d(LOG_TAG + " ScanNetworkAddress END TIME :: "+System.currentTimeMillis());
        } catch (Exception ignore) {

        }

    }

}
