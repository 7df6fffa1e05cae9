/*
 * Offers two static helpers: a hex SHA-256 digest of an input wrapped in a fixed prefix and
 * suffix, and a check for a connected active network. It also names three timeout keys.
 */
package com.galdedex.assistmanager.networkmanager.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.galdedex.assistmanager.utils.logutil.OALog;

import java.security.MessageDigest;

public class NetworkUtils {

    public static final String WRITE_TIMEOUT = "WRITE_TIMEOUT";
    public static final String READ_TIMEOUT = "READ_TIMEOUT";
    public static final String CONNECT_TIMEOUT = "CONNECT_TIMEOUT";

    public static String getSha256String(String masterString) {
        // Wrap the input with a fixed prefix and suffix before hashing
        StringBuffer sb = null;
        // Wrapping happens before hashing, so the result differs from a plain SHA-256 of
        // masterString.
        masterString = "PREFH" + "1037" + "H" + masterString + "POSTFH" + "1037" + "H";
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] hashBytes = md.digest(masterString.getBytes("UTF-8"));
            //convert the byte to hex format

            sb = new StringBuffer();
            // Each of the 32 digest bytes becomes two lowercase hex digits, 64 characters in all.
            // Masking with 0xff turns byte -1 into 255, giving "ff" instead of a sign-extended
            // value.
            for (int i = 0; i < hashBytes.length; i++) {
                String hex = Integer.toHexString(0xff & hashBytes[i]);
                // Single-digit values are padded, so byte 10 becomes "0a" rather than "a".
                if (hex.length() == 1) {
                    sb.append('0');
                }
                sb.append(hex);
            }

        } catch (Exception ex) {
            try {
                throw new RuntimeException(ex);
            } catch (Exception e) {
                OALog.printStackTrace(e);
            }
        }
        return sb.toString();
    }


    public static boolean isOnline(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnected()) {
            return true;
        }
        return false;
    }


}
