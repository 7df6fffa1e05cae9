package com.galdedex.mhc.fragments.testsgroupfragments.sensors;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.galdedex.mhc.R;

/**
 * Opens AccelerometerTestFragment in the test container, passing the id under "key_mhc_test_id".
 */
public class AccelerometerHealthCheckTest {

    private int testId;
    private AppCompatActivity activity;

    public AccelerometerHealthCheckTest(int testId, AppCompatActivity activity) {
        this.testId = testId;
        this.activity = activity;
    }

    public void startHealthCheck() {
        Fragment fragment = new AccelerometerTestFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("key_mhc_test_id", testId);
        fragment.setArguments(bundle);
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.test_fragment_container, fragment).commit();
    }
}
