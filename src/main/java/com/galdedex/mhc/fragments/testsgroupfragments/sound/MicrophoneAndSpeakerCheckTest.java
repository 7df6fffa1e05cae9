/*
 * Starts the microphone and speaker check by placing a new MicrophoneAndSpeakerFragmentNew in the
 * given activity's test fragment container.
 */
package com.galdedex.mhc.fragments.testsgroupfragments.sound;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.galdedex.mhc.R;

public class MicrophoneAndSpeakerCheckTest {

    private AppCompatActivity activity;
    private MicrophoneAndSpeakerFragmentNew soundFragment;

    public MicrophoneAndSpeakerCheckTest(int testId, AppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * replace removes whatever the container holds, and since the transaction is not added to the
     * back stack, Back does not restore it.
     */
    public void startHealthCheck(){
        soundFragment = new MicrophoneAndSpeakerFragmentNew();
        FragmentTransaction fragmentTransaction = activity.
                getSupportFragmentManager().
                beginTransaction().
                replace(R.id.test_fragment_container, soundFragment);
        fragmentTransaction.commit();
    }
}
