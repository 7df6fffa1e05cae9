/*
 * Starts the charging check by putting a ChargingTestFragment, with the test id in its arguments,
 * into the activity's test container in place of the current fragment, without a back-stack entry.
 */
package com.galdedex.mhc.fragments.testsgroupfragments.hardware;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.galdedex.mhc.R;

public class ChargingHealthCheckTest {
    private AppCompatActivity activity;
    private int testId;

    public ChargingHealthCheckTest(int testId, AppCompatActivity activity) {
        this.activity = activity;
        this.testId = testId;
    }

    public void startHealthCheck() {
        Fragment chargingTestFragment = new ChargingTestFragment();
        Bundle bundle = new Bundle();
        // ChargingTestFragment reads the id back under this same key.
        bundle.putInt("key_mhc_test_id", testId);
        chargingTestFragment.setArguments(bundle);
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.test_fragment_container, chargingTestFragment)
                .commit();
    }

}
