/*
 * Runs the proximity sensor check. On view creation it loads the selected test row on the DB
 * thread. On resume it starts the sensor and a 10-second countdown. A sensor callback (a reading
 * or sensor absent) writes a JSON detail of the result model's light and proximity readings into
 * the row, saves it as done on the DB thread and closes the activity one second later. If the
 * countdown ends first, the sensor and timer stop and a retry fragment replaces this one.
 */
package com.galdedex.mhc.fragments.testsgroupfragments.sensors;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galdedex.assistmanager.baseui.BaseFragment;
import com.galdedex.assistmanager.utils.logutil.OALog;
import com.galdedex.mhc.R;
import com.galdedex.mhc.activities.TestExecutorActivity;
import com.galdedex.mhc.fragments.MhcFlowRetryFragment;
import com.galdedex.mhc.interfaces.SensorResultListener;
import com.galdedex.mhc.mhcdb.DbQueryExecutors;
import com.galdedex.mhc.mhcdb.MhcDataRepository;
import com.galdedex.mhc.mhcdb.dbentities.MhcSelectedTestsEntity;
import com.galdedex.mhc.mhcmodels.mhcresultmodels.ProximityTestResultModel;
import com.galdedex.mhc.mhcutils.MhcUtils;

import java.util.Date;

import org.json.JSONObject;

/**
 * Fragment that runs the proximity sensor test with a countdown.
 */
public class ProximityTestFragment extends BaseFragment implements SensorResultListener {
    /****************Start of variable declaration**************/

    private MhcDataRepository dataRepository;
    /**
     * Read from the "key_mhc_test_id" argument and used only to load the matching selected-test
     * row.
     */
    private int testId;
    private TextView timerText;
    private CountDownTimer countDownTimer;

    /**
     * Wall-clock millis: startTime is taken when the view is built and endTime when a result is
     * recorded, and their difference becomes testRunningTime.
     */
    private long startTime, endTime;
    private Proximity proximitySensor;
    private TestExecutorActivity executorActivity;
    private ProximityTestResultModel resultModel;
    private RelativeLayout successLayout;

    /**
     * Loaded asynchronously, so it can still be null when a sensor callback arrives;
     * recordTestResult and onProximityTestResult check for that.
     */
    MhcSelectedTestsEntity selectedTest;
    Handler handler;

    public ProximityTestFragment() {
        // Required empty public constructor
    }

