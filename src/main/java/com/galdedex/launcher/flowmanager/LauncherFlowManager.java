/*
 * Static helpers that a launcher activity calls, passing itself, to act on the intent that
 * launched it. A data URI in the intent goes to AppsFlyer for attribution. A notification flag in
 * the intent becomes a JSON event posted on the default EventBus. Each helper catches every
 * exception and only logs it, so a missing or malformed intent never reaches the caller.
 */
package com.galdedex.launcher.flowmanager;

import android.app.Activity;
import android.net.Uri;

import com.appsflyer.AppsFlyerLib;
import com.galdedex.assistmanager.liveactions.LiveActions;
import com.galdedex.assistmanager.liveactions.LiveEvent;
import com.galdedex.assistmanager.utils.logutil.OALog;

import java.net.URI;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class LauncherFlowManager {

    /**
     * To fetch the deeplink URL from intent and initiate the deeplinking.
     */
    public static void checkAndProcessDeeplink(Activity activity) {
        try {
            Uri intentUri = activity.getIntent().getData();
            // A null data URI throws here and is logged by the catch, so intents without data skip
            // attribution quietly.
            Objects.requireNonNull(intentUri);
            handleAFUrl(activity, intentUri.toString());
        } catch (Exception e) {
            OALog.printStackTrace(e);
        }
    }

    /**
     * To initiate the AppsFlyer deeplinking services
     */
    public static void handleAFUrl(Activity activity, String url) {
        try {
            // URI.create throws IllegalArgumentException on a malformed string, which the catch
            // below logs.
            AppsFlyerLib.getInstance().performOnAppAttribution(activity, URI.create(url));
        } catch (Exception e) {
            OALog.printStackTrace(e);
        }
    }

    /**
     * To fetch the notification payload from the intent and post it as a notification-clicked event.
     */
    public static void handlePendingNotification(Activity activity, boolean isOpened) {
        try {
            if (activity.getIntent().getBooleanExtra("fromNotification", false)) {
                JSONObject jsonObject = new JSONObject();
                // isOpened true gives flow "open" and false gives "click"; for example,
                // handlePendingNotification(activity, false) posts
                // {"flow":"click","notificationPayload":...}.
                jsonObject.put("flow", isOpened ? "open" : "click");
                // If the extra is absent the value is null, and org.json's put then leaves the key
                // out of the object.
                jsonObject.put("notificationPayload", activity.getIntent().getStringExtra("notificationPayload"));
                EventBus.getDefault().post(new LiveActions<JSONObject>(jsonObject, LiveEvent.WEB_ENGAGE_NOTIFICATION_CLICKED));
            }
        } catch (Exception e) {
            OALog.printStackTrace(e);
        }
    }
}
