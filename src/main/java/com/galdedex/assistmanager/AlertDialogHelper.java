/*
 * Shows a two-button alert that a back press or an outside tap cannot dismiss, and reports the
 * pressed button to a callback. The positive button calls onSuccess and the negative one calls
 * onFailure, each after dismissing the dialog.
 */
package com.galdedex.assistmanager;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class AlertDialogHelper {
    public interface Callback {
        void onSuccess();
        void onFailure();
    }

    /**
     * callback must be non-null; it is only dereferenced when a button is pressed.
     */
    public static void showAlert(final String title, String message, final String positiveButtonMessage, final String negativeButtonMessage, Context context, final Callback callback) {
        AlertDialog alertDialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveButtonMessage, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        callback.onSuccess();
                    }
                })
                .setNegativeButton(negativeButtonMessage, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        callback.onFailure();
                    }
                })
                .create();

        // Buttons exist only after show(), so getButton must come after it; called earlier it
        // returns null and the color calls below fail.
        alertDialog.show();
        alertDialog.setCancelable(false);
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(context.getResources().getColor(R.color.blue_gradient_start));
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(context.getResources().getColor(R.color.color_c4c3d0));
    }
}
