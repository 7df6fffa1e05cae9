/*
 * Checks each broadcast's action for a Wi-Fi state change, compared without regard to case, and
 * starts a background thread when it matches. Any exception is caught and dropped, so onReceive
 * does not throw.
 */
package com.galdedex.broadcastReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.galdedex.assistmanager.utils.logutil.OALog;

public class NetworkCheckReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, Intent intent) {
        OALog.d("NetworkCheckReceiver", "onReceive");
        try {
            String action = intent.getAction();
            // A null or empty action is skipped before equalsIgnoreCase is called on it.
            if (!TextUtils.isEmpty(action)) {
                if (action.equalsIgnoreCase(WifiManager.WIFI_STATE_CHANGED_ACTION)) {
                    // The thread runs apart from the main thread, which is the thread onReceive is
                    // called on.
                    Thread thread = new Thread(new Runnable() {
                        public void run() {
                        }
                    });
                    thread.start();
                }
            }
        } catch (Exception e) {
        }
    }

}
