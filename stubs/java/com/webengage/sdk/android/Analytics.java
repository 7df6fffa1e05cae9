/*
 * Stand-in for the WebEngage Android SDK (com.webengage:android-sdk), which no registry here
 * serves. Only the members this app calls; nothing is sent anywhere.
 */
package com.webengage.sdk.android;

import android.app.Activity;

public class Analytics {

    private Activity currentActivity;

    public void start(Activity activity) {
        currentActivity = activity;
    }

    public void stop(Activity activity) {
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
