/*
 * Small helpers that check whether text is empty and dismiss a posted notification.
 */
package com.galdedex.utils;

import android.app.NotificationManager;
import android.content.Context;

import com.galdedex.assistmanager.CommonUtils;

public class ProjectUtils {

    public static boolean isTextEmpty(String strText) {
        // Only null and zero length count as empty; a string of spaces is not empty.
        if (strText == null || strText.length() <= 0)
            return true;
        return false;
    }

    public static void cancelNotification(Context ctx, int notifyId) {
        // Nothing is cancelled when CommonUtils reports that notifications are disabled.
        if (CommonUtils.checkAreNotificationsEnabled(ctx)) {
            String ns = Context.NOTIFICATION_SERVICE;
            NotificationManager nMgr = (NotificationManager) ctx.getSystemService(ns);
            nMgr.cancel(notifyId);
        }
    }

}
