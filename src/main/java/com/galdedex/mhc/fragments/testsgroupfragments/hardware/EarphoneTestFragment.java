/*
 * Runs the wired-earphone hardware check. After the selected-test row for the given id loads, it
 * passes at once if a wired headset or headphones are among the audio outputs. Otherwise it
 * registers an EarphonesDetectionReceiver with this fragment as its plug-status listener and
 * starts a fifteen-second timer that swaps in the retry screen. Every pass goes through
 * onEarphonesTestResult, which shows the success view, writes the result on the database executor
 * and closes the activity after one second. getContentView must run before initLayout because it
 * fills the activity, repository and test id the observer uses.
 */
package com.galdedex.mhc.fragments.testsgroupfragments.hardware;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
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
import com.galdedex.mhc.interfaces.MhcEarphonesPlugStatusListener;
import com.galdedex.mhc.mhcdb.DbQueryExecutors;
import com.galdedex.mhc.mhcdb.MhcDataRepository;
import com.galdedex.mhc.mhcdb.dbentities.MhcSelectedTestsEntity;
import com.galdedex.mhc.mhcutils.MhcUtils;
import com.galdedex.mhc.receivers.EarphonesDetectionReceiver;

import java.util.Date;

import org.json.JSONObject;

public class EarphoneTestFragment extends BaseFragment implements MhcEarphonesPlugStatusListener {

    private TestExecutorActivity activity;
    private RelativeLayout successLayout;
    private LinearLayout loaderLayout;
    private MhcDataRepository repository;
    private int testId;
    private LiveData<MhcSelectedTestsEntity> testLiveData;
    Handler handler;
    MhcSelectedTestsEntity selectedTest;
    private EarphonesDetectionReceiver headsetReceiver;
    private CountDownTimer retryTimer;
    /**
     * Only the plug callbacks write this field, each setting it to a pass before reporting it.
     * onEarphonesTestResult uses its own parameter, which shadows this field.
     */
    private String result = "result_skipped";
    /**
     * Set on plug-in and cleared at each detection start, so an unplug reports a result only if a
     * plug-in was seen first.
     */
    private boolean headsetConnected = false;
    private long startTime, endTime;

