/*
 * Judges SIM and cellular signal health and records a pass, fail, not-available or skipped result.
 * startHealthCheck asks ConnectivityUtils whether the mobile network works. If it does not, a
 * dialog lets the user skip the test or open airplane-mode settings; the second choice registers
 * for EventBus LiveActions, and the next network event decides the result. If it works, the SIM
 * state picks the path: absent or unrecognised states report not available, and locked or ready
 * states check permission and signal strength. An unknown state waits for a signal-strength
 * callback. Verdicts reach updateTest through notifyTestStatus.
 */
package com.galdedex.mhc.fragments.testsgroupfragments.other;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.CellSignalStrengthCdma;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthWcdma;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

import com.galdedex.assistmanager.customviews.GaldeDexDialogFragment;
import com.galdedex.assistmanager.listeners.DialogFragmentClickListener;
import com.galdedex.assistmanager.liveactions.LiveActions;
import com.galdedex.assistmanager.networkmanager.utils.ConnectivityUtils;
import com.galdedex.assistmanager.utils.logutil.OALog;
import com.galdedex.mhc.activities.TestExecutorActivity;
import com.galdedex.mhc.mhcconstants.HealthCheckStatus;
import com.galdedex.mhc.mhcdb.dbentities.MhcSelectedTestsEntity;
import com.galdedex.mhc.mhcutils.MhcUtils;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class SimHealthCheckTest extends BaseHealthCheckTest {

    private final MhcSelectedTestsEntity testEntity;
    private final Context context;
    /**
     * The constructor casts the Context, so it must be a TestExecutorActivity or a
     * ClassCastException is thrown. The activity shows the dialog and starts the settings screen.
     */
    private TestExecutorActivity activity;
    TelephonyManager telephonyManager;

    /**
     * One listener instance is shared by checkSimState and checkPermissionAndSignal. It
     * unregisters itself after its first callback, so each registration produces at most one
     * result.
     */
    private CustomPhoneStateListener phoneStateListener;


    public SimHealthCheckTest(MhcSelectedTestsEntity testEntity, Context c) {
        super(c);
        this.testEntity = testEntity;
        this.context = c;
        activity = (TestExecutorActivity) c;
        telephonyManager = (TelephonyManager) c.getSystemService(Context.TELEPHONY_SERVICE);
        phoneStateListener = new CustomPhoneStateListener(c);
    }

    private void checkSimState() {
        OALog.sendTestLogs("SIM", "START: Checking extra details related to SIM state.");

        int simState = telephonyManager.getSimState();
        OALog.sendTestLogs("SIM", "INFO: Retrieved SIM state: " + simState);

        switch (simState) {
            case TelephonyManager.SIM_STATE_ABSENT:
                OALog.sendTestLogs("SIM", "INFO: SIM state - ABSENT. Notifying test status as NOT AVAILABLE.");
                notifyTestStatus(HealthCheckStatus.RESULT_NOT_AVAILABLE);
                break;

            // NETWORK_LOCKED, PIN_REQUIRED and PUK_REQUIRED are handled like READY. Each goes on
            // to the permission and signal check instead of reporting not available.
            case TelephonyManager.SIM_STATE_NETWORK_LOCKED:
                OALog.sendTestLogs("SIM", "INFO: SIM state - NETWORK_LOCKED. Proceeding with signal strength check.");
                checkPermissionAndSignal();
                break;

            case TelephonyManager.SIM_STATE_PIN_REQUIRED:
                OALog.sendTestLogs("SIM", "INFO: SIM state - PIN_REQUIRED. Proceeding with signal strength check.");
                checkPermissionAndSignal();
                break;

            case TelephonyManager.SIM_STATE_PUK_REQUIRED:
                OALog.sendTestLogs("SIM", "INFO: SIM state - PUK_REQUIRED. Proceeding with signal strength check.");
                checkPermissionAndSignal();
                break;

            case TelephonyManager.SIM_STATE_READY:
                OALog.sendTestLogs("SIM", "INFO: SIM state - READY. Checking permissions and proceeding accordingly.");
                checkPermissionAndSignal();
                break;

            case TelephonyManager.SIM_STATE_UNKNOWN:
                OALog.sendTestLogs("SIM", "INFO: SIM state - UNKNOWN. Listening for signal strengths.");
                // No result is reported here. The verdict arrives later, asynchronously, in
                // onSignalStrengthsChanged.
                telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
                break;

            default:
                // Covers every state not listed above, such as SIM_STATE_NOT_READY, and reports it
                // as not available.
                OALog.sendTestLogs("SIM", "WARNING: SIM state - UNKNOWN STATE (" + simState + "). Notifying test status as NOT AVAILABLE.");
                notifyTestStatus(HealthCheckStatus.RESULT_NOT_AVAILABLE);
                break;
        }

        OALog.sendTestLogs("SIM", "END: Completed checking extra details.");
    }

    private class CustomPhoneStateListener extends PhoneStateListener {
        Context context;
        public String tag = "CustomPhoneStateListener";

        public CustomPhoneStateListener(Context context) {
            this.context = context;
        }

        @Override
        public void onSignalStrengthsChanged(SignalStrength signalStrength) {
            OALog.sendTestLogs("SIM", "START: Signal strength change detected.");
            OALog.sendTestLogs("SIM", "INFO: Received signal strength: " + signalStrength);

            super.onSignalStrengthsChanged(signalStrength);
            // SignalStrength.getLevel returns 0 to 4, where 0 means none or unknown. So level 2
            // reports SUCCESS, while level 0 or a null argument reports RESULT_NOT_AVAILABLE.
            if (signalStrength != null && signalStrength.getLevel() > 0) {
                OALog.sendTestLogs("SIM", "INFO: Valid signal strength detected (level: " + signalStrength.getLevel() + "). Notifying SUCCESS status.");
                notifyTestStatus(HealthCheckStatus.SUCCESS);
            } else {
                OALog.sendTestLogs("SIM", "WARNING: Invalid or weak signal strength detected. Notifying RESULT_NOT_AVAILABLE status.");
                notifyTestStatus(HealthCheckStatus.RESULT_NOT_AVAILABLE);
            }

            try {
                OALog.sendTestLogs("SIM", "INFO: Stopping signal strength listener.");
                // Stops further callbacks so that later strength changes cannot call
                // notifyTestStatus again and overwrite the stored result. A failure to stop is
                // only logged.
                telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
            } catch (Exception e) {
                OALog.sendTestLogs("SIM", "ERROR: Exception occurred while stopping signal strength listener. Message: " + e.getMessage());
            }

            OALog.sendTestLogs("SIM", "END: Completed signal strength change handling.");
        }
    }

    /**
     * Walks every cell from getAllCellInfo and overwrites dbm for each recognised cell type, so
     * the last recognised cell decides the result. An unrecognised cell type leaves dbm unchanged.
     * Any exception, such as one from a null list, is caught and reported as FAILED.
     */
    private void calculateDbm(TelephonyManager telephonyManager) {
        OALog.sendTestLogs("SIM", "START: Calculating dBm value for network signal.");

        try {
            int dbm = 0;

            OALog.sendTestLogs("SIM", "INFO: API level >= JELLY_BEAN_MR2. Retrieving cell info list.");

            List<CellInfo> cellInfoList = telephonyManager.getAllCellInfo();

            // An empty list skips the loop, leaving dbm at 0, which reports FAILED below.
            for (CellInfo cellInfo : cellInfoList) {
                OALog.sendTestLogs("SIM", "INFO: Processing CellInfo object: " + cellInfo.getClass().getSimpleName());

                if (cellInfo instanceof CellInfoGsm) {
                    CellSignalStrengthGsm gsmSignalStrength = ((CellInfoGsm) cellInfo).getCellSignalStrength();
                    dbm = gsmSignalStrength.getDbm();
                    OALog.sendTestLogs("SIM", "INFO: GSM signal strength (dBm): " + dbm);

                    if (dbm > 0) {
                        // A positive dBm is not a valid reading, so it is replaced by the negated
                        // signal level when the level is above 0, and by 0 otherwise. For example,
                        // dBm 5 with level 3 becomes -3 and passes; with level 0 it becomes 0 and
                        // fails. The same rule is repeated for CDMA, LTE and WCDMA.
                        dbm = gsmSignalStrength.getLevel() > 0 ? -gsmSignalStrength.getLevel() : 0;
                        OALog.sendTestLogs("SIM", "INFO: Adjusted GSM signal strength: " + dbm);
                    }
                } else if (cellInfo instanceof CellInfoCdma) {
                    CellSignalStrengthCdma cdmaSignalStrength = ((CellInfoCdma) cellInfo).getCellSignalStrength();
                    dbm = cdmaSignalStrength.getDbm();
                    OALog.sendTestLogs("SIM", "INFO: CDMA signal strength (dBm): " + dbm);

                    if (dbm > 0) {
                        dbm = cdmaSignalStrength.getLevel() > 0 ? -cdmaSignalStrength.getLevel() : 0;
                        OALog.sendTestLogs("SIM", "INFO: Adjusted CDMA signal strength: " + dbm);
                    }
                } else if (cellInfo instanceof CellInfoLte) {
                    CellSignalStrengthLte lteSignalStrength = ((CellInfoLte) cellInfo).getCellSignalStrength();
                    dbm = lteSignalStrength.getDbm();
                    OALog.sendTestLogs("SIM", "INFO: LTE signal strength (dBm): " + dbm);

                    if (dbm > 0) {
                        dbm = lteSignalStrength.getLevel() > 0 ? -lteSignalStrength.getLevel() : 0;
                        OALog.sendTestLogs("SIM", "INFO: Adjusted LTE signal strength: " + dbm);
                    }
                } else if (cellInfo instanceof CellInfoWcdma) {
                    CellSignalStrengthWcdma wcdmaSignalStrength = ((CellInfoWcdma) cellInfo).getCellSignalStrength();
                    dbm = wcdmaSignalStrength.getDbm();
                    OALog.sendTestLogs("SIM", "INFO: WCDMA signal strength (dBm): " + dbm);

                    if (dbm > 0) {
                        dbm = wcdmaSignalStrength.getLevel() > 0 ? -wcdmaSignalStrength.getLevel() : 0;
                        OALog.sendTestLogs("SIM", "INFO: Adjusted WCDMA signal strength: " + dbm);
                    }
                } else {
                    OALog.sendTestLogs("SIM", "WARNING: Unknown CellInfo type encountered.");
                }
            }

            // Only a negative value passes. For example, an LTE reading of -95 reports SUCCESS,
            // while 0 reports FAILED.
            if (dbm < 0) {
                OALog.sendTestLogs("SIM", "SUCCESS: dBm value is negative (" + dbm + "). Indicating good signal strength.");
                notifyTestStatus(HealthCheckStatus.SUCCESS);
            } else {
                OALog.sendTestLogs("SIM", "FAILURE: dBm value is non-negative (" + dbm + "). Indicating poor signal strength.");
                notifyTestStatus(HealthCheckStatus.FAILED);
            }

        } catch (Exception e) {
            OALog.sendTestLogs("SIM", "ERROR: Exception occurred while calculating dBm. Message: " + e.getMessage());
            notifyTestStatus(HealthCheckStatus.FAILED);
        }

        OALog.sendTestLogs("SIM", "END: Completed dBm value calculation.");
    }

    /**
     * With ACCESS_FINE_LOCATION granted, dBm is computed directly only when the cell list is
     * non-null and the API level is below 28. On API 28 and above, or when the list is null, the
     * shared listener is registered and the result arrives later. Without the permission,
     * calculateDbm still runs, and any exception there becomes FAILED.
     */
    private void checkPermissionAndSignal() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            OALog.sendTestLogs("SIM", "INFO: Permission ACCESS_FINE_LOCATION granted.");

            int apiSDK = Build.VERSION.SDK_INT;
            OALog.sendTestLogs("SIM", "INFO: API level >= JELLY_BEAN_MR1 detected. Checking cell info.");

            // getAllCellInfo is queried here and again inside calculateDbm, so the list checked
            // here may differ from the one that is measured.
            if (telephonyManager.getAllCellInfo() != null && apiSDK < 28) {
                OALog.sendTestLogs("SIM", "INFO: Cell info available. Proceeding to get dBm.");
                calculateDbm(telephonyManager);
            } else {
                OALog.sendTestLogs("SIM", "INFO: No cell info available or API >= P. Listening for signal strengths.");
                telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
            }
        } else {
            OALog.sendTestLogs("SIM", "WARNING: Permission ACCESS_FINE_LOCATION not granted. Proceeding to get dBm.");
            calculateDbm(telephonyManager); // Continue even if the permission is not granted
        }
    }


    /**
     * Maps each HealthCheckStatus to its result string and stores it through buildTestResult and
     * updateTest. FAILED and RESULT_NOT_AVAILABLE are also recorded via OALog. Any other status is
     * only logged and nothing is stored. Each call overwrites the entity's previous status.
     */
    private void notifyTestStatus(HealthCheckStatus status) {
        OALog.sendTestLogs("SIM", "START: Notifying test status with status code: " + status);

        switch (status) {
            case SUCCESS:
                OALog.sendTestLogs("SIM", "INFO: Test status set to SUCCESS.");
                updateTest(buildTestResult(testEntity, "result_pass"), "result_pass");
                break;

            case FAILED:
                OALog.recordTestFailed("SIM");
                updateTest(buildTestResult(testEntity, "result_fail"), "result_fail");
                break;

            case RESULT_NOT_AVAILABLE:
                OALog.recordTestNotAvailable("SIM");
                updateTest(buildTestResult(testEntity, "result_not_available"), "result_not_available");
                break;

            case RESULT_SKIPPED:
                OALog.sendTestLogs("SIM", "INFO: Test status set to RESULT_SKIPPED.");
                updateTest(buildTestResult(testEntity, "result_skipped"), "result_skipped");
                break;

            default:
                OALog.sendTestLogs("SIM", "WARNING: Unknown HealthCheckStatus: " + status);
                break;
        }

        OALog.sendTestLogs("SIM", "END: Completed test status notification with status: " + status);
    }

    /**
     * Writes the running time, the status string and the current epoch milliseconds into a JSON
     * object. A JSONException is only logged, and the partial JSON is still stored. The entity
     * passed in is modified and returned.
     */
    private MhcSelectedTestsEntity buildTestResult(MhcSelectedTestsEntity testEntity, String status) {
        JSONObject testResult = new JSONObject();
        try {
            testResult.put("testRunningTime", String.valueOf(getTestRunningTime()));
            testResult.put("testResult", status);
            testResult.put("testDate", new Date().getTime());
        } catch (JSONException e) {
            OALog.printStackTrace(e);
        }
        testEntity.setTestComponentStatus(status);
        String jsonStr = testResult.toString();
        testEntity.setTestcomponentdetail(jsonStr);
        return testEntity;
    }

    private void runSimTest() {
        OALog.sendTestLogs("SIM", "START: Initiating SIM test.");

        // The network check decides the branch. A working network goes straight to the SIM-state
        // checks; otherwise the user must choose in the dialog before any result exists.
        boolean result = ConnectivityUtils.isMobileCellNetworkWorking(context);
        OALog.sendTestLogs("SIM", "INFO: Mobile cell network working status: " + (result ? "WORKING" : "NOT WORKING"));
        if (result) {
            OALog.sendTestLogs("SIM", "ACTION: Network is working. Proceeding to check extra details.");
            checkSimState();
        } else {
            OALog.sendTestLogs("SIM", "ACTION: Network is not working. Displaying network alert.");
            showNetworkAlert();
        }

        OALog.sendTestLogs("SIM", "END: Completed SIM test initiation.");
    }


    /**
     * Receives events only after the dialog's positive button registers this object, and runs on
     * the main thread. The first working or not-working event sets the result and unregisters, so
     * later events cannot update the test again. Other events are ignored and leave the
     * registration in place. Exceptions are logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LiveActions message) {
        try {
            switch (message.getLiveActionEvent()) {
                case CELL_NETWORK_WORKING:
                    OALog.sendTestLogs("SIM", "INFO: Event - CELL_NETWORK_WORKING. Notifying SUCCESS status and unregistering EventBus.");
                    notifyTestStatus(HealthCheckStatus.SUCCESS);
                    EventBus.getDefault().unregister(this);
                    break;
                case CELL_NETWORK_NOT_WORKING:
                    OALog.sendTestLogs("SIM", "INFO: Event - CELL_NETWORK_NOT_WORKING. Notifying FAILED status and unregistering EventBus.");
                    notifyTestStatus(HealthCheckStatus.FAILED);
                    EventBus.getDefault().unregister(this);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            OALog.printStackTrace(e);
        }
    }

    /**
     * The dialog cannot be cancelled and hides its close image, so the test proceeds only through
     * one of the two buttons.
     */
    public void showNetworkAlert() {
        OALog.sendTestLogs("SIM", "START: Showing network alert dialog.");

        GaldeDexDialogFragment dialogFragment = new GaldeDexDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("dialog_title", "Warning!");
        bundle.putString("dialog_description", "Your device should have network coverage and not be in airplane mode to pass the test successfully");
        bundle.putString("dialog_positive_button_text", "Go to Settings");
        bundle.putString("dialog_negative_button_text", "Skip test");
        bundle.putBoolean("is_hide_dialog_cross_img", true);
        dialogFragment.setArguments(bundle);
        dialogFragment.setCancelable(false);
        dialogFragment.setCanceledOnTouchOutside(false);
        dialogFragment.setListener(new DialogFragmentClickListener() {
            @Override
            public void onNegativeButtonClick() {
                OALog.sendTestLogs("SIM", "ACTION: User clicked 'Skip test'.");
                // The shared flag is cleared because the user stays in the app and skips, and the
                // test is marked RESULT_SKIPPED.
                MhcUtils.isFromNetworkSetting = false;
                notifyTestStatus(HealthCheckStatus.RESULT_SKIPPED);
            }

            @Override
            public void onPositiveButtonClick() {
                // Registration happens before the settings screen opens, so network events posted
                // while the user is away reach onMessageEvent. The shared flag records that the
                // user went to network settings.
                EventBus.getDefault().register(SimHealthCheckTest.this);
                MhcUtils.isFromNetworkSetting = true;
                OALog.sendTestLogs("SIM", "ACTION: User clicked 'Go to Settings'.");
                Intent intent = new Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS);
                activity.startActivity(intent);
            }
        });
        dialogFragment.show(activity.getSupportFragmentManager(), "dialogFragment");
    }


    @Override
    public void startHealthCheck() {
        runSimTest();
    }
}
