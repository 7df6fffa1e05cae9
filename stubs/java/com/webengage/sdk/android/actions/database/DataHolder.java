/*
 * Stand-in for the WebEngage Android SDK (com.webengage:android-sdk), which no registry here
 * serves. Only the members this app calls; nothing is sent anywhere.
 */
package com.webengage.sdk.android.actions.database;

import java.util.TimeZone;

/** Holds the account's time-zone offset in seconds (D()); here the device's own offset. */
public class DataHolder {

    private static final DataHolder INSTANCE = new DataHolder();

    public static DataHolder get() {
        return INSTANCE;
    }

    public long D() {
        return TimeZone.getDefault().getRawOffset() / 1000L;
    }
}
