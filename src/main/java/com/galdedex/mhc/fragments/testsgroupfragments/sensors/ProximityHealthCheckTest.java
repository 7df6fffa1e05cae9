/*
 * Starts the proximity check by placing a new `ProximityTestFragment` into the test container, in
 * place of whatever is shown there. The test id is passed under the "key_mhc_test_id" argument
 * key, and the transaction is committed without a back stack entry.
 */
package com.galdedex.mhc.fragments.testsgroupfragments.sensors;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.galdedex.mhc.R;

public class ProximityHealthCheckTest {

    private int testId;
    private AppCompatActivity activity;

    public ProximityHealthCheckTest(int testId, AppCompatActivity activity) {
        this.testId = testId;
        this.activity = activity;
    }

    public void startHealthCheck() {
        Fragment fragment = new ProximityTestFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("key_mhc_test_id", testId);
        fragment.setArguments(bundle);
        activity.getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.test_fragment_container, fragment)
                .commit();
    }
}
