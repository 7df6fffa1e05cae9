/*
 * Hands each received broadcast to WebEngage's InstallTracker, then sets the result code to
 * RESULT_OK, which matters only when the broadcast is ordered.
 */
package com.galdedex.broadcastReceiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.webengage.sdk.android.InstallTracker;

public class APPInstall extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		InstallTracker installTracker = new InstallTracker();
		installTracker.onReceive(context, intent);
		setResultCode(Activity.RESULT_OK);
	}

}
