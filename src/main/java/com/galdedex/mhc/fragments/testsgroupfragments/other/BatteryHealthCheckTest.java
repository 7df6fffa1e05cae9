/*
 * Runs a one-shot battery check and saves pass or fail to the selected test record.
 * startHealthCheck registers a receiver for the battery-changed broadcast, which is sticky, so the
 * receiver is called with the current battery state right away. onReceive fills the result model
 * and picks a status from voltage and health. It records that status through notifyStatus and
 * recordResult, then unregisters itself so only one reading is judged.
 */
package com.galdedex.mhc.fragments.testsgroupfragments.other;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.galdedex.assistmanager.utils.logutil.OALog;
import com.galdedex.mhc.R;
import com.galdedex.mhc.mhcconstants.HealthCheckStatus;
import com.galdedex.mhc.mhcdb.dbentities.MhcSelectedTestsEntity;
import com.galdedex.mhc.mhcmodels.mhcresultmodels.BatteryTestResultModel;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class BatteryHealthCheckTest extends BaseHealthCheckTest {

    private final MhcSelectedTestsEntity selectedTest;
    private BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int voltage;
            intent.getIntExtra(
                    BatteryManager.EXTRA_STATUS, 0);
            // A missing extra yields 0, which fails the voltage check below.
            voltage = intent.getIntExtra(
                    BatteryManager.EXTRA_VOLTAGE, 0);
            readBatteryInfo(intent);
            // voltage is an int, so readings of 3 and above pass this check; 0, 1 and 2, including
            // a missing extra, go to FAILED.
            if (voltage > 2.8) {
                int health = intent.getIntExtra(
                        BatteryManager.EXTRA_HEALTH, 0);
                // Only BATTERY_HEALTH_GOOD passes and the six listed problem states fail; a health
                // value matching none of them records nothing, though the receiver is still
                // released.
                if (health == BatteryManager.BATTERY_HEALTH_COLD) {
                    notifyStatus(HealthCheckStatus.FAILED);
                } else if (health
                        == BatteryManager.BATTERY_HEALTH_DEAD) {
                    notifyStatus(HealthCheckStatus.FAILED);
                } else if (health == BatteryManager.BATTERY_HEALTH_GOOD) {
                    notifyStatus(HealthCheckStatus.SUCCESS);
                } else if (health == BatteryManager.BATTERY_HEALTH_OVERHEAT) {
                    notifyStatus(HealthCheckStatus.FAILED);
                } else if (health == BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE) {
                    notifyStatus(HealthCheckStatus.FAILED);
                } else if (health
                        == BatteryManager.BATTERY_HEALTH_UNKNOWN) {
                    notifyStatus(HealthCheckStatus.FAILED);
                } else if (health
                        == BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE) {
                    notifyStatus(HealthCheckStatus.FAILED);
                }
            } else {
                notifyStatus(HealthCheckStatus.FAILED);
            }
            // Unregistering here means the receiver handles a single broadcast.
            releaseReceiver();
        }
    };
    private BatteryTestResultModel resultModel;
    private Context appContext;

    public BatteryHealthCheckTest(MhcSelectedTestsEntity selectedTest, Context context) {
        super(context);
        this.selectedTest = selectedTest;
        appContext = context;
        resultModel = new BatteryTestResultModel();
    }

    private boolean isPlugged(Intent intent) {
        int plugged = intent.getIntExtra(
                BatteryManager.EXTRA_PLUGGED, -1);
        // A missing extra defaults to -1, which matches no plug type and counts as unplugged, as
        // does any other unlisted value.
        return plugged == BatteryManager
                .BATTERY_PLUGGED_AC ||
                plugged == BatteryManager
                        .BATTERY_PLUGGED_USB ||
                plugged == BatteryManager
                        .BATTERY_PLUGGED_WIRELESS;
    }

    /* Record the result for the given HealthCheckStatus. */
    private void notifyStatus(HealthCheckStatus status) {
        // Each recorded case passes the same status string to recordResult and updateTest, so
        // component status and status key agree. FAILED and RESULT_NOT_AVAILABLE are also logged,
        // and other values write nothing.
        switch (status) {
            case FAILED:
                OALog.recordTestFailed("Battery");
                updateTest(recordResult(selectedTest, "result_fail"), "result_fail");
                break;
            case RESULT_NOT_AVAILABLE:
                OALog.recordTestNotAvailable("Battery");
                updateTest(recordResult(selectedTest, "result_not_available"), "result_not_available");
                break;
            case SUCCESS:
                updateTest(recordResult(selectedTest, "result_pass"), "result_pass");
                break;
            case RESULT_SKIPPED:
                updateTest(recordResult(selectedTest, "result_skipped"), "result_skipped");
                break;
            default:
                break;
        }
    }

    private MhcSelectedTestsEntity recordResult(MhcSelectedTestsEntity selectedTest, String healthCheckStatus) {
        JSONObject detailJson = new JSONObject();
        try {
            // Milliseconds since the most recent BaseHealthCheckTest construction, taken from the
            // shared static start time.
            detailJson.put("testRunningTime", String.valueOf(getTestRunningTime()));
            detailJson.put("testResult", healthCheckStatus);
            detailJson.put("testDate", new Date().getTime());

        } catch (JSONException e) {
            // If a put fails, the detail keeps the keys added so far and is still stored below.
            OALog.printStackTrace(e);
        }
        // Changes the passed entity in place and returns the same object for updateTest to save.
        selectedTest.setTestComponentStatus(healthCheckStatus);
        selectedTest.setTestcomponentdetail(detailJson.toString());
        return selectedTest;
    }

    /* Read battery info */
    private void readBatteryInfo(Intent intent) {
        if (null == intent) {
            return;
        }

        /* Get and set all data */
        resultModel.setBatteryVoltage(
                intent.getIntExtra(
                        BatteryManager.EXTRA_VOLTAGE, 0));
        // Temperature arrives in tenths of a degree; the float cast comes before the divide, so
        // 315 becomes 31.5 rather than 31.
        resultModel.setBatteryTemp((float)
                intent.getIntExtra(
                        BatteryManager.EXTRA_TEMPERATURE, 0) / 10);
        resultModel.setBatteryLevel(
                intent.getIntExtra(
                        BatteryManager.EXTRA_LEVEL, 0));

        String isCharging;
        if (isPlugged(intent)) {
            isCharging = appContext.getResources().getString(R.string.charging_test_success_msg);
        } else {
            isCharging = appContext.getResources().getString(R.string.charging_test_unsuccess_msg);
        }

        resultModel.setChargingPortResult(isCharging);
    }

    /* Release battery receiver */
    private void releaseReceiver() {
        if (batteryReceiver != null) {
            appContext.unregisterReceiver(batteryReceiver);
            // Cleared so that a second call does not unregister twice.
            batteryReceiver = null;
        }
    }


    public void cancelHealthCheckProcess() {
        // Sets the inherited cancelled flag.
        cancelled = true;
    }

    /**
     * Registers the receiver for battery change broadcasts.
     */
    void startReceiver() {
        // Registered on the context passed to the constructor, which is also the one
        // releaseReceiver unregisters from.
        appContext.registerReceiver(batteryReceiver, new IntentFilter(
                Intent.ACTION_BATTERY_CHANGED));
    }

    public void startHealthCheck() {
        startReceiver();
    }
}
