/*
 * Starts the NFC check for one test: it creates an NfcTestFragment carrying the test id under
 * "key_mhc_test_id" and places it in the activity's test container.
 */
package com.galdedex.mhc.fragments.testsgroupfragments.connectivity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.galdedex.mhc.R;

public class NFCHealthCheckTest {

    private NfcTestFragment nfcFragment;
    private int testId;
    private AppCompatActivity activity;

    public NFCHealthCheckTest(int testID, AppCompatActivity activity){
        this.testId = testID;
        this.activity = activity;
    }

    /**
     * The transaction is committed without a back-stack entry, so Back does not restore the
     * earlier fragment.
     */
    public void startHealthCheck(){
        nfcFragment = new NfcTestFragment();
        Bundle b = new Bundle();
        b.putInt("key_mhc_test_id",testId);
        nfcFragment.setArguments(b);
        activity.getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.test_fragment_container, nfcFragment)
                .commit();
    }
}
