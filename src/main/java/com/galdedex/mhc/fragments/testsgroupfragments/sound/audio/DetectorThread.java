/*
 * Counts whistles heard by the microphone, using a sliding window over successive frames from a
 * RecorderThread. The constructor builds a mono WaveHeader from the recorder's AudioRecord
 * encoding and sample rate, and WhistleApi uses it to classify each frame. run pulls frames in a
 * loop, pushes each result into a fixed-length window of booleans, and increments the total when
 * enough recent frames were whistles. start and stopDetection control the loop through the
 * volatile runner field, and the total is read or reset through its getter and setter.
 */
package com.galdedex.mhc.fragments.testsgroupfragments.sound.audio;

import android.media.AudioFormat;
import android.media.AudioRecord;

import com.galdedex.assistmanager.utils.logutil.OALog;
import com.musicg.wave.WaveHeader;

import java.util.ArrayList;
import java.util.LinkedList;

public class DetectorThread extends Thread {

    public ArrayList<String> list;
    private RecorderThread recorder;
    private int whistleCount;//numWhistles
    /**
     * Once resetWindow has run, holds exactly windowSize Boolean entries, oldest first;
     * whistleCount is kept equal to the number of true entries.
     */
    private LinkedList recentResults = new LinkedList();
    private int totalWhistles = 0;
    private WaveHeader waveHeader;
    private WhistleApi whistleApi;
    private volatile Thread runner;
    private int windowSize = 3;
    private int passScore = 3;

    /**
     * Requires the recorder's AudioRecord to be non-null, which RecorderThread only provides when
     * one of its sample rates initialized.
     */
    public DetectorThread(RecorderThread recorder) {
        this.recorder = recorder;
        int bpp = 0;
        AudioRecord ar = recorder.getAudioRecord();

        // Bits per sample stays 0 for any encoding other than 16-bit or 8-bit PCM.
        if (ar.getAudioFormat() == AudioFormat.ENCODING_PCM_16BIT)
            bpp = 16;
        else if (ar.getAudioFormat() == AudioFormat.ENCODING_PCM_8BIT)
            bpp = 8;

        ar.getChannelConfiguration();
        waveHeader = new WaveHeader();
        waveHeader.setChannels(1);
        waveHeader.setBitsPerSample(bpp);
        waveHeader.setSampleRate(ar.getSampleRate());

        whistleApi = new WhistleApi(waveHeader);
    }

    private void resetWindow() {
        whistleCount = 0;
        recentResults.clear();
        for (int i = 0; i < windowSize; i++)
            recentResults.add(false);
    }

    public int getTotalWhistlesDetected() {
        return totalWhistles;
    }

    @Override
    public void run() {
        try {
            resetWindow();
            Thread thisThread = Thread.currentThread();
            // The loop runs only while runner still points at the current thread, so clearing
            // runner ends it after the frame in progress.
            while (runner == thisThread) {
                byte[] buffer = recorder.getFrameBytes();

                if (buffer != null) {
                    try {

                        System.out.println("*Whistle:");
                        OALog.sendTestLogs("Speaker", "Whistle Detected");
                        boolean result = false;

                        try {
                            result = whistleApi.isWhistle(buffer);
                            OALog.sendTestLogs("Speaker", "isWhistle " + result);
                        } catch (Exception e) {
                            OALog.sendTestLogs("Speaker", "isWhistle exception " + e.getMessage());
                            OALog.printStackTrace(e);
                        }

                        // The oldest result's contribution is subtracted before it leaves the
                        // window, so whistleCount stays the count of trues in the window.
                        if ((boolean) recentResults.getFirst()) {
                            whistleCount--;
                            OALog.sendTestLogs("Speaker", "numWhistles decreased " + whistleCount);
                        }


                        recentResults.removeFirst();
                        recentResults.add(result);

                        if (result) {
                            whistleCount++;
                            OALog.sendTestLogs("Speaker", "numWhistles increased " + whistleCount);
                        }

                        OALog.sendTestLogs("Speaker", "numWhistles ---whistlePassScore  " + whistleCount + "--" + passScore);


                        // With windowSize 3 and passScore 3, a whistle is counted only after three
                        // consecutive positive frames. Results true, true, true give whistleCount
                        // 3, which adds one to the total and clears the window, so a fourth true
                        // frame starts again from 1.
                        if (whistleCount >= passScore) {
                            resetWindow();
                            totalWhistles++;
                        }
                    } catch (Exception e) {
                        OALog.printStackTrace(e);
                        OALog.sendTestLogs("Speaker", "error=== " + e.getMessage());
                    }
                } else {
                    // A silent frame counts as a negative result and slides the window the same
                    // way.
                    OALog.sendTestLogs("Speaker", "Buffer is null=== no sound detected");
                    if ((boolean) recentResults.getFirst())
                        whistleCount--;

                    recentResults.removeFirst();
                    recentResults.add(false);
                }
            }
        } catch (Exception e) {
            OALog.printStackTrace(e);
            OALog.sendTestLogs("Speaker", "error in last run=== " + e.getMessage());
        }
    }

    public void setTotalWhistlesDetected(int totalWhistles) {
        this.totalWhistles = totalWhistles;
    }

    /**
     * Rather than starting this Thread itself, wraps it in a new Thread and records that thread as
     * runner, which run compares against.
     */
    @Override
    public void start() {
        runner = new Thread(this);
        runner.start();
    }

    /**
     * Clearing runner stops the loop at its next check; the caller then blocks for 500 ms, and an
     * interrupt during that wait is logged and re-asserted.
     */
    public void stopDetection() {
        runner = null;
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            OALog.printStackTrace(e);
            // Restore the interrupted status
            Thread.currentThread().interrupt();
        }
    }
}
