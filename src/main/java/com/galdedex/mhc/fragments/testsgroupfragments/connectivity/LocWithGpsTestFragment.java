/*
 * Runs a location check for one selected test. An observer on the test's database record starts
 * the run. The last coordinates saved as JSON in preferences are read and range-checked, and the
 * pass or fail outcome is shown. That outcome is written back to the record, with timing and
 * coordinates, on the database executor, and then the hosting activity is closed. A 15-second
 * countdown runs alongside; if it reaches zero first, a retry fragment replaces the screen.
 * getContentView must set activity, dataRepository and testId before initLayout subscribes, and
 * the shared gpsResultModel carries coordinates from evaluation into the saved JSON.
 */
package com.galdedex.mhc.fragments.testsgroupfragments.connectivity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import com.google.gson.Gson;
import com.galdedex.assistmanager.sharedpref.GaldeDexPreferences;
import com.galdedex.assistmanager.utils.logutil.OALog;
import com.galdedex.mhc.R;
import com.galdedex.mhc.activities.TestExecutorActivity;
import com.galdedex.mhc.fragments.MhcFlowRetryFragment;
import com.galdedex.mhc.fragments.testsgroupfragments.MhcBaseFragment;
import com.galdedex.mhc.mhcdb.DbQueryExecutors;
import com.galdedex.mhc.mhcdb.MhcDataRepository;
import com.galdedex.mhc.mhcdb.dbentities.MhcSelectedTestsEntity;
import com.galdedex.mhc.mhcmodels.mhcresultmodels.GPSTestResultModel;
import com.galdedex.mhc.mhcutils.MhcUtils;

import java.util.Date;

import org.json.JSONObject;

public class LocWithGpsTestFragment extends MhcBaseFragment {

    private TextView timerText;

    private RelativeLayout successLayout;
    private String resultStatus = "result_skipped";
    private GpsLocModel location;
    private TestExecutorActivity activity;
    private MhcDataRepository dataRepository;
    MhcSelectedTestsEntity selectedTest;
    /**
     * Both hold System.currentTimeMillis values. startTime is taken when the view is created and
     * endTime when the result is saved, and their difference becomes testRunningTime.
     */
    private long startTime,endTime;
    private int testId;
    private CountDownTimer countDownTimer;
    private GPSTestResultModel gpsResultModel;
    /**
     * Kept as a field so its observer can be removed after the first usable emission and again on
     * pause.
     */
    private LiveData testLiveData;

    /**
     * Accepts a non-null model whose latitude lies in [-90, 90] and longitude in [-180, 180],
     * bounds included; for example 45.0, 200.0 fails on longitude, while 90.0, -180.0 passes.
     */
    private boolean isValidLocation(GpsLocModel location) {
        if (location == null) {
            return false;
        }
        double latitude = location.getmLatitude();
        double longitude = location.getmLongitude();
        return latitude >= -90 && latitude <= 90
                && longitude >= -180 && longitude <= 180;
    }

    /**
     * applyLocation copies the coordinates into gpsResultModel before the check, so the saved JSON
     * holds them whether the test passes or fails.
     */
    private void evaluateLocation() {
        applyLocation(location);
        if (isValidLocation(location)) {
            resultStatus = "result_pass";
        } else {
            resultStatus = "result_fail";
        }
        setGPSTestResult(resultStatus);
    }

    /**
     * A null record finishes the activity at once. Otherwise observers are detached first, so a
     * later emission of the same LiveData cannot start a second countdown or a second save.
     */
    private void handleTestEntity(MhcSelectedTestsEntity mhcSelectedTestsEntity) {
        if (mhcSelectedTestsEntity == null) {
            activity.finish();
            return;
        }
        detachObservers();
        selectedTest = mhcSelectedTestsEntity;
        OALog.d("LocWithGpsTestFragment", "AAA mhcSelectedTestsEntityGps -> " +
                mhcSelectedTestsEntity.getTestId());
        // The countdown starts before evaluation, and setGPSTestResult hides its text once the
        // outcome is known.
        startCountdown();
        // Location comes only from this preference key; a missing key or empty string leaves
        // location null, since nothing else assigns it.
        if (GaldeDexPreferences.getInstance().checkKeyExist("user_location_lat_long")) {
            String locStr = GaldeDexPreferences.getInstance().getString("user_location_lat_long");
            if (!TextUtils.isEmpty(locStr)) {
                Gson gson = new Gson();
                location = gson.fromJson(locStr, GpsLocModel.class);
            }
        }
        evaluateLocation();
    }

    /**
     * Runs on the main thread, so the view changes happen here while the database write is queued
     * on the executor. Only "result_pass", ignoring case, reveals the success layout; any other
     * value leaves it hidden.
     */
    public void setGPSTestResult(final String result) {
        timerText.setVisibility(View.INVISIBLE);
        if (result.equalsIgnoreCase("result_pass")) {
            successLayout.setVisibility(View.VISIBLE);
        }
        DbQueryExecutors.getInstance().dbOperationThread().execute(() -> saveTestResult(result));
    }

