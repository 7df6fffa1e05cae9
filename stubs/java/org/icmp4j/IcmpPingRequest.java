// Stand-in for icmp4j's org.icmp4j.IcmpPingRequest (icmp4j is not served by Maven Central):
// only the members the water lib's ICMPHelper uses.
package org.icmp4j;

/**
 * What to ping: the host (name or address) and how long to wait for the echo reply, in ms.
 */
public class IcmpPingRequest {

    private String host;
    private long timeout;

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public long getTimeout() {
        return timeout;
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }
}