    @Override
    protected View getContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        handler = new Handler();
        activity = (TestExecutorActivity) getActivity();
        repository = MhcUtils.getMhcTestRepository(activity);
        testId = getArguments().getInt("key_mhc_test_id");
        startTime = System.currentTimeMillis();
        return layoutInflater.inflate(R.layout.fragment_earphone_test, viewGroup, false);
    }

    @Override
    protected void initLayout(View view) {
        successLayout = view.findViewById(R.id.rl_success);
        loaderLayout = view.findViewById(R.id.ll_circle_loader);
        testLiveData = repository.getAppDatabase().mhcSelectedTestsEntityDao().getProvidedTestLiveData(testId);
        testLiveData.observe(activity, mhcSelectedTestsEntity -> {
            onTestLoaded(mhcSelectedTestsEntity);
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (retryTimer != null) {
            retryTimer.cancel();
        }
        stopObservingTest();
        // The receiver is unregistered only if detection created one, and a failure there is
        // ignored.
        if (headsetReceiver != null) {
            try {
                activity.unregisterReceiver(headsetReceiver);
            } catch (Exception ignored) {

            }
        }
        if (handler != null) {
            handler.removeCallbacks(null);
        }
    }

    // Show Result
    public void onEarphonesTestResult(String result) {
        loaderLayout.setVisibility(View.INVISIBLE);
        // Any other result only hides the loader, and the success view stays hidden.
        if (result.equalsIgnoreCase("result_pass")) {
            successLayout.setVisibility(View.VISIBLE);
        }
        DbQueryExecutors.getInstance().dbOperationThread().execute(() -> {
            saveResult(result);
        });
        // Finishing after one second leaves the success view visible briefly.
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

    // Check for wired headphones or a wired headset among the output devices
    private boolean isWiredHeadsetConnected() {
        AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager == null) {
            return false;
        }

        // Only output devices are scanned, and the loop returns on the first wired headset or
        // wired headphones entry. Other output types, such as Bluetooth or USB audio, do not
        // count.
        AudioDeviceInfo[] devices = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS);
        for (AudioDeviceInfo device : devices) {
            if (device.getType() == AudioDeviceInfo.TYPE_WIRED_HEADSET || device.getType() == AudioDeviceInfo.TYPE_WIRED_HEADPHONES) {
                return true;
            }
        }
        return false;
    }

    private void stopObservingTest() {
        if (testLiveData != null && testLiveData.hasObservers()) {
            testLiveData.removeObservers(activity);
        }
    }

    private void onTestLoaded(MhcSelectedTestsEntity mhcSelectedTest) {
        // A missing row closes the activity. A found row stops observation first, so the update
        // written by saveResult cannot start detection again.
        if (mhcSelectedTest != null) {
            stopObservingTest();
            selectedTest = mhcSelectedTest;
            startDetection();
        } else {
            activity.finish();
        }
    }

    private void saveResult(String result) {
        endTime = System.currentTimeMillis();
        // Running time in milliseconds from view creation to result, stored as a string: a start
        // of 2000 and an end of 14000 give "12000".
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
            repository.getAppDatabase().mhcSelectedTestsEntityDao().update(selectedTest);
        } catch (Exception ex) {
            OALog.printStackTrace(ex);
        }
    }

    private void startDetection() {
        // Cleared so that an unplug arriving before any new plug-in is ignored by
        // onHeadsetPlugOut.
        headsetConnected = false;
        if (isWiredHeadsetConnected()) {
            onEarphonesTestResult("result_pass");
        } else {
            // The timer starts before the receiver is registered. If no plug event reports within
            // fifteen seconds, the retry fragment replaces this one.
            startRetryTimer();
            if (activity != null) {
                try {
                    // Drops a receiver left from an earlier call. Any exception, such as when
                    // nothing is registered yet, is ignored.
                    activity.unregisterReceiver(headsetReceiver);
                } catch (Exception e) {
                }
            }
            headsetReceiver = new EarphonesDetectionReceiver();
            // This fragment is the listener, so the plug callbacks below are its entry points.
            headsetReceiver.setEarphonesPlugStatusListener(this);
            IntentFilter headsetIntentFilter = new IntentFilter(Intent.ACTION_HEADSET_PLUG);
            activity.registerReceiver(headsetReceiver, headsetIntentFilter);
        }
    }

    private void startRetryTimer() {
        // Cancelling an earlier timer keeps repeated detection runs from stacking several retry
        // swaps.
        if (retryTimer != null) {
            retryTimer.cancel();
        }
        retryTimer = new CountDownTimer(15000, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                // onTestLoaded assigns selectedTest before detection starts, so it is set when
                // this fires.
                MhcFlowRetryFragment mhcFlowRetryFragment = MhcFlowRetryFragment.getInstance(selectedTest.getTestId(), selectedTest.getTestName());
                replaceFragmentWithoutBackStack(R.id.test_fragment_container, mhcFlowRetryFragment);
            }
        };
        retryTimer.start();
    }

    @Override
    public void onHeadsetPlugIn() {
        result = "result_pass";
        headsetConnected = true;
        // Unregistering first stops further plug events from reporting a second result.
        if (headsetReceiver != null) {
            try {
                activity.unregisterReceiver(headsetReceiver);
            } catch (Exception e) {
            }
        }
        onEarphonesTestResult(result);
    }

    @Override
    public void onHeadsetPlugOut() {
        // Acts only if a plug-in was recorded since detection started. Removal after that plug-in
        // is also recorded as a pass.
        if (headsetConnected) {
            headsetConnected = false;
            result = "result_pass";
            if (headsetReceiver != null) {
                try {
                    activity.unregisterReceiver(headsetReceiver);
                } catch (Exception e) {
                }
            }
            onEarphonesTestResult(result);
        }
    }
}
