/*
 * Static helpers that build payload maps for native-side events (analytics, screen views, error
 * records, deep links, routes, push notifications, console lines) and push them to JavaScript
 * through OABridge. Every helper except sendNotificationPermissionScreenEvent sends through the
 * COMMON_EVENT envelope with a fixed type string; that one emits under its own event name. All of
 * them depend on OABridge's stored context, so a call made before the bridge module exists has no
 * effect.
 */
package com.galdedex.assistmanager.reacthelper;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableNativeMap;
import com.galdedex.assistmanager.networkmanager.utils.SharedPreferenceUtils;
import com.galdedex.assistmanager.sharedpref.GaldeDexPreferences;
import com.galdedex.assistmanager.utils.logutil.OALog;

import java.util.ArrayList;

import org.json.JSONObject;

public class ReactEventUtils {

    /**
     * The two flags are forwarded as booleans, so JavaScript decides which analytics targets get
     * the event.
     */
    public static void logAnalyticsEvent(String name, WritableNativeMap attributes, boolean allowGoogle,
                                         boolean allowAppFlyer) {
        WritableNativeMap payload = new WritableNativeMap();
        payload.putString("name", name);
        payload.putMap("attributes", attributes);
        payload.putBoolean("withGI", allowGoogle);
        payload.putBoolean("withAppFlyer", allowAppFlyer);
        OABridge.sendCommonEventToReactNative("logAnalyticsEvent", payload);
    }

    /**
     * Same payload shape as logAnalyticsEvent, sent under the type "trackScreen".
     */
    public static void trackScreen(String name, WritableNativeMap attributes, boolean allowGoogle,
                               boolean allowAppFlyer) {
        WritableNativeMap payload = new WritableNativeMap();
        payload.putString("name", name);
        payload.putMap("attributes", attributes);
        payload.putBoolean("withGI", allowGoogle);
        payload.putBoolean("withAppFlyer", allowAppFlyer);
        OABridge.sendCommonEventToReactNative("trackScreen", payload);
    }

    /**
     * The message goes under the key "error", next to "name".
     */
    public static void logErrorOnCrashlytics(String name, String message) {
        WritableNativeMap payload = new WritableNativeMap();
        payload.putString("name", name);
        payload.putString("error", message);
        OABridge.sendCommonEventToReactNative("logErrorOnCrashlytics", payload);
    }

    public static void logAFEvent(ReactContext context, String eventName, JSONObject jsonObject) {
        try {
            // The conversion result is cast to WritableNativeMap. Any other result type throws
            // here, lands in the catch and is only logged. eventName becomes the envelope type.
            WritableNativeMap writableNativeMap = (WritableNativeMap) ReactJsonConvert.jsonToReact(jsonObject);
            OABridge.sendCommonEventToReactNative(eventName, writableNativeMap);
        } catch (Exception exc) {
            OALog.printStackTrace(exc);
        }
    }

    public static void sendDeeplink(ReactContext rndex, String deeplink) {
        WritableNativeMap payload = new WritableNativeMap();
        payload.putString("url", deeplink);
        // Only the url is sent, under type "handleDeeplink".
        OABridge.sendCommonEventToReactNative("handleDeeplink", payload);
    }

    public static void sendCustomerDeviceDetail(WritableNativeMap data) {
        WritableNativeMap payload = new WritableNativeMap();
        payload.putMap("deviceData", data);
        OABridge.sendCommonEventToReactNative("logDeviceDataOnFirebase", payload);
    }

    public static void sendReAppealRejectionEvent(String token) {
        WritableNativeMap payload = new WritableNativeMap();
        payload.putString("tncDocId", token);
        OABridge.sendCommonEventToReactNative("reAppealRejection", payload);
    }

    public static void sendConsoleLog(String log) {
        WritableNativeMap payload = new WritableNativeMap();
        payload.putString("message", log);
        OABridge.sendCommonEventToReactNative("logConsole", payload);
    }

    public static void tracCampaign(ReactContext context, String data) {
        WritableNativeMap payload = new WritableNativeMap();
        payload.putString("url", data);
        OABridge.sendCommonEventToReactNative("tracCampaign", payload);
    }

    public static void sendRouteEvent(ReactContext rndex, WritableNativeMap data) {
        OABridge.sendCommonEventToReactNative("route", data);
    }

    public static void saveBackgroundNotification() {
        // The list is read and copied into the array before the "NOTIFICATIONS" preference is set
        // to null. Reversing that order would send an emptied list.
        ArrayList<String> notifications = SharedPreferenceUtils.getNotifications();
        WritableArray writableArray = Arguments.createArray();
        for (String notification : notifications) {
            writableArray.pushString(notification);
        }
        OABridge.sendCommonEventToReactNative("saveBackgroundNotification", writableArray);
        GaldeDexPreferences.getInstance().putString("NOTIFICATIONS", null);
    }

    public static void sendSecureScreenEvent(ReactContext rndex, String screenName) {
        WritableNativeMap payload = new WritableNativeMap();
        // screenName is nested under "type" inside data, separate from the envelope's own type
        // "EVENT_SECURE_SCREEN".
        payload.putString("type", screenName);
        OABridge.sendCommonEventToReactNative("EVENT_SECURE_SCREEN", payload);
    }

    public static void sendNotificationPermissionScreenEvent(boolean goingtoShow, String flow) {
        WritableNativeMap payload = new WritableNativeMap();
        payload.putBoolean("status", goingtoShow);
        payload.putString("flow", flow);
        // Sent without the envelope, so JavaScript must listen on
        // "ShowNotificationPermissionScreen" itself.
        OABridge.sendEventToReactNative("ShowNotificationPermissionScreen", payload);
    }

    public static void sendHandlePushEvent(WritableNativeMap notification) {
        // The notification map becomes the envelope's data unchanged.
        OABridge.sendCommonEventToReactNative("handlePushNotification", notification);
    }

    public static void sendMainViewAppearedEvent(boolean isAppearedEvent) {
        WritableNativeMap payload = new WritableNativeMap();
        payload.putBoolean("appear", isAppearedEvent);
        OABridge.sendCommonEventToReactNative("mainScreenAppeared", payload);
    }
}
