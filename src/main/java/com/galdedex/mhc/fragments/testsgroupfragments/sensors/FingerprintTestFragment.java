/*
 * Runs one fingerprint hardware test inside the test-executor activity. It loads the selected test
 * record on the database thread, then either skips at once when no fingerprint hardware exists, or
 * starts the sensor and a ten-second countdown on each resume. A sensor result or a skip goes
 * through recordResult, which stamps the status and a JSON detail onto the shared selectedTest. It
 * then goes through onFingerprintTestResult, which saves the record on the database thread and
 * finishes the activity a second later. When the countdown runs out, the retry screen replaces
 * this one. When no fingerprint is enrolled, a dialog offers settings or a skip.
 */
package com.galdedex.mhc.fragments.testsgroupfragments.sensors;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;

import com.galdedex.assistmanager.baseui.BaseFragment;
import com.galdedex.assistmanager.customviews.GaldeDexDialogFragment;
import com.galdedex.assistmanager.listeners.DialogFragmentClickListener;
import com.galdedex.assistmanager.utils.logutil.OALog;
import com.galdedex.mhc.R;
import com.galdedex.mhc.activities.TestExecutorActivity;
import com.galdedex.mhc.fragments.MhcFlowRetryFragment;
import com.galdedex.mhc.interfaces.SensorResultListener;
import com.galdedex.mhc.mhcdb.DbQueryExecutors;
import com.galdedex.mhc.mhcdb.MhcDataRepository;
import com.galdedex.mhc.mhcdb.dbentities.MhcSelectedTestsEntity;
import com.galdedex.mhc.mhcutils.MhcUtils;

import java.util.Date;

import org.json.JSONObject;

public class FingerprintTestFragment extends BaseFragment implements SensorResultListener {

    private Fingerprint fingerprint;
    private TextView timerText;
    private CountDownTimer timer;
    private RelativeLayout successLayout;
    private MhcDataRepository repository;
    private TestExecutorActivity activity;
    /**
     * Assigned on the database thread and read on the main thread; it stays null until the lookup
     * queued in getContentView has run.
     */
    MhcSelectedTestsEntity selectedTest;
    private int testId;
    /**
     * startTime is taken when the view is created, so the reported running time includes the wait
     * before the finger is read.
     */
    private long startTime, endTime;
    private LiveData liveData;
    /**
     * True while the not-enrolled dialog is up; onResume checks it so the sensor and countdown are
     * not restarted behind the dialog.
     */
    private boolean dialogShown = false;
    Handler handler;
    GaldeDexDialogFragment dialog;

