/*
 * Parses SSDP text into a start line and ordered headers, and rebuilds the wire form from them.
 * Ssdp.search builds its request through this class, and Ssdp.run parses each reply with it.
 */
package galdedex.water.lib.upnp;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One SSDP message, an M-SEARCH request or a device's reply: its start line and its header fields
 * in the order they came. Header names are matched without regard to case, as in HTTP.
 */
public class SsdpMessage {

    private final String startLine;
    private final Map<String, String> headers = new LinkedHashMap<>();

    public SsdpMessage(String text) {
        String[] lines = text.split("\r?\n");
        startLine = lines[0].trim();
        for (int i = 1; i < lines.length; i++) {
            int colon = lines[i].indexOf(':');
            if (colon > 0) {
                // Splits at the first colon only, so "HOST: a:1900" gives the name HOST and the
                // value a:1900. A repeated name keeps its first position but takes the last value,
                // and lines without a name before the colon are skipped.
                headers.put(lines[i].substring(0, colon).trim(), lines[i].substring(colon + 1).trim());
            }
        }
    }

    public String get(String name) {
        for (Map.Entry<String, String> header : headers.entrySet()) {
            // Names that differ only in case are stored as separate entries, and the first one in
            // arrival order wins.
            if (header.getKey().equalsIgnoreCase(name)) {
                return header.getValue();
            }
        }
        return null;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    /**
     * The message as sent on the wire.
     */
    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(startLine).append("\r\n");
        for (Map.Entry<String, String> header : headers.entrySet()) {
            text.append(header.getKey()).append(": ").append(header.getValue()).append("\r\n");
        }
        return text.append("\r\n").toString();
    }
}
