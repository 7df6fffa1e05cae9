/*
 * Shows a crash alert and offers to restart the app. initLayout fills a GaldeDexDialogFragment
 * with a title, a description, button text and an image, then shows it. Its positive button
 * relaunches the app's launch activity in a cleared task and ends the current process, while its
 * negative button does nothing.
 */
package com.galdedex.exception;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.galdedex.assistmanager.baseui.BaseActivity;
import com.galdedex.assistmanager.customviews.GaldeDexDialogFragment;
import com.galdedex.assistmanager.listeners.DialogFragmentClickListener;

public class ExceptionDialogActivity extends BaseActivity {

    @Override
    protected int getContentView() {
        return com.galdedex.assistmanager.R.layout.activity_exception_dialog;
    }

    @Override
    protected void initLayout() {
        GaldeDexDialogFragment galdeDexDialogFragment = new GaldeDexDialogFragment();
        Bundle bundle = new Bundle();
        // These keys must match the ones GaldeDexDialogFragment reads for title, description,
        // button text and image.
        bundle.putString("dialog_title", getString(com.galdedex.R.string.txt_crash_alert_title));
        bundle.putString("dialog_description", getString(com.galdedex.R.string.txt_crash_alert_description));
        bundle.putString("dialog_positive_button_text", getString(com.galdedex.R.string.txt_reload_app));
        bundle.putInt("dialog_image_resource", com.galdedex.R.drawable.ic_crash_alert);
        galdeDexDialogFragment.setArguments(bundle);
        galdeDexDialogFragment.setListener(new DialogFragmentClickListener() {
            @Override
            public void onPositiveButtonClick() {
                // makeRestartActivityTask builds an intent that clears the task and starts the
                // package's launch component as its root.
                Intent mStartActivity = Intent.makeRestartActivityTask(getApplicationContext().getPackageManager()
                        .getLaunchIntentForPackage(getApplicationContext().getPackageName()).getComponent());
                getApplicationContext().startActivity(mStartActivity);
                // Exiting right after the start request means the relaunched activity comes up in
                // a new process with fresh state.
                Runtime.getRuntime().exit(0);
            }

            @Override
            public void onNegativeButtonClick() {

            }
        });
        galdeDexDialogFragment.show(getSupportFragmentManager(), "dialogFragment");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the same layout that getContentView returns.
        setContentView(com.galdedex.assistmanager.R.layout.activity_exception_dialog);
    }

    @Override
    protected View getReactContentView() {
        return null;
    }
}
