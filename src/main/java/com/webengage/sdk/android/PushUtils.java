/*
 * Static helpers for push notifications. They check whether the app may post notifications, work
 * out the time zone a timer notification counts against, check that the declared timer service
 * holds the permission its foreground service type needs, and flatten a JSON object into a string
 * map. The methods share no state; each reads what it needs from the Context, the notification
 * data or the DataHolder singleton. Most failures are caught and turned into a default result
 * instead of being thrown.
 */
package com.webengage.sdk.android;

import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Build;

import com.webengage.sdk.android.actions.database.DataHolder;
import com.webengage.sdk.android.actions.render.PushNotificationData;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONObject;

public class PushUtils {

    /**
     * Below API 24 this calls AppOpsManager.checkOpNoThrow by reflection, passing the
     * post-notification op, the app's uid and the package name, and counts only MODE_ALLOWED as
     * enabled. From API 24 it asks NotificationManager.areNotificationsEnabled. Any reflection
     * failure or other exception yields true, so the method reports the user as opted in when it
     * cannot tell.
     */
    public static boolean checkForPushOptIn(Context context) {
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
                ApplicationInfo appInfo = context.getApplicationInfo();
                String pkg = context.getApplicationContext().getPackageName();
                int uid = appInfo.uid;
                try {
                    // Reflection is used because checkOpNoThrow and OP_POST_NOTIFICATION are not
                    // part of the public SDK on these releases.
                    Class<?> appOpsClass = Class.forName(AppOpsManager.class.getName());
                    Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE, String.class);
                    // OP_POST_NOTIFICATION is a static field, so the argument given to get is
                    // ignored.
                    Integer value = (Integer) appOpsClass.getDeclaredField("OP_POST_NOTIFICATION").get(Integer.class);
                    int OP_POST_NOTIFICATION = value.intValue();
                    // Any mode other than MODE_ALLOWED means notifications are blocked.
                    return ((Integer) checkOpNoThrowMethod.invoke(appOps, Integer.valueOf(OP_POST_NOTIFICATION), Integer.valueOf(uid), pkg)).intValue() == AppOpsManager.MODE_ALLOWED;
                } catch (ClassNotFoundException | NoSuchMethodException | NoSuchFieldException | InvocationTargetException | IllegalAccessException | RuntimeException e) {
                    return true;
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                return notificationManager.areNotificationsEnabled();
            } else {
                return true;
            }
        } catch (Exception e2) {
        }
        return true;
    }

    /**
     * Maps the timer style's timeZone setting to a TimeZone. "USER" gives the device default.
     * "ACCOUNT" builds a GMT offset id from DataHolder.get().D(), read as seconds. Any other value
     * returns null, so callers must handle null. A null setting throws NullPointerException at the
     * equals call.
     */
    public static TimeZone getTimeZone(PushNotificationData pushNotificationData) {
        if (pushNotificationData.getTimerStyleData().getTimeZone().equals("USER")) {
            return TimeZone.getTimeZone(TimeZone.getDefault().getID());
        } else if (pushNotificationData.getTimerStyleData().getTimeZone().equals("ACCOUNT")) {
            long accountTimeZoneOffset = DataHolder.get().D();
            // The id is built as hours, then remaining minutes. For example, an offset of 19800
            // gives 19800/3600 = 5 and (19800%3600)/60 = 30, which makes "GMT+5:30".
            StringBuilder sb = new StringBuilder();
            sb.append("GMT");
            sb.append(accountTimeZoneOffset >= 0 ? "+" : "");
            sb.append(accountTimeZoneOffset / 3600);
            sb.append(":");
            sb.append((accountTimeZoneOffset % 3600) / 60);
            return TimeZone.getTimeZone(sb.toString());
        } else {
            return null;
        }
    }

    /**
     * Scans the app's declared services for the TimerService entry and, on API 29 or later, reads
     * its foreground service type. If the entry is missing, or the API level is lower, the method
     * returns false. Otherwise it returns x1.a's result for the permission name that matches the
     * type. If several entries match, the last one wins.
     */
    public static boolean isForegroundServiceTypeAdded(Context context) {
        Integer foregroundServiceType = null;
        try {
            ServiceInfo[] serviceInfoList = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SERVICES | PackageManager.GET_PERMISSIONS).services;
            for (ServiceInfo serviceInfo : serviceInfoList) {
                if (serviceInfo.name.equals("com.webengage.sdk.android.actions.render.TimerService")) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        foregroundServiceType = Integer.valueOf(serviceInfo.getForegroundServiceType());
                    }
                }
            }
            if (foregroundServiceType == null) {
                return false;
            }
            // These values are the single-bit foreground service type flags. Only an exact single
            // flag matches, so a combined type such as 1|8 = 9 falls through to false.
            int i = foregroundServiceType.intValue();
            if (i == 1) {
                return x1.a("android.permission.FOREGROUND_SERVICE_DATA_SYNC", context);
            }
            if (i == 2) {
                return x1.a("android.permission.FOREGROUND_SERVICE_MEDIA_PLAYBACK", context);
            }
            if (i == 4) {
                return x1.a("android.permission.FOREGROUND_SERVICE_PHONE_CALL", context);
            }
            if (i == 8) {
                return x1.a("android.permission.FOREGROUND_SERVICE_LOCATION", context);
            }
            if (i == 16) {
                return x1.a("android.permission.FOREGROUND_SERVICE_CONNECTED_DEVICE", context);
            }
            if (i == 32) {
                return x1.a("android.permission.FOREGROUND_SERVICE_MEDIA_PROJECTION", context);
            }
            if (i == 64) {
                return x1.a("android.permission.FOREGROUND_SERVICE_CAMERA", context);
            }
            if (i == 128) {
                return x1.a("android.permission.FOREGROUND_SERVICE_MICROPHONE", context);
            }
            if (i == 256) {
                return x1.a("android.permission.FOREGROUND_SERVICE_HEALTH", context);
            }
            if (i == 512) {
                return x1.a("android.permission.FOREGROUND_SERVICE_REMOTE_MESSAGING", context);
            }
            if (i == 1024) {
                return x1.a("android.permission.FOREGROUND_SERVICE_SYSTEM_EXEMPTED", context);
            }
            // Type 2048 returns true with no permission check. Type 1073741824 checks the
            // special-use permission. Every other unlisted value returns false.
            if (i != 2048) {
                return i != 1073741824 ? false : x1.a("android.permission.FOREGROUND_SERVICE_SPECIAL_USE", context);
            }
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            Logger.d("WebEngage", "Foreground service type name not found");
            return false;
        }
    }

    /**
     * Copies each top-level key of the JSON object, with its getString value, into a new HashMap.
     * Malformed or null input, or a failing getString, ends the copy early and returns whatever
     * was gathered so far, which may be an empty map.
     */
    public static Map<String, String> prepareMap(String jsonString) {
        Map<String, String> map = new HashMap<>();
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            Iterator<String> jsonIterator = jsonObject.keys();
            while (jsonIterator.hasNext()) {
                String key = jsonIterator.next();
                map.put(key, jsonObject.getString(key));
            }
        } catch (Exception e) {
        }
        return map;
    }
}
