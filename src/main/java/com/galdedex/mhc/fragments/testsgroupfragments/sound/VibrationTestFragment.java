/*
 * Hosts the vibration check on screen: it loads the test's database record, starts
 * VibrationHealthCheckTest, runs a 15 s countdown and acts on the callbacks the test sends back. A
 * pass shows the success layout and closes the activity. Any other verdict, or a countdown that
 * ends with no verdict, replaces the fragment with the retry screen. Results are written on the DB
 * executor thread. The test stops on pause and restarts on resume, except while the flat-surface
 * dialog is showing, which the dialogShowing flag tracks.
 */
package com.galdedex.mhc.fragments.testsgroupfragments.sound;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.galdedex.assistmanager.baseui.BaseFragment;
import com.galdedex.assistmanager.customviews.GaldeDexDialogFragment;
import com.galdedex.assistmanager.listeners.DialogFragmentClickListener;
import com.galdedex.assistmanager.utils.logutil.OALog;
import com.galdedex.mhc.R;
import com.galdedex.mhc.activities.TestExecutorActivity;
import com.galdedex.mhc.enums.MhcTestsNameList;
import com.galdedex.mhc.fragments.MhcFlowRetryFragment;
import com.galdedex.mhc.interfaces.VibrationHealthListener;
import com.galdedex.mhc.mhcdb.DbQueryExecutors;
import com.galdedex.mhc.mhcdb.MhcDataRepository;
import com.galdedex.mhc.mhcdb.dbentities.MhcSelectedTestsEntity;
import com.galdedex.mhc.mhcutils.MhcUtils;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment that runs the vibration test.
 */
public class VibrationTestFragment extends BaseFragment implements VibrationHealthListener {
    Handler handler;
    VibrationHealthCheckTest healthCheck;
    MhcSelectedTestsEntity selectedTest;
    GaldeDexDialogFragment vibrationDialog;

    private TestExecutorActivity activity;
    private RelativeLayout successLayout;
    private CountDownTimer countDownTimer;
    private TextView timerText;
    private MhcDataRepository repository;
    private long startTime, endTime;
    private int testId;
    /**
     * True while the flat-surface dialog is up, so that onResume does not restart the test behind
     * it.
     */
    private boolean dialogShowing = false;
    /**
     * Set by any verdict; the countdown's onFinish opens the retry screen only while this flag is
     * false.
     */
    boolean resultReceived = false;


    @Override
    protected View getContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        handler = new Handler();
        activity = (TestExecutorActivity) getActivity();
        repository = MhcUtils.getMhcTestRepository(activity);
        testId = getArguments().getInt("key_mhc_test_id");
        // Start of the running time that saveResult stores with the result.
        startTime = System.currentTimeMillis();

        // selectedTest is filled in on the DB thread and read later by saveResult and by both
        // retry paths.
        DbQueryExecutors.getInstance().dbOperationThread().execute(new Runnable() {
            @Override
            public void run() {
                selectedTest = repository.getAppDatabase().mhcSelectedTestsEntityDao().getProvidedTest(testId);
            }
        });

