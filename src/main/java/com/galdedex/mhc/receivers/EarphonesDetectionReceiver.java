package com.galdedex.mhc.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galdedex.mhc.interfaces.MhcEarphonesPlugStatusListener;

/**
 * Registered at run time for ACTION_HEADSET_PLUG; passes the "state" extra on as a plug-in (1) or
 * a plug-out (0).
 */
public class EarphonesDetectionReceiver extends BroadcastReceiver {

    private MhcEarphonesPlugStatusListener listener;

    public void setEarphonesPlugStatusListener(MhcEarphonesPlugStatusListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener == null || !Intent.ACTION_HEADSET_PLUG.equals(intent.getAction())) {
            return;
        }
        int state = intent.getIntExtra("state", -1);
        if (state == 1) {
            listener.onHeadsetPlugIn();
        } else if (state == 0) {
            listener.onHeadsetPlugOut();
        }
    }
}
