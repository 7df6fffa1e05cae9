/*
 * Shows a rationale dialog with no title bar for one permission and reports the user's choice
 * through a PermissionRationaleCallbackListener. Callers configure it with the setters and then
 * show it. onCreate reads buttonText, and bindRationaleViews reads permission and
 * rationaleMessage, so values set after the dialog is created never reach the views. The icon and
 * title come from PermissionRationaleDialogValues for the permission; the description is the
 * caller's message. Each button tracks an analytics event, passes true (Allow) or false (Later) to
 * the listener, then dismisses.
 */
package com.galdedex.assistmanager.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galdedex.assistmanager.R;
import com.galdedex.assistmanager.analytics.AnalyticsManager;
import com.galdedex.assistmanager.analytics.EventTracker;
import com.galdedex.assistmanager.interfaces.PermissionRationaleCallbackListener;
import com.galdedex.assistmanager.permissionmodels.PermissionRationaleDialogValues;
import com.galdedex.assistmanager.utils.PermissionWebengageUtil;

import java.util.HashMap;
import java.util.Map;

public class PermissionRationaleDialog extends Dialog {

    private Context context;
    private PermissionRationaleCallbackListener listener;
    private String permission, rationaleMessage, locationOfWebengageEvent, buttonText;



    public PermissionRationaleDialog(@NonNull Context context) {
        super(context);

        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_permission_rationale_dialog);
        // Only outside touches are blocked; a back press still cancels unless setCancelable(false)
        // is applied, and a cancel reaches neither listener callback.
        setCanceledOnTouchOutside(false);

        final TextView txtAllow = (TextView) findViewById(R.id.btn_allow);
        txtAllow.setOnClickListener(allowClickListener);

        final TextView txtLater = (TextView) findViewById(R.id.btn_later);
        txtLater.setOnClickListener(laterClickListener);
        // A null buttonText leaves the Later button with empty text, so setButtonText has to run
        // before show.
        txtLater.setText(buttonText);

        bindRationaleViews();
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setListener(PermissionRationaleCallbackListener listener) {

        this.listener = listener;
    }

    public void setLocationOfWebengageEvent(String locationOfWebengageEvent) {

        this.locationOfWebengageEvent = locationOfWebengageEvent;
    }

    public void setPermission(String permissionKey) {

        this.permission = permissionKey;
    }

    public void setRationaleMessage(String rationaleMessage) {

        this.rationaleMessage = rationaleMessage;
    }

    /**
     * A listener is the only requirement; without one, both buttons ignore taps and the dialog
     * stays open.
     */
    private boolean isRationaleActionValid() {

        if (PermissionRationaleDialog.this.listener != null) {

            return true;
        }

        return false;
    }

    private View.OnClickListener allowClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            if (!isRationaleActionValid()) {

                return;
            }

            // The steps run in order: track the event, notify the listener, then dismiss. "Allow"
            // becomes the Action property of the tracked event.
            trackPermissionEvent("Allow");
            listener.isPermissionRationaleAllow(true);
            dismiss();
        }
    };

    private View.OnClickListener laterClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            if (!isRationaleActionValid()) {

                return;
            }

            trackPermissionEvent("Later");
            listener.isPermissionRationaleAllow(false);
            dismiss();
        }
    };

    private void bindRationaleViews() {

        // localized initialize values
        PermissionRationaleDialogValues rationaleDialogValues = new
                PermissionRationaleDialogValues(context, permission);

        // view bindings
        ImageView imgRationaleIcon = (ImageView) findViewById(R.id.img_rationale_icon);
        TextView rationaleTitle = (TextView) findViewById(R.id.txt_rationale_title);
        TextView rationaleDescription = (TextView) findViewById(R.id.txt_rationale_description);

        // The icon is set as the view's background rather than its image, so it is stretched to
        // fill the view's bounds.
        imgRationaleIcon.setBackgroundResource(rationaleDialogValues.getRationaleIconDrawableId());
        rationaleTitle.setText(rationaleDialogValues.getRationaleTitle());
        // The description is the caller's rationaleMessage as given; rationaleDialogValues
        // supplies no fallback text for it.
        rationaleDescription.setText(rationaleMessage);
    }

    /**
     * Sends nothing when the permission maps to no event name or when locationOfWebengageEvent was
     * never set. Otherwise the event goes to the WEB_ENGAGE tracker with Location and Action
     * properties.
     */
    private void trackPermissionEvent(String buttonActionType) {

        String permissionEvent = PermissionWebengageUtil.getWebEngagePermissionRationaleEvent(
                permission);

        if (TextUtils.isEmpty(permissionEvent) ||
                TextUtils.isEmpty(buttonActionType) ||
                TextUtils.isEmpty(locationOfWebengageEvent)) {

            return;
        }

        Map<String, Object> properties = new HashMap<>();

        properties.put("Location", locationOfWebengageEvent);
        properties.put("Action", buttonActionType);

        AnalyticsManager.getInstance().trackEvent(permissionEvent,
                properties,EventTracker.WEB_ENGAGE);
    }
}
