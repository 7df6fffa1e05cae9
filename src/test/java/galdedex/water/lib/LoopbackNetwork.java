/*
 * Builds a small network on loopback for the water scans to find. setUpDevice fakes the Wi-Fi
 * connection through Robolectric shadows and opens the db. useArpTable writes an ARP file and
 * points WUtils at it. registerMdnsService starts a jmDNS responder, and UpnpDevice runs an SSDP
 * responder with an HTTP description server. The static fields set on WUtils and Ssdp are
 * JVM-wide, so they stay in force for later scans until set again. Callers run setUpDevice first.
 */
package galdedex.water.lib;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.galdedex.assistmanager.sharedpref.GaldeDexPreferences;
import com.galdedex.assistmanager.utils.EncryptionUtil;
import com.sun.net.httpserver.HttpServer;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.jmdns.JmDNS;
import javax.jmdns.ServiceInfo;

import galdedex.water.lib.dbhelper.WDBManager;
import galdedex.water.lib.upnp.Ssdp;
import galdedex.water.lib.wutils.WUtils;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the water scans find on this machine alone: a device on Wi-Fi "WaterLoop" at 127.0.0.1,
 * an ARP table listing two loopback hosts, an mDNS service and a UPnP device, all on loopback.
 */
public final class LoopbackNetwork {

    /**
     * Tests compare each stored row's SSID with this value, so it must match what setUpDevice
     * gives the Wi-Fi info.
     */
    public static final String SSID = "WaterLoop";
    public static final String SESSION_ID = "session-1";
    public static final String MDNS_TYPE = "_http._tcp.local.";
    public static final String MDNS_NAME = "Water Loop Web";
    /**
     * Sent as given in the USN header of every SSDP reply, and expected back unchanged from the
     * db.
     */
    public static final String UPNP_USN = "uuid:water-loop-1::upnp:rootdevice";
    public static final String UPNP_FRIENDLY_NAME = "Water Loop Media Server";

    private LoopbackNetwork() {
    }

    /**
     * Puts the device on Wi-Fi "WaterLoop" with the IP 127.0.0.1 and opens the water db for the
     * scan session, as the app would before its scans.
     */
    public static WDBManager setUpDevice(Context context) throws IOException {
        // The shadow edits this WifiInfo object. setConnectionInfo below is what makes later
        // getConnectionInfo calls return it with the new SSID and address.
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        shadowOf(wifiInfo).setSSID(SSID);
        shadowOf(wifiInfo).setInetAddress(InetAddress.getByName("127.0.0.1"));
        shadowOf(wifiManager).setConnectionInfo(wifiInfo);
        GaldeDexPreferences.init(context);
        GaldeDexPreferences.getInstance().putString("scan_session_id", SESSION_ID);
        // Loaded before the db opens; tests later read stored MAC addresses back through
        // EncryptionUtil.decrypt.
        EncryptionUtil.loadKeyStore(new File(context.getFilesDir(), ".assist_keystore"));
        // The caller owns the returned manager and closes it with closeDb.
        return WDBManager.getmInstance(context).openDb();
    }

    /**
     * An ARP table in the kernel's layout with two complete loopback entries and one incomplete.
     */
    public static void useArpTable(File file) throws IOException {
        Files.write(file.toPath(), ("IP address       HW type     Flags       HW address            Mask     Device\n"
                + "127.0.0.1        0x1         0x2         02:00:00:00:00:01     *        lo\n"
                + "127.0.0.2        0x1         0x2         02:00:00:00:00:02     *        lo\n"
                + "127.0.0.3        0x1         0x0         00:00:00:00:00:00     *        lo\n").getBytes(StandardCharsets.UTF_8));
        // The field is static, so the redirect lasts for the rest of the JVM, not just the calling
        // test.
        WUtils.arpTablePath = file.getPath();
    }

