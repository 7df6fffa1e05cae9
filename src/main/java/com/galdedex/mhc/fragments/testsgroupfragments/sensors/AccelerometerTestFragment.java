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
import com.galdedex.mhc.interfaces.AccelerometerListener;
import com.galdedex.mhc.mhcdb.DbQueryExecutors;
import com.galdedex.mhc.mhcdb.MhcDataRepository;
import com.galdedex.mhc.mhcdb.dbentities.MhcSelectedTestsEntity;
import com.galdedex.mhc.mhcmodels.mhcresultmodels.AccelerometerTestResultModel;
import com.galdedex.mhc.mhcutils.MhcUtils;

import java.util.Date;

import org.json.JSONObject;

/**
 * Shake test: a shake passes, no accelerometer is not available, and a 15-second timeout opens
 * the retry screen.
 */
public class AccelerometerTestFragment extends BaseFragment implements AccelerometerListener {

    private MhcDataRepository dataRepository;
    private int testId;
    private TextView timerText;
    private RelativeLayout successLayout;
    private CountDownTimer countDownTimer;
    private long startTime;
    private Accelerometer accelerometer;
    private TestExecutorActivity executorActivity;
    private AccelerometerTestResultModel resultModel;
    MhcSelectedTestsEntity selectedTest;
    Handler handler;

    @Override
    protected View getContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        handler = new Handler();
        executorActivity = (TestExecutorActivity) getActivity();
        dataRepository = MhcUtils.getMhcTestRepository(executorActivity);
        testId = getArguments().getInt("key_mhc_test_id");
        startTime = System.currentTimeMillis();
        DbQueryExecutors.getInstance().dbOperationThread().execute(() ->
                selectedTest = dataRepository.getAppDatabase().mhcSelectedTestsEntityDao().getProvidedTest(testId));
        return inflater.inflate(R.layout.fragment_accelerometer_test, container, false);
    }

    @Override
    protected void initLayout(View layoutView) {
        resultModel = new AccelerometerTestResultModel();
        accelerometer = new Accelerometer(executorActivity);
        accelerometer.setListener(this);
        timerText = layoutView.findViewById(R.id.txt_timer);
        successLayout = layoutView.findViewById(R.id.rl_success);
    }

    @Override
    public void onResume() {
        super.onResume();
        accelerometer.start();
        startCountdown();
    }

    @Override
    public void onPause() {
        super.onPause();
        stopSensorAndTimer();
        handler.removeCallbacksAndMessages(null);
    }

    private void startCountdown() {
        timerText.setVisibility(View.VISIBLE);
        countDownTimer = new CountDownTimer(15000, 1000) {
            public void onTick(long millisUntilFinished) {
                long timerVal = millisUntilFinished / 1000;
                if (timerVal != 0) {
                    timerText.setText(String.valueOf(timerVal) + "s");
                }
            }

            public void onFinish() {
                timerText.setVisibility(View.INVISIBLE);
                stopSensorAndTimer();
                MhcFlowRetryFragment retryFragment = MhcFlowRetryFragment.getInstance(selectedTest.getTestId(), selectedTest.getTestName());
                replaceFragmentWithoutBackStack(R.id.test_fragment_container, retryFragment);
            }
        };
        countDownTimer.start();
    }

    private void stopSensorAndTimer() {
        accelerometer.stop();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Stores the result on the database thread and closes the activity a second later.
     */
    private void recordTestResult(String resultStatus) {
        stopSensorAndTimer();
        timerText.setVisibility(View.INVISIBLE);
        if ("result_pass".equals(resultStatus)) {
            successLayout.setVisibility(View.VISIBLE);
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("testResult", resultStatus);
            jsonObject.put("testRunningTime", String.valueOf(System.currentTimeMillis() - startTime));
            jsonObject.put("testDate", new Date().getTime());
            jsonObject.put("shakeForce", resultModel.getShakeForce());
        } catch (Exception e) {
            OALog.printStackTrace(e);
        }
        DbQueryExecutors.getInstance().dbOperationThread().execute(() -> {
            selectedTest.setTestDone(true);
            selectedTest.setTestStatusKey(resultStatus);
            selectedTest.setTestComponentStatus(resultStatus);
            selectedTest.setTestcomponentdetail(jsonObject.toString());
            dataRepository.getAppDatabase().mhcSelectedTestsEntityDao().update(selectedTest);
        });
        handler.postDelayed(() -> executorActivity.finish(), 1000);
    }

    @Override
    public void onShake(float force) {
        resultModel.setShakeForce(force);
        recordTestResult("result_pass");
    }

    @Override
    public void onSensorNotPresent() {
        OALog.recordTestNotAvailable("Accelerometer");
        recordTestResult("result_not_available");
    }

    @Override
    public void onFingerprintNotConfigured() {
        //nothing to do
    }
}
