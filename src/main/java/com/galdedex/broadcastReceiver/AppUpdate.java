/*
 * Broadcast receiver whose onReceive takes no action, so any broadcast delivered to it is received
 * and ignored.
 */
package com.galdedex.broadcastReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AppUpdate extends BroadcastReceiver {
    public AppUpdate() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
