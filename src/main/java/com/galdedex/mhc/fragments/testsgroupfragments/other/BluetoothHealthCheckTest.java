/*
 * Checks whether Bluetooth is on and, if it is not, asks the user to turn it on. startHealthCheck
 * records not-available when the hardware or adapter is missing and a pass when Bluetooth is
 * already on; otherwise it shows a dialog. Skip records a skipped result. Go to Settings
 * subscribes this object to EventBus and opens the Bluetooth settings screen, and the first
 * BLUETOOTH_ENABLED or BLUETOOTH_DISABLED event then records pass or fail and unsubscribes.
 * Results go through recordResult and the inherited updateTest.
 */
package com.galdedex.mhc.fragments.testsgroupfragments.other;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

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

public class BluetoothHealthCheckTest extends BaseHealthCheckTest {
    private final Context appContext;
    private final MhcSelectedTestsEntity selectedTest;
    private boolean bluetoothEnabled;
    private TestExecutorActivity activity;

    public BluetoothHealthCheckTest(MhcSelectedTestsEntity selectedTest, Context context) {
        super(context);
        this.selectedTest = selectedTest;
        this.appContext = context;
        // The context must be a TestExecutorActivity because the dialog and settings screen are
        // launched from it; any other context throws ClassCastException here.
        activity = (TestExecutorActivity) context;
    }


    public void startHealthCheck() {
        OALog.sendTestLogs("Bluetooth", "START: Initiating Bluetooth health check.");

        BluetoothAdapter bluetoothAdapter =
                BluetoothAdapter.getDefaultAdapter();

        // A missing hardware feature and a null default adapter both lead to the same
        // not-available result.
        if (!MhcUtils.checkBluetoothHardware(appContext) || bluetoothAdapter == null) {
            OALog.sendTestLogs("Bluetooth", "INFO: Bluetooth hardware not available or BluetoothAdapter is NULL. " +
                    "Notifying RESULT_NOT_AVAILABLE status.");
            reportStatus(HealthCheckStatus.RESULT_NOT_AVAILABLE);
        } else {
            OALog.sendTestLogs("Bluetooth", "INFO: Bluetooth hardware available and BluetoothAdapter instance retrieved.");

            // Bluetooth state before the test
            bluetoothEnabled = MhcUtils.isBlueToothOn();

            OALog.sendTestLogs("Bluetooth", "INFO: Bluetooth enabled status before test: " +
                    (bluetoothEnabled ? "ENABLED" : "DISABLED"));

            if (bluetoothEnabled) {
                OALog.sendTestLogs("Bluetooth", "SUCCESS: Bluetooth is enabled. Notifying test status as SUCCESS.");
                reportStatus(HealthCheckStatus.SUCCESS);
            } else {
                OALog.sendTestLogs("Bluetooth", "WARNING: Bluetooth is disabled. Displaying Bluetooth alert.");
                showBluetoothAlert();
            }
        }
        // Logged even while the dialog is still open; in that case the result is written later, by
        // a dialog button or an EventBus event.
        OALog.sendTestLogs("Bluetooth", "END: Completed Bluetooth health check.");
    }

    private void reportStatus(HealthCheckStatus status) {
        OALog.sendTestLogs("Bluetooth", "START: Notifying test status with status code: " + status);

        // Each recorded case passes the same status string to recordResult and updateTest. FAILED
        // and RESULT_NOT_AVAILABLE also record the outcome in OALog, and other values write
        // nothing.
        switch (status) {
            case FAILED:
                OALog.recordTestFailed("Bluetooth");
                updateTest(recordResult(selectedTest, "result_fail"), "result_fail");
                break;
            case RESULT_NOT_AVAILABLE:
                OALog.recordTestNotAvailable("Bluetooth");
                updateTest(recordResult(selectedTest, "result_not_available"), "result_not_available");
                break;
            case SUCCESS:
                OALog.sendTestLogs("Bluetooth", "INFO: Test status set to SUCCESS.");
                updateTest(recordResult(selectedTest, "result_pass"), "result_pass");
                break;
            case RESULT_SKIPPED:
                OALog.sendTestLogs("Bluetooth", "INFO: Test status set to RESULT_SKIPPED.");
                updateTest(recordResult(selectedTest, "result_skipped"), "result_skipped");
                break;
            default:
                OALog.sendTestLogs("Bluetooth", "WARNING: Unknown HealthCheckStatus: " + status);
        }

        OALog.sendTestLogs("Bluetooth", "END: Completed test status notification with status: " + status);
    }

    private MhcSelectedTestsEntity recordResult(MhcSelectedTestsEntity selectedTest, String healthCheckStatus) {
        JSONObject detailJson = new JSONObject();
        try {
            // Running time comes from the base class's shared static start, so it counts from when
            // the last test object was constructed.
            detailJson.put("testRunningTime", String.valueOf(getTestRunningTime()));
            detailJson.put("testResult", healthCheckStatus);
            detailJson.put("testDate", new Date().getTime());

        } catch (JSONException e) {
            OALog.printStackTrace(e);
        }
        // Edits the caller's entity in place and returns it for saving.
        selectedTest.setTestComponentStatus(healthCheckStatus);
        selectedTest.setTestcomponentdetail(detailJson.toString());
        return selectedTest;
    }

    /**
     * Delivered on the main thread, so reportStatus and its logging run there while the database
     * write still goes to the database thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LiveActions actions) {
        try {
            switch (actions.getLiveActionEvent()) {
                case BLUETOOTH_ENABLED:
                    reportStatus(HealthCheckStatus.SUCCESS);
                    // Unsubscribing after the first decisive event keeps later Bluetooth toggles
                    // from overwriting the stored result.
                    EventBus.getDefault().unregister(this);
                    break;

                case BLUETOOTH_DISABLED:
                    reportStatus(HealthCheckStatus.FAILED);
                    EventBus.getDefault().unregister(this);
                    break;

                // Other live actions are ignored, and the subscription stays active until an
                // enable or disable event arrives.
                default:
                    break;
            }
        } catch (Exception ex) {
            OALog.printStackTrace(ex);
        }
    }


    public void showBluetoothAlert() {
        GaldeDexDialogFragment dialogFragment = new GaldeDexDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("dialog_title", "Warning!");
        String desc = "You need to turn on your device\u2019s Bluetooth to pass the test successfully";
        bundle.putString("dialog_description", desc);
        bundle.putString("dialog_positive_button_text", "Go to Settings");
        bundle.putString("dialog_negative_button_text", "Skip test");
        bundle.putBoolean("is_hide_dialog_cross_img", true);
        dialogFragment.setArguments(bundle);
        // Neither the back button nor a tap outside dismisses the dialog, so the user must pick
        // one of the two buttons.
        dialogFragment.setCancelable(false);
        dialogFragment.setCanceledOnTouchOutside(false);
        dialogFragment.setListener(new DialogFragmentClickListener() {
            @Override
            public void onNegativeButtonClick() {
                MhcUtils.isFromBluetoothSetting = false;
                reportStatus(HealthCheckStatus.RESULT_SKIPPED);
            }

            @Override
            public void onPositiveButtonClick() {
                // Subscribing before opening settings ensures that the enable or disable event
                // raised while the user is in settings is received.
                EventBus.getDefault().register(BluetoothHealthCheckTest.this);
                MhcUtils.isFromBluetoothSetting = true;
                Intent intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
                activity.startActivity(intent);
            }
        });

        dialogFragment.show(activity.getSupportFragmentManager(), "dialogFragment");
    }

}
