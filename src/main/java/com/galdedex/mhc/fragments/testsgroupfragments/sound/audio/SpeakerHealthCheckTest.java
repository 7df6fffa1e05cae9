/*
 * Runs a two-stage speaker check: a bundled beep clip plays at raised music volume, first through
 * the loudspeaker and then through the receiver, while a RecorderThread, a DetectorThread and a
 * polling thread count whistles from the microphone. startHealthCheck prepares the player
 * asynchronously and registers a settings observer. onPrepared then starts the threads and
 * playback, and each onCompletion scores the finished stage before either replaying through the
 * receiver or finishing. whistleCount and the thread references are shared between the player
 * callbacks and the polling thread. finishSpeakerTest calls releaseResources, which restores
 * volume and routing and tears everything down.
 */
package com.galdedex.mhc.fragments.testsgroupfragments.sound.audio;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.provider.Settings;

import com.galdedex.assistmanager.utils.logutil.OALog;
import com.galdedex.mhc.interfaces.SpeakerTestListener;

public class SpeakerHealthCheckTest implements MediaPlayer.OnCompletionListener,
        MediaPlayer.OnPreparedListener {

    private Activity activity;

    private AudioManager audioManager;
    protected Boolean isSpeakerTestSkip = true;
    public Boolean isSpeakerTestComplete = false;
    private Boolean isTestStarted = false;
    private MediaPlayer musicPlayer;
    /**
     * Music volume read at construction; releaseResources writes it back after setUpMusicPlayer
     * has raised it.
     */
    private int originalVolume = 0;
    private int earnedPoints = 0;
    private SpeakerTestListener listener;
    private AudioVolumeObserve volumeObserver;
    /**
     * Stage markers that are compared only by equality; onCompletion moves currentBeepId from
     * firstBeepId to secondBeepId to doneBeepId.
     */
    private final int firstBeepId = 10;
    private final int secondBeepId = 11;
    private final int doneBeepId = 12;
    private int currentBeepId = firstBeepId;
    private RecorderThread recorderThread;
    private DetectorThread detectorThread;
    private Thread detectionThread;
    /**
     * Detector count that the polling thread copies every 100 ms and the completion callback
     * reads.
     */
    private int whistleCount = 0;

    public SpeakerHealthCheckTest(SpeakerTestListener listener, Activity activity) {
        OALog.sendTestLogs("Speaker", "SpeakerHealthCheckTest");
        this.activity = activity;
        this.listener = listener;
        audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        this.originalVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    /**
     * The listener gets true here and false in playMusic. If the player throws, playback stops and
     * the detection threads are torn down.
     */
    public void pauseMusic() {
        OALog.sendTestLogs("Speaker", "pauseMusic");
        listener.onSpeakerTestHideShowTime(true);
        try {
            if (musicPlayer != null) {
                OALog.sendTestLogs("Speaker", "MediaPlayer is playing: " + musicPlayer.isPlaying());
                if (musicPlayer.isPlaying()) {
                    musicPlayer.pause();
                }
            }
        } catch (Exception exception) {
            OALog.sendTestLogs("Speaker", "Caught Error in pauseMusic == " + exception.getMessage());
            OALog.printStackTrace(exception);

            stopMusicPlayer();
            stopDetectionSound();
        }
    }

    /**
     * On failure it stops playback and detection, then requests asynchronous preparation again,
     * which leads back through onPrepared to startTest.
     */
    public void playMusic() {
        OALog.sendTestLogs("Speaker", "playMusic");
        try {
            listener.onSpeakerTestHideShowTime(false);
            if (musicPlayer != null) {
                musicPlayer.start();
            }
        } catch (Exception exception) {
            OALog.sendTestLogs("Speaker", "Caught Error in playMusic == " + exception.getMessage());
            OALog.printStackTrace(exception);

            stopMusicPlayer();
            stopDetectionSound();
            musicPlayer.prepareAsync();
        }
    }

    /**
     * The order is: restore volume, stop detection, unregister the observer, then reset routing
     * and release the player.
     */
    public void releaseResources() {
        OALog.sendTestLogs("Speaker", "releaseResources");
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, originalVolume, 0);
        stopDetectionSound();
        unregisterComponents();
        closeMusicPlayer();
    }

    /**
     * Playback does not start here; prepareAsync in setUpMusicPlayer later triggers onPrepared.
     * The observer covers Settings.System and its descendants.
     */
    public void startHealthCheck() {
        OALog.sendTestLogs("Speaker", "startHealthCheck");
        setUpMusicPlayer();

        volumeObserver = new AudioVolumeObserve(activity, this, new Handler(), listener);

        activity.getContentResolver().registerContentObserver(
                Settings.System.CONTENT_URI,
                true,
                volumeObserver
        );
    }

    /**
     * The detector is built on the recorder, so the recorder starts first. Polling and then
     * playback follow, so counting is already running before the first beep. A null player, left
     * by a failed setup, starts nothing.
     */
    private void startTest() {
        OALog.sendTestLogs("Speaker", "startTest");
        if (musicPlayer != null) {
            recorderThread = new RecorderThread();
            recorderThread.start();

            detectorThread = new DetectorThread(recorderThread);
            detectorThread.start();

            startDetectionSound();

            musicPlayer.start();

            isTestStarted = true;
        }
    }

    /**
     * Clearing both references ends the polling loop, whose condition needs both to be non-null.
     */
    private void stopDetectionSound() {
        OALog.sendTestLogs("Speaker", "stopDetectionSound");
        if (recorderThread != null) {
            recorderThread.stopRecording();
            recorderThread = null;
        }

        if (detectorThread != null) {
            detectorThread.stopDetection();
            detectorThread = null;
        }
    }

    private void stopMusicPlayer() {
        OALog.sendTestLogs("Speaker", "stopMusicplayer");
        try {
            if (musicPlayer != null) {
                musicPlayer.stop();
            }

        } catch (Exception exception) {
            OALog.sendTestLogs("Speaker", "Caught Error in stopMusicplayer == " + exception.getMessage());
            OALog.printStackTrace(exception);
        }
    }

    private void unregisterComponents() {
        OALog.sendTestLogs("Speaker", "unregisterComponents");
        try {
            activity.getContentResolver().unregisterContentObserver(volumeObserver);
        } catch (Exception exception) {
            OALog.sendTestLogs("Speaker", "Caught Error in unregisterComponents == " + exception.getMessage());
            OALog.printStackTrace(exception);
        }
    }

    private void closeMusicPlayer() {
        OALog.sendTestLogs("Speaker", "closeMusicPlayer");
        try {
            // Mode 0 is AudioManager.MODE_NORMAL; with speakerphone on, it reverses the routing
            // set by playAudioFromReceiverSpeaker.
            audioManager.setMode(0);
            audioManager.setSpeakerphoneOn(true);
            musicPlayer.release();
        } catch (Exception exception) {
            OALog.sendTestLogs("Speaker", "Caught Error in closeMusicPlayer == " + exception.getMessage());
            musicPlayer = null;
            OALog.printStackTrace(exception);
        }
    }

    /**
     * Scores stage i only when more than five whistles were counted: 2 for firstBeepId and 6 for
     * secondBeepId. For example, whistleCount 7 at secondBeepId gives 6, and whistleCount 5 gives
     * 0 at any stage.
     */
    private int calculateEarnedPoints(int i) {
        OALog.sendTestLogs("Speaker", "getSpeakerTestEarnedPoint " + i);
        int points = 0;
        if (whistleCount > 5) {
            if (i == firstBeepId) {
                // audio from loud speaker
                points = 2;
            } else if (i == secondBeepId) {
                // audio from ear speaker
                points = 6;
            }
        }
        // Resets the detector so the next stage counts from zero; whistleCount catches up on the
        // next poll.
        detectorThread.setTotalWhistlesDetected(0);
        return points;
    }

    private void playAudioFromReceiverSpeaker() {
        OALog.sendTestLogs("Speaker", "playAudioFromReceiverSpeaker");
        // Mode 2 is AudioManager.MODE_IN_CALL; with speakerphone off, the clip restarts from 0
        // through the receiver.
        audioManager.setMode(2);
        audioManager.setSpeakerphoneOn(false);
        musicPlayer.seekTo(0);
        musicPlayer.start();
    }

    /**
     * Resources are released before the listener hears the result. Totals can be 0, 2, 6 or 8, and
     * any total above 1 passes, so loudspeaker-only detection (2) passes and no detection (0)
     * fails.
     */
    private void finishSpeakerTest(int i) {
        OALog.sendTestLogs("Speaker", "setSpeakerTestResult " + i);
        isSpeakerTestComplete = true;
        releaseResources();
        new StringBuilder().append("setSpeakerTestResult :").append(i);
        if (i > 1) {
            listener.onSpeakerTestPass();
            return;
        }
        listener.onSpeakerTestFail();
        OALog.recordTestFailed("Speaker");
    }

    private void setUpMusicPlayer() {
        OALog.sendTestLogs("Speaker", "setUpMusicPlayer");
        audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int streamMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Volume goes to the stream maximum, or to 10 when that maximum is lower.
        if (streamMaxVolume < 10) {
            streamMaxVolume = 10;
        }

        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, streamMaxVolume, 0);

        musicPlayer = new MediaPlayer();

        try {
            AssetFileDescriptor openFd = activity.getAssets().openFd("beep.wav");
            musicPlayer.setDataSource(openFd.getFileDescriptor(), openFd.getStartOffset(), openFd.getLength());
            // This object handles both callbacks, so preparation leads to onPrepared and each
            // playback end leads to onCompletion. Any failure leaves musicPlayer null, so nothing
            // plays or records.
            musicPlayer.setOnPreparedListener(this);
            musicPlayer.setOnCompletionListener(this);
            musicPlayer.prepareAsync();
        } catch (Exception exception) {
            OALog.sendTestLogs("Speaker", "Caught Error in setUpMusicPlayer == " + exception.getMessage());
            OALog.printStackTrace(exception);
            musicPlayer = null;
        }
    }

    /**
     * At most one polling thread exists; its finally block clears detectionThread so that a later
     * start can create a new one.
     */
    private void startDetectionSound() {
        OALog.sendTestLogs("Speaker", "startDetectionSound");
        if (detectionThread == null) {
            detectionThread = new Thread() {
                @Override
                public void run() {
                    try {
                        while (recorderThread != null && detectorThread != null) {


                            if (detectorThread != null) {
                                whistleCount = detectorThread.getTotalWhistlesDetected();

                                OALog.sendTestLogs("Speaker", "startDetectionSound===> beep count" + detectorThread.getTotalWhistlesDetected());
                            }
                            Thread.sleep(100);
                        }
                    } catch (Exception exception) {

                        OALog.sendTestLogs("Speaker", "Caught Error in startDetectionSound == " + exception.getMessage());
                        OALog.printStackTrace(exception);
                    } finally {
                        detectionThread = null;
                    }
                }
            };
            detectionThread.start();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        OALog.sendTestLogs("Speaker", "onCompletion");

        // With a detector running, the stage is scored and advanced. For example, when the
        // loudspeaker play ends, up to 2 points are added, the stage becomes secondBeepId and the
        // clip replays through the receiver; after that play the stage becomes doneBeepId and the
        // total is reported. Without a detector the stage stays the same and the clip replays.
        if (detectorThread != null) {
            earnedPoints += calculateEarnedPoints(currentBeepId);
            if (currentBeepId == secondBeepId) {
                currentBeepId = doneBeepId;
            } else {
                currentBeepId = secondBeepId;
            }
        }

        if (currentBeepId == doneBeepId) {
            finishSpeakerTest(earnedPoints);
        } else {
            playAudioFromReceiverSpeaker();
        }
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        OALog.sendTestLogs("Speaker", "onPrepared");
        startTest();
    }
}
