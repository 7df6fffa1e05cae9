/*
 * Watches for changes to the music stream volume. While the speaker test is unfinished and the
 * volume is below its threshold, it pauses test playback and shows a dialog the user must answer.
 * onChange reads the volume each time it fires, and showVolumeDialog builds the dialog and its
 * button handlers. dialogFragment is the state they share: it is set when a dialog is built, and
 * cleared by either button or by the automatic dismiss once the volume is restored. The activity
 * must be an AppCompatActivity, because the dialog is shown through its support fragment manager.
 */
package com.galdedex.mhc.fragments.testsgroupfragments.sound.audio;

import android.app.Activity;
import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.galdedex.assistmanager.customviews.GaldeDexDialogFragment;
import com.galdedex.assistmanager.listeners.DialogFragmentClickListener;
import com.galdedex.assistmanager.utils.logutil.OALog;
import com.galdedex.mhc.interfaces.SpeakerTestListener;

public class AudioVolumeObserve extends ContentObserver {
    private AudioManager audioManager;
    SpeakerTestListener listener;
    /**
     * Non-null only while a volume dialog has been created and not yet answered or dismissed; the
     * null checks in onChange rely on this.
     */
    GaldeDexDialogFragment dialogFragment;
    private SpeakerHealthCheckTest healthCheckTest;
    private Activity activity;


    public AudioVolumeObserve(Activity activity, SpeakerHealthCheckTest healthCheckTest, Handler handler, SpeakerTestListener listener) {
        super(handler);
        this.activity = activity;
        this.listener = listener;
        this.healthCheckTest = healthCheckTest;
        audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);

    }

    @Override
    public void onChange(boolean selfChange) {
        int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // The threshold is the smaller of 10 and the stream maximum: with a maximum of 15, volume
        // 7 triggers the dialog; with a maximum of 7, volume 7 is not below 7 and does not.
        if ((currentVolume < Math.min(10, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC))) && !healthCheckTest.isSpeakerTestComplete) {
            // Keeps repeated change callbacks from stacking a second dialog while one is already
            // held and on screen.
            if (dialogFragment == null || dialogFragment.getDialog() == null) {
                showVolumeDialog();
                dialogFragment.show((((AppCompatActivity) activity).getSupportFragmentManager()), "show_volume_alert_dialog");
                try {
                    healthCheckTest.pauseMusic();
                } catch (Exception e) {
                    OALog.printStackTrace(e);
                }
            }
        } else {
            // Runs when the volume is back at or above the threshold, or the test is complete,
            // while the dialog is up: it dismisses the dialog, resumes playback and clears the
            // reference so a later drop can show a fresh dialog.
            if (dialogFragment != null && dialogFragment.getDialog() != null && dialogFragment.getDialog().isShowing()) {
                dialogFragment.dismiss();
                healthCheckTest.playMusic();

                dialogFragment = null;
            }
        }

    }

    private void showVolumeDialog() {
        dialogFragment = new GaldeDexDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("dialog_title", "Increase volume to full");
        bundle.putString("dialog_description", "Please fully increase the volume and make sure earphones are not plugged in.");
        bundle.putString("dialog_positive_button_text", "Continue");
        bundle.putString("dialog_negative_button_text", "Skip test");
        bundle.putBoolean("is_hide_dialog_cross_img", true);
        dialogFragment.setArguments(bundle);
        // Back press and outside taps are both disabled, so the user has to leave the dialog
        // through one of its buttons.
        dialogFragment.setCancelable(false);
        dialogFragment.setCanceledOnTouchOutside(false);
        dialogFragment.setListener(new DialogFragmentClickListener() {
            @Override
            public void onNegativeButtonClick() {
                // Skip reports to the listener and drops the reference; playback is not resumed on
                // this path.
                listener.onSpeakerTestSkip();
                dialogFragment = null;

            }

            @Override
            public void onPositiveButtonClick() {
                // Continue sets the music stream to index 10, which meets the threshold whenever
                // the maximum is at least 10, and then resumes playback.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 10, 0);
                try {
                    healthCheckTest.playMusic();
                } catch (Exception e) {
                    OALog.printStackTrace(e);
                }
                dialogFragment = null;
            }
        });
    }


}
