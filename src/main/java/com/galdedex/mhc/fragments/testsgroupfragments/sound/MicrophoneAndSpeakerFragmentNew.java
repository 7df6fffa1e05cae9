/*
 * Runs a microphone check and then a speaker check inside the test executor screen, and records
 * each outcome on its selected-test database row. initLayout loads both rows on the database
 * thread and starts the record-audio and storage permission requests, and the PermissionManager
 * observer callback chains the second request after the first answer. Once both permissions are
 * held, onResume starts a 15 second countdown and the first check, and the microphone listener
 * starts the speaker check. The speaker save ends the flow: finishAllTests persists the rows and
 * closes the activity one second later, unless the countdown runs out first and swaps in the retry
 * screen.
 */
package com.galdedex.mhc.fragments.testsgroupfragments.sound;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galdedex.assistmanager.R;
import com.galdedex.assistmanager.managers.PermissionManager;
import com.galdedex.assistmanager.permissionmodels.PermissionAllowState;
import com.galdedex.assistmanager.utils.logutil.OALog;
import com.galdedex.mhc.activities.TestExecutorActivity;
import com.galdedex.mhc.fragments.MhcFlowRetryFragment;
import com.galdedex.mhc.fragments.testsgroupfragments.MhcBaseFragment;
import com.galdedex.mhc.fragments.testsgroupfragments.sound.audio.MicrophoneHealthCheckTest;
import com.galdedex.mhc.fragments.testsgroupfragments.sound.audio.SpeakerHealthCheckTest;
import com.galdedex.mhc.interfaces.MicrophoneTestListener;
import com.galdedex.mhc.interfaces.SpeakerTestListener;
import com.galdedex.mhc.mhcdb.DbQueryExecutors;
import com.galdedex.mhc.mhcdb.MhcDataRepository;
import com.galdedex.mhc.mhcdb.dbentities.MhcSelectedTestsEntity;
import com.galdedex.mhc.mhcmodels.mhcresultmodels.SpeakerTestResultModel;
import com.galdedex.mhc.mhcutils.MhcUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONObject;

public  class MicrophoneAndSpeakerFragmentNew extends MhcBaseFragment implements Observer {

    /**
     * Only read in onResume: while it is true, resuming never starts the tests.
     */
    private boolean blockResume = false;
    private CountDownTimer countDownTimer;
    private TextView timerText;
    private TextView titleText;
    private TestExecutorActivity testActivity;
    private RelativeLayout successLayout;
    private MhcDataRepository dataRepository;
    /**
     * Set once a permission answer or check has been handled; after that,
     * checkAndRequestPermission treats a still-missing permission as a refusal and records skipped
     * results instead of asking again.
     */
    private boolean permissionRequested;
    private Handler handler;
    /**
     * Filled in by the database-thread lookup in initLayout, so they can still be null on the main
     * thread; a null entity's test is not started, saved or persisted.
     */
    MhcSelectedTestsEntity microphoneTestEntity, speakerTestEntity;
    MicrophoneHealthCheckTest micHealthCheck;
    SpeakerHealthCheckTest speakerHealthCheck;
    private SpeakerTestResultModel speakerResultModel;
    /**
     * Wall-clock start stamps in milliseconds; the listeners subtract them from the time of the
     * result to get the running times stored in the result JSON.
     */
    private long micStartTime, speakerStartTime;
    private long micRunningTime, speakerRunningTime;
    /**
     * True from the start of the checks until pause, timeout or finish; it keeps onResume and the
     * delayed permission path from starting the checks twice, and lets the queued start in
     * onResume drop out after a pause.
     */
    private boolean testRunning;


