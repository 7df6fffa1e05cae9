// Stand-in for icmp4j's org.icmp4j.IcmpPingResponse (icmp4j is not served by Maven Central):
// only the members the water lib's ICMPHelper uses.
package org.icmp4j;

/**
 * Result of one echo request. A ping that got no reply is still a response, with successFlag
 * false and the reason in errorMessage.
 */
public class IcmpPingResponse {

    private boolean successFlag;
    private String errorMessage;
    private int ttl;
    private int rtt;

    void setSuccessFlag(boolean successFlag) {
        this.successFlag = successFlag;
    }

    void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * Time to live of the echo reply.
     */
    public int getTtl() {
        return ttl;
    }

    void setTtl(int ttl) {
        this.ttl = ttl;
    }

    /**
     * Round-trip time in ms.
     */
    public int getRtt() {
        return rtt;
    }

    void setRtt(int rtt) {
        this.rtt = rtt;
    }

    @Override
    public String toString() {
        return "IcmpPingResponse{successFlag=" + successFlag + ", errorMessage='" + errorMessage
                + "', ttl=" + ttl + ", rtt=" + rtt + "}";
    }
}
