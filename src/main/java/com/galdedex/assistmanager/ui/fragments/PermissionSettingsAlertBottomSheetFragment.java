/*
 * Shows a bottom sheet telling the user to grant a permission from system settings; every label
 * and value comes from the arguments bundle. setupDialog reads the permission, analytics location,
 * request code, message, optional title and optional button text. An empty title falls back to
 * PermissionRationaleDialogValues, and a missing button label falls back to the not_now string.
 * The Settings button opens app settings through the host fragment when one is set, otherwise
 * through the activity; the other button notifies the optional not-now listener. Both buttons
 * track an analytics event first and then dismiss.
 */
package com.galdedex.assistmanager.ui.fragments;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.galdedex.assistmanager.R;
import com.galdedex.assistmanager.analytics.AnalyticsManager;
import com.galdedex.assistmanager.analytics.EventTracker;
import com.galdedex.assistmanager.customviews.GaldeDexActionButtonWithNoBg;
import com.galdedex.assistmanager.interfaces.PermissionSettingsAlertNotNowCallbackListener;
import com.galdedex.assistmanager.permissionmodels.PermissionRationaleDialogValues;
import com.galdedex.assistmanager.utils.AssistPermissionUtils;
import com.galdedex.assistmanager.utils.PermissionWebengageUtil;

import java.util.HashMap;
import java.util.Map;

public class PermissionSettingsAlertBottomSheetFragment extends BottomSheetDialogFragment {
    /**
     * When set, the Settings tap opens settings through this fragment instead of the activity. Set
     * it before the sheet is shown.
     */
    private Fragment hostFragment;
    private String webengageLocation;
    private PermissionSettingsAlertNotNowCallbackListener notNowListener;
    private String permission;
    /**
     * Taken from the request_code argument, which Bundle.getInt returns as 0 when the key is
     * absent, and passed to goToAppSettings.
     */
    private int requestCode;

    public void setNotNowCallbackListener(PermissionSettingsAlertNotNowCallbackListener listener) {

        notNowListener = listener;
    }

    public void setFragmentInstance(Fragment fragment) {

        this.hostFragment = fragment;
    }

    private BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {

            switch (newState) {

                case BottomSheetBehavior.STATE_EXPANDED:
                case BottomSheetBehavior.STATE_COLLAPSED:
                case BottomSheetBehavior.STATE_SETTLING:
                case BottomSheetBehavior.STATE_HIDDEN:

                    dismiss();
                    break;
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) { }
    };

    private View.OnClickListener settingsClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            trackClickAction("Settings");

            // move to settings page and dismiss
            if (hostFragment != null) {
                AssistPermissionUtils.goToAppSettings(hostFragment, requestCode);
            } else {
                AssistPermissionUtils.goToAppSettings(getActivity(), requestCode);
            }
            // The sheet is dismissed on both paths, whichever object opened settings.
            getDialog().dismiss();
        }
    };

    private View.OnClickListener closeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            trackClickAction("Close");

            // Without a not-now listener, the button still tracks its event and dismisses the
            // sheet.
            if (notNowListener != null) {
                notNowListener.notNowButtonClick();
            }
            getDialog().dismiss();
        }
    };

    @Override
    public void setupDialog(Dialog dialog, int style) {

        View contentView = View.inflate(getContext(), R.layout.layout_permission_settings_alert, null);
        dialog.setContentView(contentView);
        // Outside touches don't close the sheet, so the user leaves through a button or the back
        // key.
        dialog.setCanceledOnTouchOutside(false);

        // Without arguments the sheet is dismissed before any view is bound, because the
        // permission and every label come from the bundle.
        if (getArguments() == null) {

            getDialog().dismiss();
            return;
        }

        permission = getArguments().getString("permission");
        webengageLocation = getArguments().getString("permission_location_webengage_key");
        requestCode = getArguments().getInt("request_code");
        String rationaleMessage = getArguments().getString("permission_msg");
        String rationaleTitle = getArguments().getString("permission_title_key");
        // This getString overload returns the not_now string both when the key is missing and when
        // it maps to null. An empty string is kept as it is.
        String rationaleNotNowButton = getArguments().getString("button_text_key", getResources().getString(R.string.not_now));


        // localized initialize values
        PermissionRationaleDialogValues rationaleDialogValues = new
                PermissionRationaleDialogValues(getActivity(), permission);

        // TextUtils.isEmpty covers both null and empty, so an absent permission_title_key falls
        // back to the localized title for the permission.
        if (TextUtils.isEmpty(rationaleTitle)) {
            rationaleTitle = rationaleDialogValues.getRationaleTitle();
        }

        TextView alertTitle = contentView.findViewById(R.id.txt_permission_title);
        TextView alertDescription = contentView.findViewById(R.id.txt_permission_description);
        ImageView imgAlertIcon = contentView.findViewById(R.id.img_permission_icon);

        alertTitle.setText(rationaleTitle);
        alertDescription.setText(rationaleMessage);
        imgAlertIcon.setBackgroundResource(rationaleDialogValues.getRationaleIconDrawableId());

        // The Settings action is bound to the view with id action_btn_two and the not-now action
        // to action_btn_one, which is the reverse of the local variable names.
        GaldeDexActionButtonWithNoBg actionBtnOne = contentView.findViewById(R.id.action_btn_two);
        actionBtnOne.setText(getResources().getString(R.string.settings));
        actionBtnOne.setOnClickListener(settingsClickListener);

        GaldeDexActionButtonWithNoBg actionBtnTwo = contentView.findViewById(R.id.action_btn_one);
        actionBtnTwo.setText(rationaleNotNowButton);
        actionBtnTwo.setOnClickListener(closeClickListener);
    }

    /**
     * The event name is derived from the permission. Nothing is sent when the permission maps to
     * no event or the location argument is missing or empty; otherwise the caller's label,
     * Settings or Close, goes out as the Action property.
     */
    private void trackClickAction(String buttonActionType) {

        String permissionEvent = PermissionWebengageUtil.getWebEngagePermissionSettingsRationaleEvent(
                permission);

        if (TextUtils.isEmpty(permissionEvent) ||
                TextUtils.isEmpty(buttonActionType) ||
                TextUtils.isEmpty(webengageLocation)) {

            return;
        }

        Map<String, Object> properties = new HashMap<>();

        properties.put("Location", webengageLocation);
        properties.put("Action", buttonActionType);

        AnalyticsManager.getInstance().trackEvent(permissionEvent,
                properties,
                EventTracker.WEB_ENGAGE);
    }
}
