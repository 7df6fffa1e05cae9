/*
 * Speaker test outcome callbacks, plus a flag for showing or hiding time.
 */
package com.galdedex.mhc.interfaces;

public interface SpeakerTestListener {
    void onSpeakerTestPass();


    void onSpeakerTestSkip();

    void onSpeakerTestFail();

    void onSpeakerTestHideShowTime(boolean visibility);
}
