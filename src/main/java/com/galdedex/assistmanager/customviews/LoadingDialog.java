/*
 * Manages one app-wide progress dialog kept in static fields and built from a shared layout that
 * shows a message and hides the title. Show calls reuse the dialog while it belongs to the same
 * activity; otherwise they dismiss it and rebuild. cancelLoadingDialog dismisses the dialog and
 * clears the field, so the next show rebuilds it. Every showLoadingDialog overload ends in
 * showDialog, while showProgressLoading also sets cancel and key handling.
 */
package com.galdedex.assistmanager.customviews;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.annotation.UiThread;
import androidx.appcompat.app.AlertDialog;

import com.galdedex.assistmanager.R;
import com.galdedex.assistmanager.utils.logutil.OALog;

@MainThread
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class LoadingDialog {

    public static final int PROGRESS_LOADING = 0;
    /**
     * Kept statically but used only while a new dialog is being built.
     */
    private static AlertDialog.Builder builder;
    private static AlertDialog progressDialog;

    // Consumes the camera and search keys while the dialog is showing
    private static boolean isDismissKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_CAMERA || keyCode == KeyEvent.KEYCODE_SEARCH) {
            return true;
        }
        return false;
    }

    /**
     * The message is applied only when the dialog is built; a later call for the same activity
     * reshows it with the old text, so a second call with "Uploading" still shows the first call's
     * text. A null message yields "Please wait...".
     */
    private static void showDialog(Activity activity, String message) {
        // A dialog owned by another activity is dismissed and cleared first, so it is rebuilt for
        // the current screen.
        if (progressDialog != null && progressDialog.getOwnerActivity() != activity) {
            cancelLoadingDialog();
        }
        if (progressDialog == null) {
            ViewGroup viewGroup = activity.findViewById(android.R.id.content);
            View dialogView = LayoutInflater.from(activity).inflate(R.layout.custom_progress_dialog_layout, viewGroup, false);
            builder = new AlertDialog.Builder(activity);
            builder.setView(dialogView);
            TextView titleView = dialogView.findViewById(R.id.progressbar_title);
            TextView message1 = dialogView.findViewById(R.id.progressbar_loading_msg);
            titleView.setVisibility(View.GONE);
            message1.setText(message == null ? "Please wait..." : message);
            progressDialog = builder.create();
            progressDialog.setOwnerActivity(activity);
        }

        // Cancelable by back press on every show; tap-outside cancel is not touched, so a value
        // set earlier by showProgressLoading or setCancelable carries over.
        progressDialog.setCancelable(true);
        try {
            progressDialog.show();
            Resources r = activity.getResources();
            // Size is set after show, fixing the window at 240 by 100 dp; at a density of 2.0 that
            // is 480 by 200 pixels.
            int width = Math.round(TypedValue
                    .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 240,
                            r.getDisplayMetrics()));
            int height = Math.round(TypedValue
                    .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, r.getDisplayMetrics()));
            progressDialog.getWindow().setLayout(width, height);
        } catch (Exception e) {
            OALog.logErrorMsg("progressDialog " + e);
        }
    }

    public static void showLoadingDialog(@NonNull Activity activity) {
        showLoadingDialog(activity, PROGRESS_LOADING);
    }

    /**
     * Uses the same reuse-or-rebuild rule as showDialog, but cancel, tap-outside and key handling
     * come from the arguments and are reapplied on every call, even when the dialog is reused.
     */
    public static void showProgressLoading(@NonNull Activity activity, String title, String message, boolean cancelable) {
        if (progressDialog != null && progressDialog.getOwnerActivity() != activity) {
            cancelLoadingDialog();
        }
        if (progressDialog == null) {
            ViewGroup viewGroup = activity.findViewById(android.R.id.content);
            View dialogView = LayoutInflater.from(activity).inflate(R.layout.custom_progress_dialog_layout, viewGroup, false);
            builder = new AlertDialog.Builder(activity);
            builder.setView(dialogView);
            progressDialog = builder.create();
            progressDialog.setOwnerActivity(activity);
            TextView titleView = dialogView.findViewById(R.id.progressbar_title);
            TextView message1 = dialogView.findViewById(R.id.progressbar_loading_msg);
            titleView.setVisibility(View.GONE);
            message1.setText(message == null ? "Please wait..." : message);
        }

        progressDialog.setCancelable(cancelable);
        progressDialog.setCanceledOnTouchOutside(cancelable);
        // The listener swallows camera and search keys while the dialog has focus.
        progressDialog.setOnKeyListener((dialog, keyCode, event) -> isDismissKey(dialog, keyCode, event));

        try {
            progressDialog.show();
            Resources r = activity.getResources();
            int width = Math.round(TypedValue
                    .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 240,
                            r.getDisplayMetrics()));
            int height = Math.round(TypedValue
                    .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, r.getDisplayMetrics()));
            progressDialog.getWindow().setLayout(width, height);
        } catch (Exception e) {
            OALog.logErrorMsg("progressDialog " + e);
        }
    }

    @UiThread
    public static void showLoadingDialog(@NonNull Activity activity, int dialogType) {
        showLoadingDialog(activity, dialogType, null, 0);
    }

    public static void showLoadingDialog(@NonNull Activity activity, int dialogType, int themeResId) {
        showLoadingDialog(activity, dialogType, null, themeResId);
    }

    public static void showLoadingDialog(@NonNull Activity activity, int dialogType, String msg) {
        showLoadingDialog(activity, dialogType, msg, 0);
    }

    public static void showLoadingDialog(@NonNull Activity activity, int dialogType, String msg, int theme) {
        // Returns without showing when activity is null.
        if (activity == null) return;

        showDialog(activity, msg);
    }

    /**
     * Dismisses only a showing dialog and logs dismissal errors, but clears the field in every
     * case so the next show builds a fresh dialog.
     */
    public static void cancelLoadingDialog() {
        if (null != progressDialog && progressDialog.isShowing()) {
            try {
                progressDialog.dismiss();
            } catch (Exception e) {
                OALog.logErrorMsg("progressDialog " + e);
            }
        }
        progressDialog = null;
    }

    public static String getDialogMessage() {
        String message = "";
        try {
            // With no dialog, this lookup throws; the exception is caught and logged, and an empty
            // string is returned.
            TextView progressMsg = progressDialog.findViewById(R.id.progressbar_loading_msg);
            message = progressMsg.getText().toString().trim();
        } catch (Exception err) {
            OALog.printStackTrace(err);
        }
        return message;
    }

    public static AlertDialog getProgressDialog() {
        // Returns the shared instance directly; it is null before the first build and after
        // cancel.
        return progressDialog;
    }

    public static boolean isLoadingDialogShowing() {
        return null != progressDialog && progressDialog.isShowing();
    }

    /**
     * Sets back-press and tap-outside cancel together and does nothing when no dialog exists; a
     * later showDialog sets cancelable back to true.
     */
    public static void setCancelable(boolean value) {
        if (null != progressDialog) {
            progressDialog.setCancelable(value);
            progressDialog.setCanceledOnTouchOutside(value);
        }
    }
}
