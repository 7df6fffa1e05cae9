/*
 * Checks that the device has Wi-Fi hardware and is connected to a network, and asks the user
 * through a dialog to fix it otherwise. startHealthCheck settles missing hardware or an existing
 * connection at once; any other case opens showWiFiAlert. The dialog's "Go to Settings" button
 * registers this object on the default EventBus before opening the system Wi-Fi settings.
 * onMessageEvent then takes the next Wi-Fi LiveActions event, unregisters, and either reports
 * success or shows the dialog again. This repeats until a connection is seen or the user skips.
 * Every outcome ends in reportStatus, which writes the result JSON into the selected-test entity.
 */
package com.galdedex.mhc.fragments.testsgroupfragments.other;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galdedex.assistmanager.customviews.GaldeDexDialogFragment;
import com.galdedex.assistmanager.listeners.DialogFragmentClickListener;
import com.galdedex.assistmanager.liveactions.LiveActions;
import com.galdedex.assistmanager.utils.logutil.OALog;
import com.galdedex.mhc.activities.TestExecutorActivity;
import com.galdedex.mhc.mhcconstants.HealthCheckStatus;
import com.galdedex.mhc.mhcdb.dbentities.MhcSelectedTestsEntity;
import com.galdedex.mhc.mhcutils.MhcUtils;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class WifiHealthCheckTest extends BaseHealthCheckTest {

    private Context appContext;
    private MhcSelectedTestsEntity selectedTest;
    private boolean wifiEnabled;
    private TestExecutorActivity activity;

    public WifiHealthCheckTest(MhcSelectedTestsEntity selectedTest, Context context) {
        super(context);
        this.appContext = context.getApplicationContext();
        // The context must be a TestExecutorActivity, since it is cast here and later used to
        // start settings and show the dialog; any other context throws ClassCastException.
        this.activity = (TestExecutorActivity) context;
        this.selectedTest = selectedTest;
    }

    /**
     * Start and end are logged around the mapping. An unlisted status only logs a warning and
     * leaves the entity unchanged.
     */
    private void reportStatus(HealthCheckStatus statusCode) {
        String logTag = "Wifi";
        OALog.sendTestLogs(logTag, "START: Notifying test status with status code: " + statusCode);
        switch (statusCode) {
            case FAILED:
                OALog.recordTestFailed(logTag);
                updateTest(applyTestResult(selectedTest, "result_fail"), "result_fail");
                break;
            case RESULT_NOT_AVAILABLE:
                OALog.recordTestNotAvailable(logTag);
                updateTest(applyTestResult(selectedTest, "result_not_available"), "result_not_available");
                break;
            case RESULT_SKIPPED:
                OALog.sendTestLogs(logTag, "INFO: Test status set to RESULT_SKIPPED.");
                updateTest(applyTestResult(selectedTest, "result_skipped"), "result_skipped");
                break;
            case SUCCESS:
                OALog.sendTestLogs(logTag, "INFO: Test status set to SUCCESS.");
                updateTest(applyTestResult(selectedTest, "result_pass"), "result_pass");
                break;
            default:
                OALog.sendTestLogs(logTag, "WARNING: Unknown HealthCheckStatus: " + statusCode);
                break;
        }
        OALog.sendTestLogs(logTag, "END: Completed test status notification with status: " + statusCode);
    }

    /**
     * Stores running time as a string, the result key and the current epoch milliseconds as JSON,
     * sets status and detail on the entity, and returns that same instance.
     */
    private MhcSelectedTestsEntity applyTestResult(MhcSelectedTestsEntity mhcSelectedTests, String healthCheckStatus) {
        JSONObject testComponent = new JSONObject();
        try {
            testComponent.put("testRunningTime", String.valueOf(getTestRunningTime()));
            testComponent.put("testResult", healthCheckStatus);
            testComponent.put("testDate", new Date().getTime());
        } catch (JSONException exception) {
            OALog.printStackTrace(exception);
        }
        mhcSelectedTests.setTestComponentStatus(healthCheckStatus);
        mhcSelectedTests.setTestcomponentdetail(testComponent.toString());
        return mhcSelectedTests;
    }

    // Subscribe to the LiveActions event
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LiveActions actions) {
        // Each handled event unregisters before acting, so this object reacts to at most one Wi-Fi
        // event per registration until the dialog's Settings button registers it again. Event
        // types not listed are ignored and keep the registration in place.
        try {
            switch (actions.getLiveActionEvent()) {
                case WIFI_CONNECTED:
                    EventBus.getDefault().unregister(this);
                    reportStatus(HealthCheckStatus.SUCCESS);
                    break;
                case WIFI_NOT_ENABLED:
                    EventBus.getDefault().unregister(this);
                    showWiFiAlert("please switch ON your WIFI to complete the test");
                    break;
                case WIFI_NOT_CONNECTED:
                    EventBus.getDefault().unregister(this);
                    showWiFiAlert("it should be connected to a wifi or hotspot");
                    break;
            }
        } catch (Exception exception) {
            OALog.printStackTrace(exception);
        }
    }

    /**
     * The dialog is set non-cancelable by back press or outside touch and is asked to hide its
     * close image, leaving the two buttons. The positive button waits for an event; the negative
     * button clears MhcUtils.isFromWifiSetting and reports RESULT_SKIPPED.
     */
    public void showWiFiAlert(String message) {
        GaldeDexDialogFragment dialogFragment = new GaldeDexDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("dialog_title", "Warning!");
        bundle.putString("dialog_description", message);
        bundle.putString("dialog_positive_button_text", "Go to Settings");
        bundle.putString("dialog_negative_button_text", "Skip test");
        bundle.putBoolean("is_hide_dialog_cross_img", true);
        dialogFragment.setArguments(bundle);
        dialogFragment.setCancelable(false);
        dialogFragment.setCanceledOnTouchOutside(false);
        dialogFragment.setListener(new DialogFragmentClickListener() {
            @Override
            public void onPositiveButtonClick() {
                // Registration happens before leaving for settings, so a Wi-Fi LiveActions event
                // posted afterwards reaches onMessageEvent.
                EventBus.getDefault().register(WifiHealthCheckTest.this);
                MhcUtils.isFromWifiSetting = true;
                Intent intent = new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS);
                activity.startActivity(intent);
            }

            @Override
            public void onNegativeButtonClick() {
                MhcUtils.isFromWifiSetting = false;
                reportStatus(HealthCheckStatus.RESULT_SKIPPED);
            }
        });
        dialogFragment.show(activity.getSupportFragmentManager(), "dialogFragment");
    }

    @Override
    public void startHealthCheck() {
        String logTag = "Wifi";
        OALog.sendTestLogs(logTag, "START: Initiating health check.");
        // Hardware is checked first, then the enabled state, then the connection. The connection
        // is read even when Wi-Fi is off but only matters when it is enabled; for example, enabled
        // but not connected shows the dialog and reports nothing yet.
        if (MhcUtils.checkWifiHardware(appContext)) {
            OALog.sendTestLogs(logTag, "INFO: WiFi hardware is available.");
            wifiEnabled = MhcUtils.isMobileWifiEnabled(appContext);
            OALog.sendTestLogs(logTag, "INFO: WiFi enabled status: " + (wifiEnabled ? "ENABLED" : "DISABLED"));
            boolean isConnected = MhcUtils.isConnectedToWiFiNetwork(appContext);
            OALog.sendTestLogs(logTag, "INFO: WiFi network connection status: " + (isConnected ? "CONNECTED" : "NOT CONNECTED"));
            if (wifiEnabled) {
                if (isConnected) {
                    OALog.sendTestLogs(logTag, "SUCCESS: Device is connected to a WiFi network. Notifying SUCCESS status.");
                    reportStatus(HealthCheckStatus.SUCCESS);
                } else {
                    OALog.sendTestLogs(logTag, "WARNING: WiFi is enabled but not connected. Showing WiFi alert.");
                    showWiFiAlert("It should be connected to a WiFi or hotspot.");
                }
            } else {
                OALog.sendTestLogs(logTag, "WARNING: WiFi is disabled. Showing WiFi alert.");
                showWiFiAlert("Please enable your WiFi.");
            }
        } else {
            OALog.sendTestLogs(logTag, "INFO: WiFi hardware not available. Notifying RESULT_NOT_AVAILABLE status.");
            reportStatus(HealthCheckStatus.RESULT_NOT_AVAILABLE);
        }
        OALog.sendTestLogs(logTag, "END: Completed health check initiation.");
    }

}
