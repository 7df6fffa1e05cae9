/*
 * Offers two ways to send the user to the app's settings after a permission is refused: a bottom
 * sheet built from a Bundle of arguments, or a long Snackbar with a Settings action. The shorter
 * overloads of each fill in defaults and pass them to the full version. The defaults are request
 * code 101, no listener, an empty title, not the skip flow, and cancelable by touching outside.
 * Tapping the Snackbar action first records an analytics event through trackSettingsEvent, then
 * opens app settings through AssistPermissionUtils.
 */
package com.galdedex.assistmanager.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.snackbar.Snackbar;
import com.galdedex.assistmanager.R;
import com.galdedex.assistmanager.analytics.AnalyticsManager;
import com.galdedex.assistmanager.analytics.EventTracker;
import com.galdedex.assistmanager.interfaces.PermissionSettingsAlertNotNowCallbackListener;
import com.galdedex.assistmanager.ui.fragments.PermissionSettingsAlertBottomSheetFragment;

import java.util.HashMap;
import java.util.Map;

public class PermissionUiUtils {

    /**
     * Package-private entry point for the Settings tap. It only forwards, so either argument may
     * be null or empty, and the event is then dropped.
     */
    static void trackSettingsEvent(String location, String webengageEvent) {
        sendWebEngageEvent(location, webengageEvent);
    }

    private static void sendWebEngageEvent(@Nullable String location, @Nullable String webengageEvent) {
        // A missing location or event name leaves nothing meaningful to report, so no event is
        // sent rather than one with blank fields.
        if (TextUtils.isEmpty(location) || TextUtils.isEmpty(webengageEvent))
            return;

        Map<String, Object> eventMap = new HashMap<>();
        eventMap.put("Location", location);
        // The action is fixed to "Settings" because this path runs only when the Settings button
        // is tapped; the location and event name vary per caller.
        eventMap.put("Action", "Settings");
        AnalyticsManager.getInstance().trackEvent(webengageEvent, eventMap, EventTracker.WEB_ENGAGE);
    }

    /**
     * Fragment-based variant with no title and no not-now listener. The sheet stays cancelable and
     * shows the not-now button text.
     */
    public static void showPermissionSettingsAlertBottomSheet(@NonNull Context context, Fragment fragment,
                                                              String permission, int requestCode, String alertMessage,
                                                              String locationInfo) {
        showPermissionSettingsAlertBottomSheet(context, fragment, permission, null, requestCode, alertMessage, false,
                "", locationInfo, true);
    }

    /**
     * Activity-only Snackbar that uses request code 101, which is passed on to
     * AssistPermissionUtils.goToAppSettings.
     */
    public static void showSnackBar(@NonNull final Activity activity, View view, final String msg,
                                    final String locationInfo, final String webengageEvent) {
        showSnackBar(activity, null, view, msg, 101, locationInfo, webengageEvent);
    }

    /**
     * Same as the shorter fragment variant, but with a caller-supplied title for the sheet.
     */
    public static void showPermissionSettingsAlertBottomSheet(@NonNull Context context, Fragment fragment,
                                                              String permission, int requestCode, String alertMessage,
                                                              String msgTitle, String locationInfo) {
        showPermissionSettingsAlertBottomSheet(context, fragment, permission, null, requestCode, alertMessage, false,
                msgTitle, locationInfo, true);
    }

    /**
     * Activity-only Snackbar where the caller chooses the request code.
     */
    public static void showSnackBar(@NonNull final Activity activity, View view, final String msg, final int requestCode,
                                    final String locationInfo, final String webengageEvent) {
        showSnackBar(activity, null, view, msg, requestCode, locationInfo, webengageEvent);
    }

