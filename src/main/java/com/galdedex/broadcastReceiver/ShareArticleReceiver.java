/*
 * Handles a share action from a notification. It cancels that notification, closes system dialogs
 * such as the notification shade, and opens a chooser to share plain text built from the intent's
 * content and URL extras.
 */
package com.galdedex.broadcastReceiver;

import android.content.Context;
import android.content.Intent;

import androidx.legacy.content.WakefulBroadcastReceiver;

import com.galdedex.utils.ProjectUtils;

public class ShareArticleReceiver extends WakefulBroadcastReceiver {

    private void closeSystemDialogs(Context ctx) {

        Intent closeDialog = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        ctx.sendBroadcast(closeDialog);

    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // -1 is the fallback id when the intent carries no notification id extra.
        ProjectUtils.cancelNotification(context, intent.getIntExtra("notification_id", -1));
        closeSystemDialogs(context);
        String content = intent.getStringExtra("share_content");
        String share_url = intent.getStringExtra("share_url");
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        // A missing extra appears as the word null in the shared text, because string
        // concatenation renders null that way.
        shareIntent.putExtra(Intent.EXTRA_TEXT, "The GaldeDex app \n" + content + "\nVisit: " + share_url);
        Intent chooserIntent = Intent.createChooser(shareIntent, "Share");
        // A receiver has no activity task of its own, so starting an activity from its context
        // needs FLAG_ACTIVITY_NEW_TASK.
        chooserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooserIntent);

    }
}