    @Override
    protected View getContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        handler = new Handler();
        executorActivity = (TestExecutorActivity)getActivity();
        dataRepository = MhcUtils.getMhcTestRepository(executorActivity);
        // getArguments() must be set with this key, or this line throws.
        testId = getArguments().getInt("key_mhc_test_id");
        startTime = System.currentTimeMillis();
        // The lookup runs off the calling thread and the view is returned without waiting, so
        // selectedTest stays null until the query finishes.
        DbQueryExecutors.getInstance().dbOperationThread().execute(new Runnable() {
            @Override
            public void run() {
                selectedTest = dataRepository.getAppDatabase().mhcSelectedTestsEntityDao().getProvidedTest(testId);
            }
        });
        return inflater.inflate(R.layout.fragment_proximity_test, container, false);
    }
    @Override
    protected void initLayout(View layoutView) {
        resultModel = new ProximityTestResultModel();
        // The sensor helper fills resultModel, which recordTestResult later serialises;
        // registering this fragment routes onSensorResult and onSensorNotPresent back here.
        proximitySensor = new Proximity(executorActivity, resultModel);
        proximitySensor.setListener(this);
        timerText = layoutView.findViewById(R.id.txt_timer);
        successLayout = layoutView.findViewById(R.id.rl_success);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopping here keeps the countdown from reaching onFinish and swapping fragments while
        // paused; onResume then starts a fresh sensor session and a full new countdown.
        stopSensorAndTimer();
        if (handler != null) {
            handler.removeCallbacks(null);
        }
    }

    /**
     * Shared ending for both sensor callbacks. The success layout appears only if recordTestResult
     * already set the loaded row to result_pass, so a not-available result or a row still loading
     * shows none. The one-second delay keeps the screen visible before the activity finishes.
     */
    public void onProximityTestResult(){
        timerText.setVisibility(View.INVISIBLE);
        if (selectedTest != null && "result_pass".equalsIgnoreCase(selectedTest.getTestStatusKey())) {
            successLayout.setVisibility(View.VISIBLE);
        }
        DbQueryExecutors.getInstance().dbOperationThread().execute(() -> markTestDone());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                stopSensorAndTimer();
                if(executorActivity != null){
                    executorActivity.finish();
                }
            }
        }, 1000);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Relies on initLayout having created proximitySensor.
        proximitySensor.start();
        startCountdown();
    }

    private void startCountdown() {
        timerText.setVisibility(View.VISIBLE);
        // 10000 ms in 1000 ms ticks. For example, millisUntilFinished 4500 gives 4 and shows "4s".
        // Anything under 1000 gives 0, which is skipped, so the last shown value stays.
        countDownTimer = new CountDownTimer(10000, 1000) {
            public void onTick(long millisUntilFinished) {
                long timerVal = (millisUntilFinished / 1000);
                if(timerVal != 0){
                    timerText.setText(String.valueOf(timerVal) + "s");
                }
            }
            // Reached only if no sensor callback stopped the timer first; it builds the retry
            // screen from selectedTest, so the row must have loaded by then.
            public void onFinish() {
                timerText.setVisibility(View.INVISIBLE);
                stopSensorAndTimer();
                if (handler != null) {
                    handler.removeCallbacks(null);
                }
                MhcFlowRetryFragment retryFragment = MhcFlowRetryFragment.getInstance(selectedTest.getTestId(), selectedTest.getTestName());
                ProximityTestFragment.this.replaceFragmentWithoutBackStack(R.id.test_fragment_container, retryFragment);
            }
        };
        countDownTimer.start();
    }

    private void stopSensorAndTimer() {
        // Failures while stopping are logged rather than thrown, so the pause, finish and timeout
        // paths carry on.
        try {
            proximitySensor.stop();
            if(countDownTimer != null){
                countDownTimer.cancel();
            }
        } catch (Exception e) {
            OALog.printStackTrace(e);
        }
    }

    /**
     * Builds the JSON detail from the status, the elapsed time and every reading in resultModel.
     * For example, startTime 1000 and endTime 4500 store testRunningTime as the string "3500",
     * while testDate is stored as a number.
     */
    private void recordTestResult(String resultStatus) {
        endTime = System.currentTimeMillis();
        final long testrunningtime = endTime - startTime;

        JSONObject jsonObject  = new JSONObject();
        try {
            jsonObject.put("testResult", resultStatus);
            jsonObject.put("testRunningTime", String.valueOf(testrunningtime));
            jsonObject.put("isLightSensorPresent", resultModel.isLightSensorPresent());
            jsonObject.put("isProximitySensorPresent", resultModel.isProximitySensorPresent());
            jsonObject.put("lightSensorResult", resultModel.getLightSensorResult());
            jsonObject.put("lightSensorValue", resultModel.getLightSensorValue());
            jsonObject.put("lightSensorMaxValue", resultModel.getLightSensorMaxValue());
            jsonObject.put("proximitySensorResult", resultModel.getProximitySensorResult());
            jsonObject.put("proximitySensorValue", resultModel.getProximitySensorValue());
            jsonObject.put("proximitySensorMaxValue", resultModel.getProximitySensorMaxValue());
            jsonObject.put("testDate", new Date().getTime());

            final String detail = jsonObject.toString();
            // With the row already loaded, the fields are set at once on the calling thread.
            if (selectedTest != null) {
                applyResult(resultStatus, detail);
            } else {
                // The row is still loading; the DB thread applies the result after the load.
                DbQueryExecutors.getInstance().dbOperationThread().execute(() -> applyResult(resultStatus, detail));
            }
        } catch (Exception e) {
            OALog.printStackTrace(e);
        }
    }

    /**
     * Changes only the in-memory entity, putting the status into both status fields;
     * markTestDone's DAO update is what persists it.
     */
    private void applyResult(String resultStatus, String detail) {
        selectedTest.setTestStatusKey(resultStatus);
        selectedTest.setTestComponentStatus(resultStatus);
        selectedTest.setTestcomponentdetail(detail);
    }
    /**
     * Runs on the DB thread and needs selectedTest loaded; the update also saves whatever
     * applyResult set earlier.
     */
    private void markTestDone(){
        selectedTest.setTestDone(true);
        dataRepository.getAppDatabase().mhcSelectedTestsEntityDao().update(selectedTest);
    }

    @Override
    public void onFingerprintNotConfigured() {
        //nothing to do
    }

    /**
     * Records and stores the result, then closes the activity as a pass does.
     */
    @Override
    public void onSensorNotPresent() {
        // Recorded before onProximityTestResult so the row already holds its status when the
        // success check runs.
        recordTestResult("result_not_available");
        OALog.recordTestNotAvailable("Proximity");
        onProximityTestResult();
    }

    @Override
    public void onSensorResult() {
        // Setting result_pass first is what lets onProximityTestResult show the success layout
        // when the row is loaded.
        recordTestResult("result_pass");
        onProximityTestResult();
    }
}