        return inflater.inflate(R.layout.fragment_vibration_test, container, false);
    }

    @Override
    protected void initLayout(View view) {
        timerText = view.findViewById(R.id.txt_timer);
        successLayout = view.findViewById(R.id.rl_success);

        healthCheck = new VibrationHealthCheckTest(MhcTestsNameList.Vibration, this.activity);
        healthCheck.startHealthCheck(this);
        resultReceived = false;
        dialogShowing = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing abandons the current run by stopping the motor, the sensors and the countdown;
        // onResume then starts a fresh run.
        stopVibrationTest();
        if(handler != null)
            handler.removeCallbacks(null);
    }

    private void stopVibrationTest(){
        // Exceptions are swallowed so that a test or timer that is only partly set up cannot crash
        // onPause.
        try {
            healthCheck.stopTest();
            if (countDownTimer != null)
                countDownTimer.cancel();
        }catch (Exception ignored){
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // While the dialog is up, the user's answer decides what happens next; its Continue button
        // restarts the countdown itself.
        if(!dialogShowing) {
            healthCheck.restartTest();
            startCountDown();
        }
    }

    @Override
    public void onVibrationTestEnd() {
        // Called from stopTest; the catch absorbs a countdown that was never created.
        try{
            countDownTimer.cancel();
        }catch (Exception e){}
    }

    @Override
    public void onVibrationTestResult(String verdict, double varianceValueX, double varianceValueY, double varianceValueZ) {
        // Any verdict, including a skip from the dialog with zero variances, ends up here, and the
        // database write always moves to the DB executor.
        resultReceived = true;
        timerText.setVisibility(View.INVISIBLE);
        if("result_pass".equalsIgnoreCase(verdict)){
            successLayout.setVisibility(View.VISIBLE);
        }
        DbQueryExecutors.getInstance().dbOperationThread().execute(() -> saveResult(verdict, varianceValueX, varianceValueY, varianceValueZ));

        // Only a pass finishes the activity, after 1 s. Fail, skipped and not-available results
        // all lead to the retry screen, which waits for the lookup queued in getContentView (a
        // missing sensor or vibrator reports from initLayout) and opens back on the main thread.
        if("result_pass".equalsIgnoreCase(verdict)){
            handler.postDelayed(() -> finishActivity(), 1000);
        } else {
            DbQueryExecutors.getInstance().dbOperationThread().execute(() -> handler.post(() -> {
                MhcFlowRetryFragment retryFragment = MhcFlowRetryFragment.getInstance(selectedTest.getTestId(),
                        selectedTest.getTestName());
                replaceFragmentWithoutBackStack(R.id.test_fragment_container, retryFragment);
            }));
        }
    }

    private void saveResult(String result, double varianceValueX, double varianceValueY, double varianceValueZ) {
        // Running time is measured from getContentView, so it includes dialog waits and restarts;
        // for example, a startTime of 1000 and an endTime of 19000 store "18000".
        endTime = System.currentTimeMillis();
        long timeDiff = endTime - startTime;
        final JSONObject compDetail = new JSONObject();

        try {
            compDetail.put("testResult", result);
            compDetail.put("testRunningTime", String.valueOf(timeDiff));
            compDetail.put("varianceValueX",varianceValueX);
            compDetail.put("varianceValueY",varianceValueY);
            compDetail.put("varianceValueZ",varianceValueZ);
            compDetail.put("testDate", new Date().getTime());
        } catch (JSONException e) {
            OALog.printStackTrace(e);
        }

        // The entity is marked done whatever the verdict, and the verdict string is stored as both
        // the status key and the component status.
        selectedTest.setTestDone(true);
        selectedTest.setTestStatusKey(result);
        selectedTest.setTestComponentStatus(result);
        selectedTest.setTestcomponentdetail(compDetail.toString());
        repository.getAppDatabase().mhcSelectedTestsEntityDao().update(selectedTest);
    }

    private void finishActivity() {
        if(activity != null)
            activity.finish();
    }

    public void showVibDialog(){
        // The countdown already running is not cancelled here, so onFinish can still fire while
        // the dialog is up; Continue replaces the countdown, and Skip sets resultReceived first.
        dialogShowing = true;
        timerText.setVisibility(View.INVISIBLE);
        vibrationDialog = new GaldeDexDialogFragment();
        Bundle args = new Bundle();
        args.putString("dialog_title", "Keep your mobile on flat surface");
        args.putString("dialog_description", "For accurate results, keep your mobile on flat surface and then press continue.");
        args.putString("dialog_positive_button_text", "Continue");
        args.putString("dialog_negative_button_text", "Skip test");
        args.putBoolean("is_hide_dialog_cross_img", true);
        vibrationDialog.setArguments(args);
        vibrationDialog.setCancelable(false);
        vibrationDialog.setCanceledOnTouchOutside(false);
        vibrationDialog.setListener(new DialogFragmentClickListener() {
            @Override
            public void onNegativeButtonClick() {
                // A skip is reported as result_skipped, which leads to the retry screen just as a
                // fail does.
                onVibrationTestResult("result_skipped", 0, 0, 0);
                dialogShowing = false;
            }

            @Override
            public void onPositiveButtonClick() {
                // Old gravity samples are dropped and the orientation is checked again, so a phone
                // that is still tilted brings the dialog back.
                healthCheck.clearAndStartVibration();
                startCountDown();
                vibrationDialog  = null;
                dialogShowing = false;
            }
        });
        // The dialog is added only while the fragment is attached and visible;
        // commitAllowingStateLoss lets the add go through even after the state has been saved.
        if (isAdded() && isVisible()) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.add(vibrationDialog, "show_vibration_dialog");
            transaction.commitAllowingStateLoss();
        }


    }


    private void startCountDown() {
        timerText.setVisibility(View.VISIBLE);

        // Cancelling the old timer keeps only one countdown running, so a restart cannot fire
        // onFinish twice.
        if (countDownTimer != null)
            countDownTimer.cancel();

        countDownTimer = new CountDownTimer(15000, 1000) {
            //Countdown is counting down every sec during each tick
            @Override
            public void onTick(long l) {
                // Integer division turns the last partial second into 0; for example, a tick at
                // 800 ms would read "0s", so the text is left unchanged.
                if (l/1000 != 0)
                    timerText.setText(String.valueOf(l / 1000) + "s");
            }

            //After 15 sec without a result the retry screen is shown
            @Override
            public void onFinish() {
                timerText.setVisibility(View.INVISIBLE);

                try{
                    healthCheck.stopTest();
                    if (countDownTimer != null)
                        countDownTimer.cancel();
                }catch (Exception ignored){
                }
                // The retry screen opens only when no verdict arrived within 15 s; otherwise
                // onVibrationTestResult has already chosen the next screen.
                if(!resultReceived){
                    MhcFlowRetryFragment retryFragment = MhcFlowRetryFragment.getInstance(selectedTest.getTestId(),
                            selectedTest.getTestName()
                    );
                    replaceFragmentWithoutBackStack(R.id.test_fragment_container, retryFragment);
                }
            }
        }.start();
    }

    @Override
    public void showVibrationAlert() {
        // The 800 ms delay plus the check in showVibDialogIfNeeded keep repeated orientation
        // failures from stacking dialogs.
        handler.postDelayed(()->{
            showVibDialogIfNeeded();
        }, 800);
    }

    private void showVibDialogIfNeeded() {
        // A new dialog is shown when none exists, when its Dialog has not been created yet, or
        // when it is no longer showing.
        if(vibrationDialog == null || vibrationDialog.getDialog() == null || !vibrationDialog.getDialog().isShowing())
            showVibDialog();
    }

    @Override
    public void onVibrationTestStart() {

    }
}
