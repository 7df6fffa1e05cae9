/*
 * Sends one ICMP echo request through icmp4j to a device's IP address and records the reply's TTL
 * and round-trip time on that same device object.
 */
package galdedex.water.lib.icmphelper;

import galdedex.water.lib.datamodels.ARPScanResult;
import galdedex.water.lib.wutils.WUtils;

import org.icmp4j.IcmpPingRequest;
import org.icmp4j.IcmpPingResponse;
import org.icmp4j.IcmpPingUtil;

public class ICMPHelper {

    private static final String TAG = ICMPHelper.class.getSimpleName();

    /**
     * Changes and returns the argument itself; if the ping throws, the TTL and RTT fields keep the
     * values they already held.
     */
    public ARPScanResult getTTLForHost(ARPScanResult singleDevice) {

        try {
            IcmpPingRequest request = IcmpPingUtil.createIcmpPingRequest();
            request.setHost(singleDevice.getStrIpAddress());
            // 2000 milliseconds, the unit icmp4j uses, caps how long one host can block this call.
            request.setTimeout(2000);
            IcmpPingResponse response = IcmpPingUtil.executePingRequest(request);

            if (response != null) {
                WUtils.d(TAG + " ICMP FOUND FOR -- >>" + singleDevice.getStrIpAddress());
                WUtils.d(TAG + "\n\n ICMP response.toString -- >>" + response.toString() + "\n\n");
                singleDevice.setIcmpTTL(response.getTtl());
                singleDevice.setIcmpRTT(response.getRtt());
            }
        } catch (Exception e) {
            WUtils.d(TAG + " ICMP Not found!!!");
        }
        return singleDevice;
    }
}
