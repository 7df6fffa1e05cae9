/*
 * Handles WebEngage in-app notification callbacks. On a click, it finds the action in the
 * notification's actions array that matches the clicked id. It reduces that action's link to its
 * last path segment and posts the segment as a deeplink event on the default EventBus. The
 * prepared, shown and dismissed callbacks only log.
 */
package com.galdedex.webengageintegration;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.galdedex.assistmanager.liveactions.LiveActions;
import com.galdedex.assistmanager.liveactions.LiveEvent;
import com.galdedex.assistmanager.utils.logutil.OALog;
import com.webengage.sdk.android.actions.render.InAppNotificationData;
import com.webengage.sdk.android.callbacks.InAppNotificationCallbacks;

import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

public class InAppNotificationCallbacksImpl implements InAppNotificationCallbacks {

    /**
     * Feeds only a log line on each click, where nextInt(900) + 100 yields a number from 100 to
     * 999.
     */
    private final Random random = new Random();

    @Override
    public boolean onInAppNotificationClicked(Context context, InAppNotificationData inAppNotificationData, String actionId) {

        try {

            if (inAppNotificationData != null) {

                JSONObject notificationData = inAppNotificationData.getData();

                if (notificationData != null) {
                    OALog.d("InAppNotificationCallbacksImpl", "Web layoutAttributes :: " + notificationData.optJSONObject("layoutAttributes"));
                    OALog.d("InAppNotificationCallbacksImpl", "Web strData :: " + notificationData.optJSONArray("actions"));

                    // Each entry is expected to hold actionEId and actionLink. Entries that are
                    // not objects or have an empty actionEId are skipped, and the first
                    // case-insensitive id match wins.
                    JSONArray actionsStr = notificationData.optJSONArray("actions");
                    String currentActionLink = null;
                    if (actionsStr != null) {
                        for (int index = 0; index < actionsStr.length(); index++) {
                            JSONObject objActions = actionsStr.optJSONObject(index);
                            if (objActions != null) {
                                String strActionEid = objActions.optString("actionEId");

                                if (!TextUtils.isEmpty(strActionEid)) {
                                    if (strActionEid.equalsIgnoreCase(actionId)) {
                                        // getString throws when actionLink is absent, and the
                                        // outer catch then ends the handler without posting
                                        // anything.
                                        currentActionLink = objActions.getString("actionLink");
                                        break;
                                    }
                                }
                            }
                        }
                    }

                    OALog.d("InAppNotificationCallbacksImpl", "Web currentActionLink :: " + currentActionLink + " --- randomNum : " + (random.nextInt(900) + 100));

                    // When no entry matched, the link stays null, which isEmpty treats as empty,
                    // so no event is posted.
                    if (!TextUtils.isEmpty(currentActionLink)) {
                        Uri uri = Uri.parse(currentActionLink);

                        OALog.d("InAppNotificationCallbacksImpl", "Web uri11 :: " + uri);
                        OALog.d("InAppNotificationCallbacksImpl", "Web uri11 getLastPathSegment:: " + uri.getLastPathSegment());
                        OALog.d("InAppNotificationCallbacksImpl", "Web uri11 getQuery:: " + uri.getQuery());

                        JSONObject jbReturnValue = new JSONObject();
                        jbReturnValue.put("deeplink", uri.getLastPathSegment());
                        jbReturnValue.put("isInternalDL", true);

                        // The event carries the JSON object tagged DEEPLINK_IDENTIFIED to
                        // subscribers of LiveActions on the default bus.
                        EventBus.getDefault().post(new LiveActions<JSONObject>(jbReturnValue, LiveEvent.DEEPLINK_IDENTIFIED));
                    }
                }
            }

        } catch (Exception e) {
            OALog.printStackTrace(e);
        }

        // The click is reported as handled with true in every case, including null data, no match
        // or a caught exception.
        return true;
    }

    @Override
    public void onInAppNotificationDismissed(Context context, InAppNotificationData inAppNotificationData) {
        OALog.d("InAppNotificationCallbacksImpl", "Web onInAppNotificationDismissed :: ");
    }

    @Override
    public InAppNotificationData onInAppNotificationPrepared(Context context, InAppNotificationData inAppNotificationData) {

        OALog.d("InAppNotificationCallbacksImpl", "Web inAppNotificationData :: ");

        // The data is returned unchanged, and the null check only guards the log call.
        if (inAppNotificationData != null) {
            OALog.d("InAppNotificationCallbacksImpl", "Web onInAppNotificationPrepared :: " + inAppNotificationData.getData());
        }

        return inAppNotificationData;
    }

    @Override
    public void onInAppNotificationShown(Context context, InAppNotificationData inAppNotificationData) {
        OALog.d("InAppNotificationCallbacksImpl", "Web onInAppNotificationShown :: ");
    }

}
