/*
 * Handles WebEngage push notification callbacks. A click on the notification or on one of its
 * action buttons launches MainActivity with the push payload attached. The shown, dismissed and
 * received callbacks only log. Both click paths go through handleCallToAction, which uses the
 * call-to-action only as a gate and then hands the whole notification to processPushDeeplink.
 */
package com.galdedex.webengageintegration;

import android.content.Context;
import android.content.Intent;

import com.galdedex.assistmanager.utils.logutil.OALog;
import com.galdedex.launcher.MainActivity;
import com.webengage.sdk.android.actions.render.CallToAction;
import com.webengage.sdk.android.actions.render.PushNotificationData;
import com.webengage.sdk.android.callbacks.PushNotificationCallbacks;

import org.json.JSONObject;

public class AppPushNotificationCallbacksImpl implements PushNotificationCallbacks {

    public static final String STR_TAG = "com.galdedex.webengageintegration.AppPushNotificationCallbacksImpl";

    @Override
    public boolean onPushNotificationActionClicked(Context context, PushNotificationData pushNotificationData, String actionId) {
        OALog.d("AppPushNotificationCallbacksImpl", "Web onPushNotificationActionClicked :: " + actionId);
        // An action id with no matching button falls back to the primary call-to-action, so the
        // result is false only when neither exists.
        CallToAction callToAction = pushNotificationData.getCallToActionById(actionId);

        if (callToAction != null) {
            return handleCallToAction(context, callToAction, pushNotificationData);
        } else {
            callToAction = pushNotificationData.getPrimeCallToAction();
            return handleCallToAction(context, callToAction, pushNotificationData);
        }

    }

    /**
     * Which call-to-action was chosen does not change the launched intent, because the whole
     * notification payload is forwarded; true is returned once the launch is attempted.
     */
    private boolean handleCallToAction(Context context, CallToAction callToAction, PushNotificationData pushNotificationData) {
        if (callToAction != null) {
            OALog.d("AppPushNotificationCallbacksImpl", "Web buildNavigation action action  :: ");
            processPushDeeplink(context, pushNotificationData);
            return true;
        }
        return false;
    }

    @Override
    public boolean onPushNotificationClicked(Context context, PushNotificationData pushNotificationData) {
        OALog.d("AppPushNotificationCallbacksImpl", "Web onPushNotificationClicked :: ");

        CallToAction callToAction = pushNotificationData.getPrimeCallToAction();
        return handleCallToAction(context, callToAction, pushNotificationData);
    }

    @Override
    public void onPushNotificationDismissed(Context context, PushNotificationData pushNotificationData) {
        OALog.d("AppPushNotificationCallbacksImpl", "Web onPushNotificationDismissed :: ");
    }

    @Override
    public void onPushNotificationShown(Context context, PushNotificationData pushNotificationData) {
        OALog.d("AppPushNotificationCallbacksImpl", "Web onPushNotificationShown :: ");
    }

    @Override
    public PushNotificationData onPushNotificationReceived(Context context, PushNotificationData inAppNotificationData) {
        OALog.d(STR_TAG, "Web inAppNotificationData :: Modify data if needed");
        // The notification data is returned to the SDK unchanged.
        return inAppNotificationData;
    }

    public void processPushDeeplink(Context ctx, PushNotificationData pushNotificationData){

        OALog.d("TAG", "onPushNotificationReceived ::");

        try {
            Intent intent = new Intent(ctx, MainActivity.class);
            intent.putExtra("fromNotification", true);
            // NEW_TASK is required when starting an activity from a context that may not be an
            // activity. REORDER_TO_FRONT brings an existing MainActivity in the task forward
            // instead of stacking a new one.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

            // pass args
            JSONObject extraArgs = new JSONObject();
            // The payload is nested under message_data and sent as a JSON string in the
            // notificationPayload extra, next to the fromNotification flag; any exception here or
            // in the launch is caught and nothing further happens.
            extraArgs.put("message_data", pushNotificationData.getPushPayloadJSON());


            intent.putExtra("notificationPayload", extraArgs.toString());


            // call intent with args
            ctx.startActivity(intent);
        } catch (Exception e) {
        }
    }
}