    /**
     * Keeps jmDNS on the loopback interface (its own setting) and registers one service there.
     */
    public static JmDNS registerMdnsService() throws IOException {
        // Set before create so jmDNS uses only loopback.
        System.setProperty("net.mdns.interface", "127.0.0.1");
        JmDNS jmDNS = JmDNS.create(InetAddress.getByName("127.0.0.1"), "waterloop");
        // Port 8080 and the text "path=/index.html" are what the Bonjour test and example read
        // back as port and text.
        jmDNS.registerService(ServiceInfo.create(MDNS_TYPE, MDNS_NAME, 8080, "path=/index.html"));
        // The caller must close this instance.
        return jmDNS;
    }

    /**
     * A UPnP root device on loopback: an SSDP responder answering M-SEARCH and an HTTP server with
     * its description. Points the water lib's SSDP search at the responder.
     */
    public static final class UpnpDevice implements Closeable {
        private final HttpServer httpServer;
        private final DatagramSocket ssdpSocket;

        public UpnpDevice() throws IOException {
            // Port 0 lets the OS pick a free port. Replies read it back from getAddress, so the
            // Location header always matches.
            httpServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            // Every request to this path gets the same fixed XML. The UPnP test looks for its
            // friendlyName in the stored data.
            httpServer.createContext("/description.xml", exchange -> {
                byte[] body = ("<?xml version=\"1.0\"?>\n<root xmlns=\"urn:schemas-upnp-org:device-1-0\">\n"
                        + "<device><deviceType>urn:schemas-upnp-org:device:MediaServer:1</deviceType>\n"
                        + "<friendlyName>" + UPNP_FRIENDLY_NAME + "</friendlyName></device>\n</root>\n")
                        .getBytes(StandardCharsets.UTF_8);
                // The length is the byte count of the UTF-8 body, which is what the header needs.
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            });
            httpServer.start();
            // Also on port 0. Ssdp.searchPort is taken from this socket below, so the lib's search
            // reaches this responder.
            ssdpSocket = new DatagramSocket(new InetSocketAddress("127.0.0.1", 0));
            Thread responder = new Thread(this::answerSearches, "ssdp-responder");
            // A daemon thread, so a responder still blocked in receive cannot keep the JVM alive.
            responder.setDaemon(true);
            responder.start();
            // These static fields keep pointing at this socket after close, until another
            // UpnpDevice sets them again.
            Ssdp.searchAddress = "127.0.0.1";
            Ssdp.searchPort = ssdpSocket.getLocalPort();
        }

        private void answerSearches() {
            // Datagrams longer than 2048 bytes are cut to the buffer size. Each packet reuses this
            // buffer, and the request string is built from it before the next receive.
            byte[] buffer = new byte[2048];
            while (!ssdpSocket.isClosed()) {
                try {
                    DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                    ssdpSocket.receive(packet);
                    String request = new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8);
                    // Datagrams that are not M-SEARCH get no reply, and the loop keeps receiving.
                    if (!request.startsWith("M-SEARCH")) {
                        continue;
                    }
                    // Location carries the HTTP server's port so the scanner can fetch
                    // description.xml; ST and USN mark this as a root device.
                    byte[] reply = ("HTTP/1.1 200 OK\r\n"
                            + "CACHE-CONTROL: max-age=1800\r\n"
                            + "EXT:\r\n"
                            + "Location: http://127.0.0.1:" + httpServer.getAddress().getPort() + "/description.xml\r\n"
                            + "SERVER: Linux/6 UPnP/1.0 WaterLoop/1.0\r\n"
                            + "ST: upnp:rootdevice\r\n"
                            + "USN: " + UPNP_USN + "\r\n\r\n").getBytes(StandardCharsets.UTF_8);
                    // The reply goes to the address and port the search came from.
                    ssdpSocket.send(new DatagramPacket(reply, reply.length, packet.getSocketAddress()));
                } catch (IOException e) {
                    // close() closing the socket makes receive throw, which ends this thread; any
                    // other I/O error ends it too.
                    return;
                }
            }
        }

        @Override
        public void close() {
            // The socket closes first, so the responder stops before the HTTP server. stop(0) does
            // not wait for open exchanges.
            ssdpSocket.close();
            httpServer.stop(0);
        }
    }
}
