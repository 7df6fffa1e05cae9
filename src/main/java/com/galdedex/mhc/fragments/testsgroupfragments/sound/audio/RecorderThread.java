/*
 * Opens a mono 16-bit PCM microphone AudioRecord at the highest sample rate the device accepts,
 * and serves fixed-size frames of raw bytes from it with quiet frames filtered out. The
 * constructor probes the rates and leaves audioRecord and frameBuffer null when none initializes.
 * startRecording, run and stopRecording start and stop capture and keep the recording flag.
 * getFrameBytes is called repeatedly by a consumer such as DetectorThread.
 */
package com.galdedex.mhc.fragments.testsgroupfragments.sound.audio;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.galdedex.assistmanager.utils.logutil.OALog;

public class RecorderThread extends Thread {

    private AudioRecord audioRecord;
    private boolean recording;

    private int channelConfig = AudioFormat.CHANNEL_IN_MONO;
    private int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
    private int sampleRate = 44100;
    /**
     * 2048 bytes hold 1024 16-bit samples per frame.
     */
    private int frameSize = 2048;

    byte[] frameBuffer;

    private int[] sampleRates = { 44100, 22050, 16000, 11025, 8000 };

    public RecorderThread() {
        try {
            AudioRecord tempAudioRecord = null;

            // Rates are tried from 44100 down to 8000, and the first whose AudioRecord reaches
            // STATE_INITIALIZED is kept.
            for (int rate : sampleRates) {
                int recBufSize = AudioRecord.getMinBufferSize(rate, channelConfig, audioFormat);
                OALog.sendTestLogs("Speaker", "recBufSize--" + recBufSize);

                if (recBufSize != AudioRecord.ERROR && recBufSize != AudioRecord.ERROR_BAD_VALUE) {
                    tempAudioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, rate, channelConfig, audioFormat, recBufSize);
                    OALog.sendTestLogs("Speaker", "tempAudioRecord.getState()--" + tempAudioRecord.getState());

                    if (tempAudioRecord.getState() == AudioRecord.STATE_INITIALIZED) {
                        sampleRate = rate;
                        OALog.sendTestLogs("Speaker", "AudioRecord initialized with sample rate: " + rate);
                        break;
                    }
                }
            }

            // Only the last AudioRecord created is checked, since each failed attempt is replaced
            // by the next.
            if (tempAudioRecord == null || tempAudioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
                OALog.sendTestLogs("Speaker", "AudioRecord initialization failed. No compatible sample rate found.");
                return;
            }

            audioRecord = tempAudioRecord;
            frameBuffer = new byte[frameSize];
            OALog.sendTestLogs("Speaker", "RecorderThread successfully initialized with sample rate: " + sampleRate);

        } catch (Exception e) {
            OALog.sendTestLogs("Speaker", "Exception during AudioRecord initialization" + e.getMessage());
            OALog.printStackTrace(e);
        }
    }

    public AudioRecord getAudioRecord() {
        return this.audioRecord;
    }

    // Returns null when the frame's average amplitude is below the silence threshold
    public byte[] getFrameBytes() {
        // Fills the shared buffer, which is returned directly, so each call overwrites the bytes
        // of the previous frame.
        audioRecord.read(frameBuffer, 0, frameSize);

        int value = 0;
        for (int i = 0; i < frameSize; i = i + 2) {
            // Samples are little-endian: the high byte is shifted up and the low byte masked to
            // unsigned before the cast to a signed 16-bit value.
            value += Math.abs((short) (frameBuffer[i + 1] << 8 | (frameBuffer[i] & 0xff)));
        }
        // Integer division happens before the float conversion, so the result is the sum divided
        // by 4096, a quarter of the mean absolute sample. If every sample is 200, the sum 204800
        // gives 50 and the frame is kept; if every sample is 100, it gives 25 and null is
        // returned.
        float averageAbsValue = (value / frameSize) / 2;
        OALog.sendTestLogs("Speaker", "averageAbsValue--" + averageAbsValue);

        return averageAbsValue < 30 ? null : frameBuffer;
    }

    public boolean isRecording() {
        // True only while the thread is alive and startRecording has succeeded.
        return this.isAlive() && recording;
    }

    @Override
    public void run() {
        startRecording();
    }

    public void startRecording() {
        try {
            // If audioRecord is null or startRecording throws, the exception is logged and
            // recording stays false.
            audioRecord.startRecording();
            recording = true;
        } catch(Exception e) {
            OALog.printStackTrace(e);
        }
    }

    public void stopRecording() {
        try {
            audioRecord.stop();
            recording = false;
        }catch (Exception e){
            OALog.printStackTrace(e);
        }
    }

}