    @Override
    protected View getContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        handler = new Handler();
        activity = (TestExecutorActivity) getActivity();
        repository = MhcUtils.getMhcTestRepository(activity);
        // Reads the id stored under key_mhc_test_id; getArguments must not be null here.
        testId = getArguments().getInt("key_mhc_test_id");
        startTime = System.currentTimeMillis();
        DbQueryExecutors.getInstance().dbOperationThread().execute(new Runnable() {
            @Override
            public void run() {
                selectedTest = repository.getAppDatabase().mhcSelectedTestsEntityDao().getProvidedTest(testId);
            }
        });
        return inflater.inflate(R.layout.fragment_fingerprint_test, container, false);
    }

    @Override
    protected void initLayout(View view) {
        dialogShown = false;
        timerText = view.findViewById(R.id.txt_timer);
        successLayout = view.findViewById(R.id.rl_success);
        FingerprintManagerCompat fingerprintManagerCompat = FingerprintManagerCompat.from(activity);
        // With hardware, the Fingerprint only gets its listener here and is started from onResume.
        if (fingerprintManagerCompat.isHardwareDetected()) {
            fingerprint = new Fingerprint(activity);
            fingerprint.setListener(this);
        } else {
            // The skip waits for the lookup queued in getContentView, so it writes into a loaded
            // selectedTest, and comes back to the main thread, since skipTest hides timerText.
            DbQueryExecutors.getInstance().dbOperationThread().execute(() -> handler.post(this::skipTest));
        }
    }

    @Override
    public void onFingerprintNotConfigured() {
        // Shows the dialog after 800 ms, and only if no earlier dialog is currently showing.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(dialog == null || dialog.getDialog() == null || !dialog.getDialog().isShowing()){
                    showFingerprintDialog();
                }
            }
        }, 800);
    }

    public void onFingerprintTestResult() {
        timerText.setVisibility(View.INVISIBLE);
        // The success panel appears only for a pass; a skip just hides the timer.
        if(selectedTest!=null && "result_pass".equalsIgnoreCase(selectedTest.getTestStatusKey())){
            successLayout.setVisibility(View.VISIBLE);
        }
        DbQueryExecutors.getInstance().dbOperationThread().execute(() ->markTestDone());
        // Finishes the activity one second later, which leaves the success panel visible for that
        // time.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (activity != null) {
                    activity.finish();
                }
            }
        }, 1000);
    }

    /**
     * Persists everything recordResult set on selectedTest, together with the done flag, in one
     * update.
     */
    private void markTestDone() {
        selectedTest.setTestDone(true);
        repository.getAppDatabase().mhcSelectedTestsEntityDao().update(selectedTest);
    }

    /**
     * Runs on the main thread. For example, a pass 4200 ms after startTime stores testRunningTime
     * "4200" as a string and testDate as the current epoch milliseconds. The same result string
     * becomes both the status key and the component status.
     */
    private void recordResult(String result) {
        endTime = System.currentTimeMillis();
        long timeTaken = endTime - startTime;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("testResult", result);
            jsonObject.put("testRunningTime", String.valueOf(timeTaken));
            jsonObject.put("testDate", new Date().getTime());
            selectedTest.setTestStatusKey(result);
            selectedTest.setTestComponentStatus(result);
            selectedTest.setTestcomponentdetail(jsonObject.toString());
        } catch (Exception e) {
            OALog.printStackTrace(e);
        }
        // Called after the try block, so the result screen and the save still happen if building
        // the JSON fails.
        onFingerprintTestResult();
    }

    private void detachLiveData() {
        if (liveData != null && liveData.hasObservers())
            liveData.removeObservers(this);
    }

    private void skipTest() {
        recordResult("result_skipped");
    }

    private void startCountdown() {
        timerText.setVisibility(View.VISIBLE);
        successLayout.setVisibility(View.INVISIBLE);
        // Cancels any earlier countdown so a second onResume does not leave two timers running.
        if (timer != null)
            timer.cancel();
        timer = new CountDownTimer(10000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds left, rounded down: 4500 ms shows "4s". Below 1000 ms the value is
                // 0 and the text keeps its last value.
                long seconds = millisUntilFinished / 1000;
                if (seconds != 0) {
                    timerText.setText(String.valueOf(seconds) + "s");
                }
            }

            /**
             * Callback fired when the time is up.
             */
            @Override
            public void onFinish() {
                timerText.setVisibility(View.INVISIBLE);
                // Stops the fingerprint sensor and the timer before the retry screen takes over.
                releaseSensors();
                if(handler!=null){
                    handler.removeCallbacks(null);
                }
                // Hands the test id and name to the retry screen, which replaces this fragment
                // without a back-stack entry.
                MhcFlowRetryFragment fragment = MhcFlowRetryFragment.getInstance(selectedTest.getTestId(), selectedTest.getTestName());
                replaceFragmentWithoutBackStack(R.id.test_fragment_container, fragment);
            }
        };
        timer.start();
    }

    @Override
    public void onPause() {
        // Sensor and countdown stop on every pause and restart fully in onResume, so the ten
        // seconds begin again after returning from settings.
        super.onPause();
        detachLiveData();
        releaseSensors();
        if (handler != null)
            handler.removeCallbacks(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (fingerprint != null && !dialogShown) {
            fingerprint.start();
            startCountdown();
        }
    }

    private void releaseSensors() {
        try {
            if (fingerprint != null)
                fingerprint.stop();
            if (timer != null)
                timer.cancel();
        } catch (Exception e) {
        }
    }

    @Override
    public void onSensorNotPresent() {
        skipTest();
    }

    @Override
    public void onSensorResult() {
        recordResult("result_pass");
    }

    public void showFingerprintDialog() {
        // Set first, so an onResume that follows before the dialog is answered does not restart
        // the test.
        dialogShown = true;
        releaseSensors();
        timerText.setVisibility(View.INVISIBLE);
        dialog = new GaldeDexDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putString("dialog_title", "Fingerprint not registered");
        arguments.putString("dialog_description", "Please set up your Fingerprint in settings to successfully clear this test.");
        arguments.putString("dialog_positive_button_text", "Go to settings");
        arguments.putString("dialog_negative_button_text", "Skip test");
        arguments.putBoolean("is_hide_dialog_cross_img", true);
        dialog.setArguments(arguments);
        // Not cancelable, so the user must pick settings or skip.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setListener(new DialogFragmentClickListener() {
            @Override
            public void onNegativeButtonClick() {
                recordResult("result_skipped");
                dialogShown = false;
            }

            @Override
            public void onPositiveButtonClick() {
                Intent settingsIntent = new Intent("android.settings.SETTINGS");
                int version = android.os.Build.VERSION.SDK_INT;
                // API 28 and above go straight to enrollment. Older versions, or a
                // SecurityException from the enrollment intent, fall back to the general settings
                // screen.
                if (version >= 28) {
                    settingsIntent = new Intent("android.settings.FINGERPRINT_ENROLL");
                }
                try {
                    startActivity(settingsIntent);
                } catch (SecurityException e) {
                    settingsIntent = new Intent("android.settings.SETTINGS");
                    startActivity(settingsIntent);
                }
                // Clearing the reference and the flag lets onResume restart the sensor and
                // countdown on return, and lets a later not-configured callback show a fresh
                // dialog.
                dialog = null;
                dialogShown = false;
            }
        });
        try {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.add(dialog, "show_fingerprint_dialog");
            // Allows the add even after state was saved, since this runs from a delayed handler
            // post.
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
        }
    }
}
