/*
 * Microphone test outcome callbacks; pass and fail also carry a frequency.
 */
package com.galdedex.mhc.interfaces;

public interface MicrophoneTestListener {
    void onMicrophoneTestPass(Double frequency);


    void onMicrophoneTestSkip();

    void onMicrophoneTestFail(Double frequency);
}
