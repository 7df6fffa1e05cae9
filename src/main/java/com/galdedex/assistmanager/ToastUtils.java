/*
 * Shows text in one shared Toast, so a new message replaces the current text and duration instead
 * of stacking a second toast.
 */
package com.galdedex.assistmanager;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    private static Toast toast = null;

    public static void showToast(Context context, String text) {
        showToast(context, text, Toast.LENGTH_LONG);
    }

    public static void showToast(Context context, String text, int duration) {

        if (null == text || text.trim().length() == 0) {
            return;
        }

        if (!(duration == Toast.LENGTH_SHORT || duration == Toast.LENGTH_LONG)) {
            duration = Toast.LENGTH_LONG;
        }

        // The toast is built once from the application context. Later contexts are ignored, and a
        // null context before the first toast shows nothing.
        if (null == toast && context != null) {
            toast = Toast.makeText(context.getApplicationContext(), text, duration);
        }

        if (null != toast) {
            toast.setDuration(duration);
            toast.setText(text);
            toast.show();
        }
    }
}
