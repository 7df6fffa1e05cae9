/*
 * Runs the charging hardware check. Once the selected-test row for the given id loads, it passes
 * at once if the device is on AC or USB power. Otherwise it waits for a power-connected broadcast,
 * and after ten seconds it swaps in the retry screen. A pass goes through showResult, which shows
 * the success view, writes the result on the database executor and closes the activity a second
 * later. getContentView must run before initLayout because it fills the activity, repository and
 * test id that the observer uses.
 */
package com.galdedex.mhc.fragments.testsgroupfragments.hardware;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.lifecycle.LiveData;

import com.galdedex.assistmanager.baseui.BaseFragment;
import com.galdedex.assistmanager.utils.logutil.OALog;
import com.galdedex.mhc.R;
import com.galdedex.mhc.activities.TestExecutorActivity;
import com.galdedex.mhc.fragments.MhcFlowRetryFragment;
import com.galdedex.mhc.mhcdb.DbQueryExecutors;
import com.galdedex.mhc.mhcdb.MhcDataRepository;
import com.galdedex.mhc.mhcdb.dbentities.MhcSelectedTestsEntity;
import com.galdedex.mhc.mhcmodels.mhcresultmodels.BatteryTestResultModel;
import com.galdedex.mhc.mhcutils.MhcUtils;

import java.util.Date;

import org.json.JSONObject;

public class ChargingTestFragment extends BaseFragment {

    private TestExecutorActivity activity;
    private RelativeLayout successLayout;
    private LinearLayout loaderLayout;
    private MhcDataRepository repository;
    private int testId;
    private LiveData<MhcSelectedTestsEntity> testLiveData;
    Handler handler;
    MhcSelectedTestsEntity selectedTest;
    private CountDownTimer retryTimer;
    private BatteryTestResultModel batteryTestResult;
    /**
     * startTime is taken when the view is created, so the saved running time covers the row load
     * as well as the power wait.
     */
    private long startTime, endTime;
    private final BroadcastReceiver powerReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(Intent.ACTION_POWER_CONNECTED)) {
                showResult("result_pass");
            }
        }
    };

    @Override
    protected View getContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        activity = (TestExecutorActivity) getActivity();
        handler = new Handler();
        repository = MhcUtils.getMhcTestRepository(activity);
        // Arguments must carry the test id under the key that ChargingHealthCheckTest puts in the
        // bundle.
        testId = getArguments().getInt("key_mhc_test_id");
        startTime = System.currentTimeMillis();
        return layoutInflater.inflate(R.layout.fragment_charging_test, viewGroup, false);
    }

    @Override
    protected void initLayout(View view) {
        batteryTestResult = new BatteryTestResultModel();
        successLayout = view.findViewById(R.id.rl_success);
        loaderLayout = view.findViewById(R.id.ll_circle_loader);
        testLiveData = repository.getAppDatabase().mhcSelectedTestsEntityDao().getProvidedTestLiveData(testId);
        // The observer is bound to the activity's lifecycle, not the fragment's, so
        // stopObservingTest removes it using the same owner.
        testLiveData.observe(activity, mhcSelectedTestsEntity -> {
            onTestLoaded(mhcSelectedTestsEntity);
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A failure while detaching the observer or receiver is swallowed, so the timer and
        // handler cleanup below still runs.
        try {
            stopObservingTest();
            unregisterPowerReceiver();
        } catch (Exception e) {
        }
        if (retryTimer != null) {
            retryTimer.cancel();
        }
        if (handler != null) {
            handler.removeCallbacks(null);
        }
    }

    void startPowerCheck() {
        // When power is already present, neither the receiver nor the timer is set up, so a later
        // unregister has to tolerate a receiver that was never registered.
        if (!isConnected(activity)) {
            // Register the power receiver to listen for power connection events
            activity.registerReceiver(powerReceiver, new IntentFilter(Intent.ACTION_POWER_CONNECTED));
            startRetryTimer();
        } else {
            showResult("result_pass");
        }
    }

    private void stopObservingTest() {
        if (testLiveData != null && testLiveData.hasObservers()) {
            testLiveData.removeObservers(activity);
        }
    }

    private void onTestLoaded(MhcSelectedTestsEntity mhcSelectedTest) {
        // A null row means no test exists for this id, so the activity is closed. A found row
        // stops observation, so later changes to that row, including the update from saveResult,
        // do not start the check again.
        if (mhcSelectedTest != null) {
            stopObservingTest();
            selectedTest = mhcSelectedTest;
            startPowerCheck();
        } else {
            activity.finish();
        }
    }


    // Check if the device is connected to a power source
    public static boolean isConnected(Context context) {
        // Register the receiver to get the current battery status
        Intent intent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // Passing a null receiver only reads the sticky battery-status intent and registers
        // nothing. EXTRA_PLUGGED falls back to -1 when it is absent.
        int plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
        // Only AC and USB count as connected. Any other plug value, including wireless or the -1
        // fallback, returns false.
        return plugged == BatteryManager.BATTERY_PLUGGED_AC || plugged == BatteryManager.BATTERY_PLUGGED_USB;
    }

    private void saveResult(String result) {
        endTime = System.currentTimeMillis();
        // Elapsed milliseconds since view creation: created at 1000 and finished at 4500 gives
        // "3500", stored as a string.
        long totalTime = endTime - startTime;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("testResult", result);
            jsonObject.put("testRunningTime", String.valueOf(totalTime));
            jsonObject.put("testDate", new Date().getTime());
            selectedTest.setTestStatusKey(result);
            selectedTest.setTestComponentStatus(result);
            selectedTest.setTestcomponentdetail(jsonObject.toString());
            selectedTest.setTestDone(true);
            // selectedTest is the row captured in onTestLoaded. It is changed in place, marked
            // done and written back.
            repository.getAppDatabase().mhcSelectedTestsEntityDao().update(selectedTest);
        } catch (Exception ex) {
            OALog.printStackTrace(ex);
        }
    }

    // Show Result
    private void showResult(String result) {
        loaderLayout.setVisibility(View.INVISIBLE);
        if (result.equalsIgnoreCase("result_pass")) {
            successLayout.setVisibility(View.VISIBLE);
        }
        // The write runs on the executor's database thread, not the main thread. The result string
        // is captured by the lambda.
        DbQueryExecutors.getInstance().dbOperationThread().execute(() -> {
            saveResult(result);
        });
        // The one-second delay keeps the success view on screen before the whole test activity
        // finishes.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getTestActivity() != null) {
                    getTestActivity().finish();
                }
            }
        }, 1000);
    }

    private TestExecutorActivity getTestActivity() {
        return this.activity;
    }

    private void startRetryTimer() {
        // Ten seconds in total, with one-second ticks that do nothing, so only onFinish matters.
        retryTimer = new CountDownTimer(10000, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                // onTestLoaded sets selectedTest before startPowerCheck can start this timer, so
                // its id and name are available here.
                MhcFlowRetryFragment mhcFlowRetryFragment = MhcFlowRetryFragment.getInstance(selectedTest.getTestId(), selectedTest.getTestName());
                replaceFragmentWithoutBackStack(R.id.test_fragment_container, mhcFlowRetryFragment);
            }
        };
        retryTimer.start();
    }

    private void unregisterPowerReceiver() {
        if (powerReceiver != null) {
            try {
                // Unregistering a receiver that was never registered throws
                // IllegalArgumentException, and that is ignored here.
                activity.unregisterReceiver(powerReceiver);
            } catch (Exception ignored) {

            }
        }
    }
}
