/*
 * Stand-in for the WebEngage Android SDK (com.webengage:android-sdk), which no registry here
 * serves. Only the members this app calls; nothing is sent anywhere.
 */
package com.webengage.sdk.android;

import android.content.Context;

import com.webengage.sdk.android.actions.render.PushNotificationData;
import com.webengage.sdk.android.callbacks.InAppNotificationCallbacks;
import com.webengage.sdk.android.callbacks.PushNotificationCallbacks;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WebEngage {

    private static final WebEngage INSTANCE = new WebEngage();
    private static final List<PushNotificationCallbacks> PUSH_CALLBACKS = new ArrayList<>();
    private static final List<InAppNotificationCallbacks> IN_APP_CALLBACKS = new ArrayList<>();
    static Context applicationContext;

    private final Analytics analytics = new Analytics();
    private String registrationID;

    public static WebEngage get() {
        return INSTANCE;
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }

    public static void registerPushNotificationCallback(PushNotificationCallbacks callbacks) {
        PUSH_CALLBACKS.add(callbacks);
    }

    public static void registerInAppNotificationCallback(InAppNotificationCallbacks callbacks) {
        IN_APP_CALLBACKS.add(callbacks);
    }

    public void setRegistrationID(String registrationID) {
        this.registrationID = registrationID;
    }

    public String getRegistrationID() {
        return registrationID;
    }

    /**
     * Push data: the map becomes the notification's payload, and each registered push callback
     * gets it through onPushNotificationReceived.
     */
    public void receive(Map<String, String> data) {
        // Only runs the push callbacks, each non-null return replacing the data handed to the
        // next; the final data is then dropped, whereas the real SDK goes on to show the
        // notification.
        PushNotificationData notification = new PushNotificationData(new JSONObject(data));
        for (PushNotificationCallbacks callbacks : PUSH_CALLBACKS) {
            PushNotificationData changed = callbacks.onPushNotificationReceived(applicationContext, notification);
            if (changed != null) {
                notification = changed;
            }
        }
    }

    public Analytics analytics() {
        return analytics;
    }
}
