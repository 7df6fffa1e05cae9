/*
 * Stand-in for the WebEngage Android SDK (com.webengage:android-sdk), which no registry here
 * serves. Only the members this app calls; nothing is sent anywhere.
 */
package com.webengage.sdk.android;

import android.content.Context;
import android.content.Intent;

/** Keeps the install referrer of the last INSTALL_REFERRER broadcast. */
public class InstallTracker {

    private static String referrer;

    /**
     * Not a BroadcastReceiver, unlike the SDK's: it sees only intents passed in.
     */
    public void onReceive(Context context, Intent intent) {
        if (intent != null && intent.getStringExtra("referrer") != null) {
            referrer = intent.getStringExtra("referrer");
        }
    }

    public static String getReferrer() {
        return referrer;
    }
}
