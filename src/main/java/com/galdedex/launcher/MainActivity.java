package com.galdedex.launcher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.facebook.react.ReactActivity;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.galdedex.assistmanager.constants.Constants;
import com.galdedex.assistmanager.liveactions.OAObserver;
import com.galdedex.assistmanager.liveactions.VersionedMutableLiveData;
import com.galdedex.assistmanager.liveactions.broadcastEvents.BroadcastAction;
import com.galdedex.assistmanager.liveactions.broadcastEvents.BroadcastActionSingleton;
import com.galdedex.assistmanager.reacthelper.ReactEventUtils;
import com.galdedex.launcher.flowmanager.LauncherFlowManager;
import com.galdedex.ui.activity.BuybackIMEIFetchActivity;

import java.util.Map;

/**
 * The launcher: hosts the React Native root view and hands each intent it gets (deep link, a
 * pending notification) to LauncherFlowManager.
 */
public class MainActivity extends ReactActivity {

    /**
     * BuybackIMEIFetchActivity processes a capture only with a reference id, and the OCR request
     * from JavaScript carries none, so the flow's own name (as its manual capture uses it) is
     * given.
     */
    private static final String OCR_FLOW_REFERENCE_ID = "buyback";

    /**
     * The JavaScript callback of the running IMEI OCR flow; a React Native callback may be invoked
     * once only.
     */
    private Callback ocrFlowCallback;

    @Override
    protected String getMainComponentName() {
        return "GaldeDex";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent(true);
        observeBroadcastActions();
        LocalBroadcastManager.getInstance(this).registerReceiver(notificationScreenReceiver,
                new IntentFilter(Constants.SHOW_NOTIFICATION_SCREEN_BROADCAST));
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(notificationScreenReceiver);
        super.onDestroy();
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

    /**
     * One observer for this activity: VersionedMutableLiveData keeps one version entry per owner
     * class, so a second observer from here would miss every value the first one took.
     */
    private void observeBroadcastActions() {
        VersionedMutableLiveData<BroadcastAction> liveAppAction = BroadcastActionSingleton.getInstance().getLiveAppAction();
        liveAppAction.observe(this, new OAObserver<BroadcastAction>(action -> {
            switch (action.getLiveActionEvent()) {
                case OPEN_OCR_FLOW:
                    openOcrFlow((Map<String, Object>) action.getLiveActionValue());
                    break;
                case IMEI_RECEIVED_FROM_OCR_FLOW:
                    onImeiReceivedFromOcrFlow(action.getLiveActionValue());
                    break;
                default:
                    break;
            }
        }, liveAppAction.version));
    }

    /**
     * OABridge.openOCRflow: {callback, memIMEIsText}.
     */
    private void openOcrFlow(Map<String, Object> request) {
        ocrFlowCallback = (Callback) request.get("callback");
        Intent intent = new Intent(this, BuybackIMEIFetchActivity.class);
        intent.putExtra("memIMEIsText", (String) request.get("memIMEIsText"));
        intent.putExtra("activityReferenceId", OCR_FLOW_REFERENCE_ID);
        startActivity(intent);
    }

    /**
     * The details {detectedIMEIs, ocrText, screenshotPath} go to JavaScript as a map; the custom
     * font screen's "" as it is; a close or back (no value) invokes the callback with nothing.
     */
    private void onImeiReceivedFromOcrFlow(Object result) {
        if (ocrFlowCallback == null) {
            return;
        }
        Callback callback = ocrFlowCallback;
        ocrFlowCallback = null;
        if (result instanceof Map) {
            callback.invoke(Arguments.makeNativeMap((Map<String, Object>) result));
        } else if (result != null) {
            callback.invoke(result);
        } else {
            callback.invoke();
        }
    }

    /**
     * OABridge.openOCRflow sends this when notifications are off: JavaScript shows its
     * notification permission screen for the flow named in the broadcast.
     */
    private final BroadcastReceiver notificationScreenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ReactEventUtils.sendNotificationPermissionScreenEvent(true, intent.getStringExtra("flow"));
        }
    };
}