    @Override
    protected View getContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(com.galdedex.mhc.R.layout.fragment_microphone_and_speaker_test, container, false);
    }

    @Override
    protected void initLayout(View view) {
        // Uses the looper of the thread running initLayout, so work posted to it from the database
        // thread runs back there.
        handler = new Handler();
        testActivity = (TestExecutorActivity) getActivity();
        dataRepository = MhcUtils.getMhcTestRepository(testActivity);
        micHealthCheck = new MicrophoneHealthCheckTest(testActivity, micTestListener);
        speakerHealthCheck = new SpeakerHealthCheckTest(speakerTestListener, testActivity);
        speakerResultModel = new SpeakerTestResultModel();
        // Until this task has run, both entities read as null on the main thread.
        DbQueryExecutors.getInstance().dbOperationThread().execute(new Runnable() {
            @Override
            public void run() {
                microphoneTestEntity = dataRepository.getAppDatabase().mhcSelectedTestsEntityDao().getProvidedTest(1021);
                speakerTestEntity = dataRepository.getAppDatabase().mhcSelectedTestsEntityDao().getProvidedTest(1022);
            }
        });
        timerText = (TextView) view.findViewById(com.galdedex.mhc.R.id.txt_timer);
        titleText = (TextView) view.findViewById(com.galdedex.mhc.R.id.txt_title);
        successLayout = (RelativeLayout) view.findViewById(com.galdedex.mhc.R.id.rl_success);

        // Either permission missing starts the request chain: if a rationale is due for either
        // permission the runtime request is made, otherwise the user is pointed to the settings
        // alert.
        if (!hasPermission(testActivity, Manifest.permission.RECORD_AUDIO)
                || !hasPermission(testActivity, MhcUtils.getStoragePermission())) {
            if (PermissionManager.getInstance().shouldShowRequestPermissionRationale(testActivity, Manifest.permission.RECORD_AUDIO)
                    || PermissionManager.getInstance().shouldShowRequestPermissionRationale(testActivity, MhcUtils.getStoragePermission())) {
                requestRecordAudioPermission();
            } else {
                showPermissionSettingsAlert();
            }
        }

    }

    @Override
    public void notNowButtonClick() {
        // Declining marks every loaded test as skipped and ends the flow.
        recordSkippedResults();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from an activity with either permission still missing shows the settings alert
        // again; onResume starts the tests once both are held.
        if (!hasPermission(testActivity, Manifest.permission.RECORD_AUDIO)
                || !hasPermission(testActivity, MhcUtils.getStoragePermission())) {
            showPermissionSettingsAlert();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops both checks while paused; a later resume with both permissions held starts them
        // over from the first check.
        testRunning = false;
        micHealthCheck.stopTest();
        speakerHealthCheck.releaseResources();
        handler.removeCallbacks(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        OALog.d("Event", "resume" + Boolean.toString(blockResume));
        // Example: with both permissions granted and no run in progress, a resume starts a fresh
        // 15 second countdown and queues the checks.
        if (!blockResume && hasPermission(testActivity, Manifest.permission.RECORD_AUDIO)
                && hasPermission(testActivity, MhcUtils.getStoragePermission())
                && !testRunning) {
            testRunning = true;
            startCountdownTimer();
            // Queued behind initLayout's entity lookup on the DB thread, then back on the main
            // thread; a pause in between clears testRunning and the checks wait for the next resume.
            DbQueryExecutors.getInstance().dbOperationThread().execute(() -> handler.post(() -> {
                if (testRunning)
                    startHealthChecks(false);
            }));
        }
    }

    private void requestRecordAudioPermission() {
        // The answer arrives in update, which removes this observer again and moves on to the
        // other permission.
        PermissionManager.getInstance().addObserver(this);
        // When record-audio is already permanently denied, storage is asked for instead;
        // record-audio then reaches the settings alert through checkAndRequestPermission.
        if (!PermissionManager.getInstance().isPermissionAlreadyAlwaysDeny(testActivity, Manifest.permission.RECORD_AUDIO)) {
            PermissionManager.getInstance().requestPermission(testActivity, this, new String[]{Manifest.permission.RECORD_AUDIO}, testActivity.getResources().getString(R.string.settings_alert_msg_mhc_speaker), true, "MHC_Mic");
        } else {
            PermissionManager.getInstance().requestPermission(testActivity, this, new String[]{MhcUtils.getStoragePermission()}, testActivity.getResources().getString(R.string.settings_alert_msg_mhc_speaker_storage), true, "MHC_Mic");
        }
    }

    /**
     * Second step of the chain, called from update for the permission not yet answered. Granted:
     * starts the checks after 300 ms unless a run already began. Missing after a request was made:
     * records skipped results. Missing and permanently denied: shows the settings alert. Otherwise
     * it requests it and waits for update again.
     */
    private void checkAndRequestPermission(String permission, String msg) {
        if (hasPermission(testActivity, permission)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!testRunning)
                        startHealthChecks(false);
                }
            }, 300L);
        } else if (permissionRequested) {
            recordSkippedResults();
        } else {
            if (PermissionManager.getInstance().isPermissionAlreadyAlwaysDeny(testActivity,
                    permission)) {
                showPermissionSettingsAlert();
            } else {
                PermissionManager.getInstance().addObserver(this);
                PermissionManager.getInstance().requestPermission(testActivity, this, new String[]{permission}, msg, true, "MHC_Mic");
            }
        }
        // Set even after a fresh request, so the next missing answer on this path counts as a
        // refusal.
        permissionRequested = true;
    }

    private void removePermissionObserver() {
        PermissionManager.getInstance().deleteObserver(this);
    }

    private void saveSelectedTests(ArrayList selectedTestList) {
        // Called only on the database thread, from finishAllTests.
        dataRepository.getAppDatabase().mhcSelectedTestsEntityDao().insertAllWithReplace(selectedTestList);
    }

    /**
     * Changes only the in-memory entity; nothing is written until finishAllTests. Example: a pass
     * after 4200 ms stores testRunningTime as the string "4200" and testDate as epoch
     * milliseconds, while a skip stores 0.0 as the level.
     */
    private void saveMicrophoneResult(String result, Double soundInputInDb) {
        JSONObject testResultDetail = new JSONObject();
        try {
            testResultDetail.put("testResult", result);
            testResultDetail.put("testRunningTime", String.valueOf(micRunningTime));
            testResultDetail.put("testDate", new Date().getTime());
            testResultDetail.put("speakerOutputInDb", soundInputInDb);
            microphoneTestEntity.setTestDone(true);
            microphoneTestEntity.setTestStatusKey(result);
            microphoneTestEntity.setTestComponentStatus(result);
            microphoneTestEntity.setTestcomponentdetail(testResultDetail.toString());
        } catch (Exception e) {
            OALog.printStackTrace(e);
        }
    }

    /**
     * Saving the speaker result always ends the flow. Without a speaker entity,
     * recordSkippedResults ends it itself.
     */
    private void saveSpeakerResult(String result) {
        JSONObject testResultDetail = new JSONObject();
        try {
            testResultDetail.put("testResult", result);
            testResultDetail.put("testRunningTime", String.valueOf(speakerRunningTime));
            testResultDetail.put("testDate", new Date().getTime());
            // The speaker detail carries a fixed speechText instead of a level; like the
            // microphone save, it only updates the entity in memory.
            testResultDetail.put("speechText", "Hello");
            speakerTestEntity.setTestDone(true);
            speakerTestEntity.setTestStatusKey(result);
            speakerTestEntity.setTestComponentStatus(result);
            speakerTestEntity.setTestcomponentdetail(testResultDetail.toString());
        } catch (Exception e) {
            OALog.printStackTrace(e);
        }
        finishAllTests();
    }

    private void showPermissionSettingsAlert() {
        String content;
        // The message names what is permanently denied: both gives the combined text, record-audio
        // alone the speaker text, and any other case, including neither, the storage text. The
        // sheet is always keyed to record-audio.
        if (PermissionManager.getInstance().isPermissionAlreadyAlwaysDeny(testActivity, Manifest.permission.RECORD_AUDIO)
                && (PermissionManager.getInstance().isPermissionAlreadyAlwaysDeny(testActivity, MhcUtils.getStoragePermission()))) {
            content = testActivity.getResources().getString(R.string.settings_alert_msg_mhc_speaker_and_storage);
        } else if (PermissionManager.getInstance().isPermissionAlreadyAlwaysDeny(testActivity, Manifest.permission.RECORD_AUDIO)) {
            content = testActivity.getResources().getString(R.string.settings_alert_msg_mhc_speaker);
        } else {
            content = testActivity.getResources().getString(R.string.settings_alert_msg_mhc_speaker_storage);
        }
        showPermissionSettingsBottomSheetAlert(testActivity, Manifest.permission.RECORD_AUDIO, content, "MHC_Mic");
    }

        @Override
    public void update(Observable observable, Object o) {
        // Handles one answer per registration: the observer is removed first, so each request
        // needs its own addObserver. A refusal of either permission skips both tests; a grant
        // moves on to the other permission.
        if (observable instanceof PermissionManager) {
            removePermissionObserver();
            PermissionManager permissionManager = (PermissionManager) observable;
            PermissionAllowState permissionState = permissionManager.isSinglePermissionGranted();
            // Example: record-audio granted with storage still missing, so storage is requested;
            // its grant comes back here, and checkAndRequestPermission finds record-audio held and
            // starts the checks after 300 ms.
            if (permissionManager.getFirstPermissionName().equals(Manifest.permission.RECORD_AUDIO)) {
                if (permissionState != PermissionAllowState.ALLOW) {
                    recordSkippedResults();
                } else {
                    checkAndRequestPermission(MhcUtils.getStoragePermission(), testActivity.getResources().getString(R.string.settings_alert_msg_mhc_speaker_storage));
                }
            } else {
                if (permissionState != PermissionAllowState.ALLOW) {
                    recordSkippedResults();
                } else {
                    checkAndRequestPermission(Manifest.permission.RECORD_AUDIO, testActivity.getResources().getString(R.string.settings_alert_msg_mhc_speaker));
                }
            }
            permissionRequested = true;

        }
    }

    /**
     * Entities not yet loaded are left out; when the speaker entity exists its save ends the flow,
     * otherwise it is ended here, so finishAllTests runs once per call.
     */
    private void recordSkippedResults() {
        if (microphoneTestEntity != null)
            saveMicrophoneResult("result_skipped", 0.0);
        if (speakerTestEntity != null) {
            saveSpeakerResult("result_skipped");
        } else {
            finishAllTests();
        }
    }

    /**
     * Starts only the first available check: the microphone when loaded, else the speaker. After a
     * microphone run, the speaker check is started by the microphone listener, not here.
     */
    private void startHealthChecks(boolean isAppInBackground) {
        OALog.e("isAppInbck ", "startTest");
        testRunning = true;
        try {
            if (microphoneTestEntity != null) {
                micStartTime = System.currentTimeMillis();
                micHealthCheck.startHealthCheck();
            } else if (speakerTestEntity != null) {
                speakerStartTime = System.currentTimeMillis();
                speakerHealthCheck.startHealthCheck();
            }
        } catch (Exception e) {
            OALog.printStackTrace(e);
        }
    }

    private void startCountdownTimer() {
        timerText.setVisibility(View.VISIBLE);
        // Cancelling first keeps a restart from leaving two timers running.
        if (countDownTimer != null)
            countDownTimer.cancel();
        // 15 seconds with a tick per second. Example: a tick at 14999 ms left shows "14s"; a tick
        // with under a second left gives 0 and leaves the previous label on screen.
        countDownTimer = new CountDownTimer(15000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                long timerSeconds = millisUntilFinished / 1000L;
                if (timerSeconds != 0L) {
                    timerText.setText(String.valueOf(timerSeconds) + "s");
                }
            }

            @Override
            public void onFinish() {
                // Opens the retry screen only while this fragment is visible and not being
                // removed. The screen is keyed by the microphone entity's id and name, or the
                // speaker's when there is no microphone test.
                if (isVisible() && !isRemoving()) {
                    timerText.setVisibility(View.INVISIBLE);
                    testRunning = false;
                    micHealthCheck.stopTest();
                    speakerHealthCheck.releaseResources();
                    MhcSelectedTestsEntity retryTest = microphoneTestEntity != null ? microphoneTestEntity : speakerTestEntity;
                    MhcFlowRetryFragment retryFragment = MhcFlowRetryFragment.getInstance(retryTest.getTestId(), retryTest.getTestName());
                    replaceFragmentWithoutBackStack(com.galdedex.mhc.R.id.test_fragment_container, retryFragment);
                }
            }
        }.start();
    }

    /**
     * Each outcome stores the time since speakerStartTime and then saves, which ends the flow.
     */
    private SpeakerTestListener speakerTestListener = new SpeakerTestListener() {
        @Override
        public void onSpeakerTestSkip() {
            speakerRunningTime = System.currentTimeMillis() - speakerStartTime;
            recordSpeakerResult("result_skipped");
        }

        @Override
        public void onSpeakerTestPass() {
            speakerRunningTime = System.currentTimeMillis() - speakerStartTime;
            // On a pass the speaker resources are released before the result is saved.
            speakerHealthCheck.releaseResources();
            recordSpeakerResult("result_pass");
        }

        @Override
        public void onSpeakerTestFail() {
            speakerRunningTime = System.currentTimeMillis() - speakerStartTime;
            recordSpeakerResult("result_fail");
            OALog.recordTestFailed("Microphone");
        }

        @Override
        public void onSpeakerTestHideShowTime(boolean isHide) {
            // The speaker check can hide and stop the countdown; showing it again restarts a full
            // 15 seconds rather than resuming.
            if (isHide) {
                timerText.setVisibility(View.INVISIBLE);
                countDownTimer.cancel();
            } else {
                startCountdownTimer();
            }
        }
    };

    /**
     * All three outcomes record the microphone result and then either start the speaker check,
     * resetting its start time and the title, or finish when there is no speaker test.
     */
    private MicrophoneTestListener micTestListener = new MicrophoneTestListener() {

        @Override
        public void onMicrophoneTestPass(Double soundInputInDb) {
            // Stops the microphone check before the speaker check starts.
            micHealthCheck.stopTest();
            micRunningTime = System.currentTimeMillis() - micStartTime;
            saveMicrophoneResult("result_pass", soundInputInDb);
            if (speakerTestEntity != null) {
                speakerStartTime = System.currentTimeMillis();
                titleText.setText("Capturing sound...");
                speakerHealthCheck.startHealthCheck();
            } else {
                finishAllTests();
            }
        }

        @Override
        public void onMicrophoneTestFail(Double soundInputInDb) {
            micRunningTime = System.currentTimeMillis() - micStartTime;
            saveMicrophoneResult("result_fail", soundInputInDb);
            OALog.recordTestFailed("Microphone");
            if (speakerTestEntity != null) {
                speakerStartTime = System.currentTimeMillis();
                titleText.setText("Capturing sound...");
                speakerHealthCheck.startHealthCheck();
            } else {
                finishAllTests();
            }

        }

        @Override
        public void onMicrophoneTestSkip() {
            micRunningTime = System.currentTimeMillis() - micStartTime;
            saveMicrophoneResult("result_skipped", 0.0);
            if (speakerTestEntity != null) {
                speakerStartTime = System.currentTimeMillis();
                titleText.setText("Capturing sound...");
                speakerHealthCheck.startHealthCheck();
            } else {
                finishAllTests();
            }
        }
    };

    /**
     * Single entry point for all three speaker outcomes; the save it calls ends the flow.
     */
    private void recordSpeakerResult(String result) {
        saveSpeakerResult(result);
    }

    private void finishAllTests() {
        // Stops everything the run started; it is reached from the listeners, from skipped results
        // and from the not-now button.
        timerText.setVisibility(View.INVISIBLE);
        testRunning = false;
        micHealthCheck.stopTest();
        speakerHealthCheck.releaseResources();
        handler.removeCallbacks(null);

        // The success view shows when either test passed, even if the other failed or was skipped.
        if ((microphoneTestEntity != null && "result_pass".equalsIgnoreCase(microphoneTestEntity.getTestStatusKey())) ||
                (speakerTestEntity != null && "result_pass".equalsIgnoreCase(speakerTestEntity.getTestStatusKey())))
            successLayout.setVisibility(View.VISIBLE);

        ArrayList<MhcSelectedTestsEntity> testList = new ArrayList<>();
        if (microphoneTestEntity != null)
            testList.add(microphoneTestEntity);
        if (speakerTestEntity != null)
            testList.add(speakerTestEntity);

        // Writing happens on the database thread; with neither entity loaded nothing is written.
        if (testList.size() > 0)
            DbQueryExecutors.getInstance().dbOperationThread().execute(() -> saveSelectedTests(testList));

        // The one second delay keeps the screen, and any success view, visible before the activity
        // closes.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (testActivity != null)
                    testActivity.finish();
            }
        }, 1000L);

    }


}
