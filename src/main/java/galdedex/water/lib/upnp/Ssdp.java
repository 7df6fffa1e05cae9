/*
 * Sends SSDP M-SEARCH requests from one UDP socket and reads the replies on a background thread,
 * parsing each one into an SsdpMessage for the callback. The socket is bound when the object is
 * built, so replies that arrive between search and start wait in its receive buffer. start
 * launches the reader, and search may then be called any number of times. stop interrupts the
 * reader and closes the socket, which ends the blocked receive; a closed socket cannot be started
 * again.
 */
package galdedex.water.lib.upnp;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.nio.charset.StandardCharsets;

/**
 * SSDP search for the UPnP scan: sends an M-SEARCH over UDP and hands every reply, parsed into an
 * SsdpMessage, to the callback on its own receiving thread.
 */
public class Ssdp implements Runnable {

    private static final String LOG_TAG = Ssdp.class.getSimpleName();

    /**
     * Where M-SEARCH goes: the SSDP multicast group unless the system properties
     * galdedex.water.ssdp.address / galdedex.water.ssdp.port (or these fields) point it elsewhere,
     * such as a responder on loopback.
     */
    public static String searchAddress = System.getProperty("galdedex.water.ssdp.address", "239.255.255.250");
    public static int searchPort = Integer.getInteger("galdedex.water.ssdp.port", 1900);

    /**
     * Longest delay, in seconds, a device may wait before it answers a search.
     */
    private static final int MX = 3;

    private final SsdpCallback ssdpCallback;
    private final MulticastSocket socket;
    private Thread thread;

    public interface SsdpCallback {
        void onSsdpMessageReceived(SsdpMessage ssdpMessage);
    }

    public Ssdp(SsdpCallback ssdpCallback) throws IOException {
        this.ssdpCallback = ssdpCallback;
        // Replies come back by unicast to the port the search was sent from.
        socket = new MulticastSocket();
        // The multicast TTL caps how many router hops the search may cross. Replies come back by
        // unicast and are not affected by it.
        socket.setTimeToLive(2);
    }

    /**
     * Starts receiving replies. With a timeout (ms) receiving ends when no reply came for that
     * long; with null it goes on until stop.
     */
    public synchronized void start(Integer timeout) throws IOException {
        if (thread == null) {
            // A timeout of 0 makes receive block without limit, which is how null becomes "until
            // stop".
            socket.setSoTimeout(timeout == null ? 0 : timeout);
            thread = new Thread(this, LOG_TAG);
            thread.start();
        }
    }

    public SsdpMessage search(String searchTarget) throws IOException {
        SsdpMessage message = new SsdpMessage("M-SEARCH * HTTP/1.1\r\n"
                + "HOST: " + searchAddress + ":" + searchPort + "\r\n"
                + "MAN: \"ssdp:discover\"\r\n"
                + "MX: " + MX + "\r\n"
                + "ST: " + searchTarget + "\r\n");
        // Passing through SsdpMessage and toString adds the blank line that ends the request. With
        // ST ssdp:all the datagram is the start line, then HOST, MAN, MX and ST in that order,
        // then a final CRLF.
        byte[] data = message.toString().getBytes(StandardCharsets.UTF_8);
        socket.send(new DatagramPacket(data, data.length, InetAddress.getByName(searchAddress), searchPort));
        return message;
    }

    public synchronized void stop() throws IOException {
        if (thread != null) {
            thread.interrupt();
            thread = null;
        }
        socket.close();
    }

    @Override
    public void run() {
        // One buffer is reused for every packet. Each reply is copied into a String before the
        // next receive, and a datagram longer than 8192 bytes is cut to that size.
        byte[] buffer = new byte[8192];
        while (!Thread.currentThread().isInterrupted()) {
            DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
            try {
                socket.receive(packet);
            } catch (IOException e) {
                // closed by stop, or no reply within the timeout
                return;
            }
            ssdpCallback.onSsdpMessageReceived(new SsdpMessage(
                    new String(packet.getData(), packet.getOffset(), packet.getLength(), StandardCharsets.UTF_8)));
        }
    }
}
