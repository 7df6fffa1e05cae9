/*
 * Robolectric shadow for MediaRecorder that replays the peak amplitudes a test puts into levels,
 * so the microphone check can be driven with chosen values.
 */
package com.galdedex.mhc.fragments.testsgroupfragments.sound;

import android.media.MediaRecorder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;

/**
 * A microphone whose peak levels the test sets: each getMaxAmplitude returns the next one, round
 * and round.
 */
@Implements(MediaRecorder.class)
public class ShadowMicrophoneRecorder extends ShadowMediaRecorder {
    /**
     * Static so a test can set it before the recorder exists. Tests replace the whole array
     * instead of changing its entries.
     */
    static volatile int[] levels = {0};
    private int next;

    @Implementation
    protected int getMaxAmplitude() {
        // Copied into a local so that the length and the index come from the same array, even if
        // levels is replaced during the call.
        int[] current = levels;
        // next belongs to each recorder. For example, with levels {100, 5000} the calls return
        // 100, 5000, 100, and so on.
        return current[next++ % current.length];
    }
}
