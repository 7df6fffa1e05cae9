package com.galdedex.launcher;

import android.content.Intent;
import android.os.Bundle;

import com.facebook.react.ReactActivity;
import com.galdedex.launcher.flowmanager.LauncherFlowManager;

/**
 * The launcher: hosts the React Native root view and hands each intent it gets (deep link, a
 * pending notification) to LauncherFlowManager.
 */
public class MainActivity extends ReactActivity {

    @Override
    protected String getMainComponentName() {
        return "GaldeDex";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent(true);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // LauncherFlowManager reads getIntent(), so the new intent replaces the old one first.
        setIntent(intent);
        handleIntent(false);
    }

    private void handleIntent(boolean isOpened) {
        LauncherFlowManager.checkAndProcessDeeplink(this);
        LauncherFlowManager.handlePendingNotification(this, isOpened);
    }
}
