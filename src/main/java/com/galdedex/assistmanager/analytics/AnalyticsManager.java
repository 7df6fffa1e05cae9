/*
 * Sends analytics events to the React Native side through ReactEventUtils, and sets up and drives
 * the WebEngage SDK's activity tracking. One lazily created instance holds an initialized flag, so
 * the setup in init runs once. Callers check isInitialized, call init with a context, then call
 * startAnalytics and stopAnalytics for each activity. Both trackEvent overloads turn a null
 * attribute map into an empty one and convert the attributes to JSON and then to a React map
 * before logging. The first nests them under "name" and "attributes"; the second sends the
 * attribute map itself.
 */
package com.galdedex.assistmanager.analytics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.appsflyer.AppsFlyerLib;
import com.facebook.react.bridge.WritableNativeMap;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.galdedex.assistmanager.R;
import com.galdedex.assistmanager.reacthelper.ReactEventUtils;
import com.galdedex.assistmanager.reacthelper.ReactJsonConvert;
import com.galdedex.assistmanager.utils.logutil.OALog;
import com.webengage.WebengageBridge;
import com.webengage.sdk.android.WebEngage;
import com.webengage.sdk.android.WebEngageActivityLifeCycleCallbacks;
import com.webengage.sdk.android.WebEngageConfig;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class AnalyticsManager {
    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static AnalyticsManager instance;
    /**
     * Set by init before any SDK setup; isInitialized reads it.
     */
    private AtomicBoolean initialized = new AtomicBoolean(false);

    /**
     * Builds {"name": event, "attributes": {...}}, converts it to a React map and logs it with
     * flags false and true. For example, event "Login" with {"method":"otp"} becomes
     * {"name":"Login","attributes":{"method":"otp"}}. Any exception from building, converting or
     * logging is caught and printed through OALog, so the caller never sees a failure.
     */
    public void trackEvent(Context context, String event, Map<String, Object> attributes) {
        try {
                // A null map becomes empty, so the event is still sent with "attributes": {}.
                attributes = attributes == null ? new HashMap<>() : attributes;

                JSONObject json = new JSONObject();
                json.put("name", event);
                json.put("attributes", new JSONObject(attributes));
                // The cast throws ClassCastException if the conversion yields another map type;
                // the catch below absorbs it.
                ReactEventUtils.logAnalyticsEvent(event, (WritableNativeMap) ReactJsonConvert.jsonToReact(json), false, true);
        } catch (Exception e) {
            OALog.printStackTrace(e);
        }
    }

    /**
     * Prints the event and each printable attribute to standard output, then serializes the whole
     * map with Gson, parses it back into a JSONObject and logs it with flags false and false.
     */
    public void trackEvent(String event, Map<String, Object> attributes, EventTracker eventTracker) {

        System.out.println("WebEngEvent :" + event);
        if (attributes != null) {
            for(String attr : attributes.keySet()) {
                try {
                    // Null or empty keys and null values are left out of the printout only; they
                    // still go through serialization below.
                    if (!TextUtils.isEmpty(attr)) {
                        Object value = attributes.get(attr);
                        if (value != null) {
                            System.out.println("WebEngEvent Attr " + attr + "---" + value.toString());
                        }
                    }
                } catch (Exception ex) {
                    OALog.printStackTrace(ex);
                }
            }
        }
        System.out.println("WebEngEvent :>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
        // A null map is replaced here, so Gson emits "{}" rather than "null".
        attributes = attributes == null ? new HashMap<>() : attributes;
        try {
            String json = new Gson().toJson(attributes, new TypeToken<HashMap>() {
            }.getType());
            ReactEventUtils.logAnalyticsEvent(event, (WritableNativeMap) ReactJsonConvert.jsonToReact(new JSONObject(json)), false, false);
        }catch (Exception e){}
    }

    /**
     * Private, so getInstance is the only way to obtain the manager.
     */
    private AnalyticsManager() {
    }

    public static AnalyticsManager getInstance() {
        if (instance == null) {
            instance = new AnalyticsManager();
        }
        return instance;
    }

    /**
     * The flag is set before the config is built, so a later call returns early even if this setup
     * fails partway. The cast requires the application context to be an Application.
     */
    public void init(Context applicationContext) {
        if (initialized.get()) {
            return;
        }
        initialized.set(true);

        // Called only for its side effect; the returned instance is not kept.
        WebengageBridge.getInstance();

        WebEngageConfig config = new WebEngageConfig.Builder()
                .setPushSmallIcon(R.drawable.small_notification)
                .setPushLargeIcon(R.drawable.large_notification)
                .setWebEngageKey("YOUR_WEBENGAGE_LICENSE_CODE")
                .setPushAccentColor(Color.parseColor("#B9B9BC"))
                .setDebugMode(false)
                .build();

        ((Application) applicationContext.getApplicationContext()).registerActivityLifecycleCallbacks(
                new WebEngageActivityLifeCycleCallbacks(applicationContext, config));
    }

    public boolean isInitialized() {
        return initialized.get();
    }

    public void receiveData(Map<String,String> data) {
        WebEngage.get().receive(data);
    }

    public void sendPushNotificationData(Activity activity) {
        AppsFlyerLib.getInstance().sendPushNotificationData(activity);
    }

    /**
     * Each call starts a new thread, so this returns before the start has run; the runnable
     * captures the activity.
     */
    public void startAnalytics(Activity activity) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                WebEngage.get().analytics().start(activity);
            }
        }).start();
    }

    /**
     * Runs on the caller's thread, unlike startAnalytics.
     */
    public void stopAnalytics(Activity activity) {
        WebEngage.get().analytics().stop(activity);
    }

    /**
     * Sends the screen name with no attributes and both flags false.
     */
    public void trackScreen(String screenName) {
        ReactEventUtils.trackScreen(screenName, null, false, false);
    }
}