    /**
     * Full form that every bottom-sheet overload ends in. The context must be a FragmentActivity,
     * because it is cast to reach the support fragment manager and any other Context throws
     * ClassCastException.
     */
    public static void showPermissionSettingsAlertBottomSheet(@NonNull Context context, Fragment fragment, String permission,
                                                              PermissionSettingsAlertNotNowCallbackListener listener,
                                                              int requestCode, String alertMessage, boolean isSkipThisTestFlow,
                                                              String msgTitle, String locationInfo, boolean isCancelableTouchOutside) {
        PermissionSettingsAlertBottomSheetFragment settingsAlertBottomSheetFragment =
                new PermissionSettingsAlertBottomSheetFragment();
        // Plain values go into the fragment's arguments Bundle, which Android keeps with the
        // fragment when it is recreated.
        Bundle args = new Bundle();
        args.putString("permission", permission);
        args.putString("permission_location_webengage_key", locationInfo);
        args.putInt("request_code", requestCode);
        args.putString("permission_msg", alertMessage);
        args.putString("permission_title_key", msgTitle);
        // The dismiss button text comes from R.string.skip_this_test in the skip flow and from
        // R.string.not_now otherwise.
        args.putString("button_text_key", context.getResources().getString(isSkipThisTestFlow
                ? R.string.skip_this_test : R.string.not_now));
        // The skip flow is never cancelable, whatever isCancelableTouchOutside says. For example,
        // isSkipThisTestFlow=true with isCancelableTouchOutside=true still calls
        // setCancelable(false); outside the skip flow, only an explicit false locks the sheet.
        if (isSkipThisTestFlow || !isCancelableTouchOutside)
            settingsAlertBottomSheetFragment.setCancelable(false);
        settingsAlertBottomSheetFragment.setArguments(args);
        // The fragment and listener are object references, so they are handed over by setter
        // rather than through the Bundle. Either may be null, since the context-only overloads
        // pass null for the fragment.
        settingsAlertBottomSheetFragment.setFragmentInstance(fragment);
        settingsAlertBottomSheetFragment.setNotNowCallbackListener(listener);
        ((FragmentActivity) context).getSupportFragmentManager().beginTransaction().add(settingsAlertBottomSheetFragment,
                "SettingsBottomSheetFragment").commitAllowingStateLoss();
    }

    /**
     * Full Snackbar form. It returns silently when view is null, because Snackbar.make needs a
     * view to attach to.
     */
    public static void showSnackBar(@NonNull final Activity activity, final Fragment fragment, View view, final String msg,
                                    final int requestCode, @Nullable String locationInfo, @Nullable String webengageEvent) {
        if (view == null)
            return;

        Snackbar snackbar = Snackbar.make(view, msg, Snackbar.LENGTH_LONG)
                .setAction(activity.getResources().getString(R.string.settings), new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Records the tap first, then opens settings through the fragment when one
                        // was given and through the activity otherwise, with the same request code
                        // in both cases.
                        trackSettingsEvent(locationInfo, webengageEvent);
                        if (fragment != null) {
                            AssistPermissionUtils.goToAppSettings(fragment, requestCode);
                        } else {
                            AssistPermissionUtils.goToAppSettings(activity, requestCode);
                        }
                    }
                });
        snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.blue_00));
        TextView textView = snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_text);
        // Allows up to three lines of message text before it is cut off.
        textView.setMaxLines(3);  // show multiple line
        textView.setTextColor(Color.WHITE);
        snackbar.show();
    }

    /**
     * Context-only bottom sheet with a not-now listener, a null fragment and request code 101.
     */
    public static void showPermissionSettingsAlertBottomSheet(@NonNull Context context, String permission,
                                                              PermissionSettingsAlertNotNowCallbackListener listener,
                                                              String alertMessage, String locationInfo) {
        showPermissionSettingsAlertBottomSheet(context, null, permission, listener, 101, alertMessage, false,
                "", locationInfo, true);
    }

    /**
     * Same as above, but the caller chooses the skip flow, which also makes the sheet
     * non-cancelable.
     */
    public static void showPermissionSettingsAlertBottomSheet(@NonNull Context context, String permission,
                                                              PermissionSettingsAlertNotNowCallbackListener listener,
                                                              String alertMessage, boolean isSkipThisTestFlow, String locationInfo) {
        showPermissionSettingsAlertBottomSheet(context, null, permission, listener, 101, alertMessage, isSkipThisTestFlow,
                "", locationInfo, true);
    }

}
