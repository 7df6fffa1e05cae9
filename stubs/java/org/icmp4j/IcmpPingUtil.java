// Stand-in for icmp4j's org.icmp4j.IcmpPingUtil (icmp4j is not served by Maven Central): sends one
// real ICMP echo request through the system ping command (Android's and Linux's alike) and reads
// TTL and round-trip time from its output.
package org.icmp4j;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class IcmpPingUtil {

    /**
     * The reply line, such as "64 bytes from 127.0.0.1: icmp_seq=1 ttl=64 time=0.045 ms".
     */
    private static final Pattern REPLY = Pattern.compile("ttl=(\\d+)\\s+time[=<]([\\d.]+)\\s*ms", Pattern.CASE_INSENSITIVE);

    public static IcmpPingRequest createIcmpPingRequest() {
        return new IcmpPingRequest();
    }

    public static IcmpPingResponse executePingRequest(IcmpPingRequest request) {
        IcmpPingResponse response = new IcmpPingResponse();
        // ping waits in whole seconds, at least one.
        long waitSeconds = Math.max(1, (request.getTimeout() + 999) / 1000);
        try {
            Process process = new ProcessBuilder("ping", "-c", "1", "-W", String.valueOf(waitSeconds), request.getHost())
                    .redirectErrorStream(true).start();
            String output;
            try (InputStream in = process.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    bytes.write(buffer, 0, read);
                }
                output = bytes.toString(StandardCharsets.UTF_8.name());
            }
            if (!process.waitFor(waitSeconds + 1, TimeUnit.SECONDS)) {
                process.destroy();
            }
            Matcher reply = REPLY.matcher(output);
            if (reply.find()) {
                response.setSuccessFlag(true);
                response.setTtl(Integer.parseInt(reply.group(1)));
                response.setRtt((int) Math.round(Double.parseDouble(reply.group(2))));
            } else {
                response.setErrorMessage(output.trim());
            }
        } catch (Exception e) {
            response.setErrorMessage(e.toString());
        }
        return response;
    }
}
