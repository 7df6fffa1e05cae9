/*
 * Starts the earphone check by putting an EarphoneTestFragment, with the test id in its arguments,
 * into the activity's test container in place of the current fragment, without a back-stack entry.
 */
package com.galdedex.mhc.fragments.testsgroupfragments.hardware;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.galdedex.mhc.R;

public class EarphonesHealthCheckTest {

    private AppCompatActivity activity;
    private int testId;

    public EarphonesHealthCheckTest(int testId, AppCompatActivity activity) {
        this.activity = activity;
        this.testId = testId;
    }

    public void startHealthCheck() {
        Fragment chargingTestFragment = new EarphoneTestFragment();
        Bundle bundle = new Bundle();
        // EarphoneTestFragment reads its id back under this same key.
        bundle.putInt("key_mhc_test_id", testId);
        chargingTestFragment.setArguments(bundle);
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.test_fragment_container, chargingTestFragment)
                .commit();
    }
}