    /**
     * Runs on the database executor thread. The record is marked done and gets the result as both
     * status key and component status, with the JSON as detail. testRunningTime is a millisecond
     * string: for example, startTime 1,000 and endTime 4,250 give "3250".
     */
    private void saveTestResult(final String result) {
        endTime = System.currentTimeMillis();
        long diff = (endTime - startTime);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("testResult", result);
            jsonObject.put("testRunningTime", String.valueOf(diff));
            jsonObject.put("isLastLocation", gpsResultModel.isLastLocation());
            jsonObject.put("latitude", gpsResultModel.getLatitude());
            jsonObject.put("longitude", gpsResultModel.getLongitude());
            jsonObject.put("testDate",new Date().getTime());
            OALog.d("GPS","GPS jsonObject:: " +jsonObject.toString());
            selectedTest.setTestDone(true);
            selectedTest.setTestStatusKey(result);
            selectedTest.setTestComponentStatus(result);
            selectedTest.setTestcomponentdetail(jsonObject.toString());
            dataRepository.getAppDatabase().mhcSelectedTestsEntityDao().update(selectedTest);

            // Leaves the shown outcome on screen for about a second before the activity closes.
            Thread.sleep(1000);
        } catch (Exception ex) {
            OALog.printStackTrace(ex);
        }
        // Reached whether or not building the JSON or the update threw, so the activity closes
        // even when nothing was stored.
        OALog.d("LocWithGpsTestFragment", "AAA" +
                "  LocWithGpsTestFragment -> setGPSTestResult www");
        // finish must run on the UI thread, hence the hop back from the executor.
        activity.runOnUiThread(() -> {
            if (activity != null){
                activity.finish();
            }
            OALog.d("LocWithGpsTestFragment", "AAA" +
                    "  LocWithGpsTestFragment -> setGPSTestResult END");
        });
    }

    /**
     * Removes every observer this fragment registered on the record's LiveData, and does nothing
     * when none is attached.
     */
    private void detachObservers() {
        if (testLiveData != null && testLiveData.hasObservers()) {
            testLiveData.removeObservers(this);
        }
    }

    @Override
    protected View getContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = (TestExecutorActivity) getActivity();
        dataRepository = MhcUtils.getMhcTestRepository(activity);
        // Requires the fragment to have been created with arguments holding this key.
        testId = getArguments().getInt("key_mhc_test_id");
        startTime = System.currentTimeMillis();
        return inflater.inflate(R.layout.fragment_gps_test, container, false);
    }

    @Override
    protected void initLayout(View view) {
        OALog.d("LocWithGpsTestFragment", "AAA mhcSelectedTestsEntityGps" +
                " -> LocWithGpsTestFragment");
        gpsResultModel = new GPSTestResultModel();
        timerText = view.findViewById(R.id.txt_timer);
        successLayout = view.findViewById(R.id.rl_success);
        testLiveData = dataRepository.getAppDatabase()
                .mhcSelectedTestsEntityDao()
                .getProvidedTestLiveData(testId);
            // Bound to this fragment's lifecycle, so emissions arrive only while it is started,
            // and each one reaches handleTestEntity until that method detaches the observer.
            testLiveData.observe(this, mhcSelectedTestsEntity ->
                    handleTestEntity((MhcSelectedTestsEntity) mhcSelectedTestsEntity));

    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancelling keeps onFinish from swapping in the retry fragment after the user leaves, and
        // detaching ends observation for good, since nothing reattaches it.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        detachObservers();
    }

    private void applyLocation(GpsLocModel location) {
        // No stored location: leave the result model as is, the test fails
        if (location == null) {
            return;
        }
        // A stored location is treated as a last-known fix, so isLastLocation is true whenever
        // coordinates are copied.
        gpsResultModel.setLastLocation(true);
        gpsResultModel.setLatitude(location.getmLatitude());
        gpsResultModel.setLongitude(location.getmLongitude());
    }

    private void startCountdown() {
        timerText.setVisibility(View.VISIBLE);
        successLayout.setVisibility(View.INVISIBLE);
        // Fifteen seconds in total with a tick about every second. onTick truncates to whole
        // seconds, so 14,600 ms left shows "14s", and once under one second remains the text is
        // left as it was.
        countDownTimer = new CountDownTimer(15000L, 1000) {
            @Override
            public void onTick(long l) {
                long diff = l / 1000;
                if(diff != 0){
                    timerText.setText(String.valueOf(diff) + "s");
                }

            }
            @Override
            public void onFinish() {
                timerText.setVisibility(View.INVISIBLE);
                // selectedTest is assigned in handleTestEntity before the timer starts, so its id
                // and name are available here.
                MhcFlowRetryFragment flowRetryFragment = MhcFlowRetryFragment.getInstance(selectedTest.getTestId(),selectedTest.getTestName());
                replaceFragmentWithoutBackStack(R.id.test_fragment_container, flowRetryFragment);
            }
        }.start();
    }

}
