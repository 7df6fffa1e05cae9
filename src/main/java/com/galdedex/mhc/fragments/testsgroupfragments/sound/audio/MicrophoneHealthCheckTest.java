/*
 * Checks the microphone by recording with MediaRecorder into a temporary 3GP file and sampling the
 * peak amplitude until enough non-zero readings are collected. startHealthCheck resets the sample
 * list, starts recording with a 3-second timeout on a Handler, and launches a polling thread. That
 * thread gathers readings, posts evaluateSamples to the UI thread (which cancels the timeout and
 * reports pass or fail), and then releases the recorder and file. stopTest releases the same
 * resources early, and the null recorder field is what ends the polling loop.
 */
package com.galdedex.mhc.fragments.testsgroupfragments.sound.audio;

import android.app.Activity;
import android.media.MediaRecorder;
import android.os.Handler;

import com.galdedex.assistmanager.utils.logutil.OALog;
import com.galdedex.mhc.interfaces.MicrophoneTestListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class MicrophoneHealthCheckTest {

    /**
     * 40 positive readings are gathered before evaluation; a score above 10.0 passes.
     */
    private final int requiredSamples = 40;
    private final double passThreshold = 10.0;
    private Activity activity;
    private MediaRecorder recorder = null;
    private boolean sampleCollectionDone = false;
    private ArrayList amplitudes;
    private MicrophoneTestListener listener;
    private File outputFile = null;
    /**
     * Created in startTimeout with the no-argument constructor, so startHealthCheck must be called
     * on a thread that has a Looper, such as the UI thread.
     */
    private Handler handler;

    public MicrophoneHealthCheckTest(Activity activity, MicrophoneTestListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    private void clearHandler() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * getMaxAmplitude reports the peak since its previous call; a null recorder or a thrown
     * exception yields 0, which the polling loop discards.
     */
    private int readMaxAmplitude() {
        int maxAmplitude = 0;
        try {
            if (recorder != null) {
                maxAmplitude = recorder.getMaxAmplitude();
            }
        } catch (Exception e) {
            return 0;
        }
        return maxAmplitude;
    }

    private void evaluateSamples(ArrayList samples) {
        // Removes the pending timeout so a skip cannot be reported after a result.
        clearHandler();
        Double stdDev = new Statistics(samples).getStdDev();
        // Passing needs strictly more than 10.0; a score of exactly 10.0 fails.
        if (stdDev > passThreshold) {
            listener.onMicrophoneTestPass(stdDev);
        } else {
            listener.onMicrophoneTestFail(stdDev);
        }

    }

    private void startRecording() {
        File storageDirectory = activity.getFilesDir();
        try {
            outputFile = File.createTempFile("sound", ".3gp", storageDirectory);
        } catch (IOException e) {
            OALog.printStackTrace(e);
        }
        // Source, output format and encoder are set in the order MediaRecorder requires, before
        // the output file and prepare.
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        recorder.setOutputFile(outputFile.getAbsolutePath());

        try {
            recorder.prepare();
        } catch (IOException e) {
            OALog.printStackTrace(e);
        }
        recorder.start();
        // The 3000 ms timeout is counted from the moment recording has started.
        startTimeout();
    }

    private void releaseResources() {
        if (recorder != null) {
            // MediaRecorder.stop throws a RuntimeException when no valid audio was captured, which
            // is why both callers wrap this method.
            recorder.stop();
            recorder.release();
            // Setting the field to null also ends the polling loop in AmplitudeRecorderThread.
            recorder = null;
        }
        if (outputFile != null) {
            if (outputFile.delete()) {
                OALog.d("TAG", "File Deleted...");
            } else {
                OALog.d("TAG", "File not deleted...");
            }
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

    }

    // Skips the test when no amplitude has been captured within 3 seconds
    private void startTimeout() {
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Reports a skip only if no positive reading arrived in the first 3 seconds; once
                // evaluation runs, it removes this callback if it is still pending.
                if (amplitudes.size() == 0) {
                    listener.onMicrophoneTestSkip();
                }
            }
        }, 3000);
    }

    public void startHealthCheck() {
        // The list must exist before the timeout and the polling thread read it.
        amplitudes = new ArrayList();
        startRecording();
        new Thread(new AmplitudeRecorderThread()).start();

    }

    /**
     * Exceptions thrown while releasing, such as stop after nothing was recorded, are swallowed.
     */
    public void stopTest() {
        try {
            releaseResources();
        } catch (Exception e) {

        }
    }

    private class AmplitudeRecorderThread implements Runnable {
        @Override
        public void run() {
            // Polls continuously while the recorder runs, keeping only readings above zero.
            while (!sampleCollectionDone && recorder != null) {
                int amplitude = readMaxAmplitude();
                if (amplitude > 0) {
                    amplitudes.add((double) amplitude);
                    // The 40th positive reading sets the done flag, hands the full list to the UI
                    // thread and stops the recorder, so no further readings are added.
                    if (amplitudes.size() >= requiredSamples) {
                        sampleCollectionDone = true;
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                evaluateSamples(amplitudes);
                            }
                        });
                        try {
                            // Runs on this worker thread right after posting, independent of when
                            // evaluateSamples actually executes.
                            releaseResources();
                        } catch (RuntimeException e) {

                        }
                        break;
                    }
                }
            }
        }
    }
}
