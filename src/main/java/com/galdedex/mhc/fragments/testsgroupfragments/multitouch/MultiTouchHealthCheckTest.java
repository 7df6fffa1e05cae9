/*
 * Starts the multitouch test: startHealthCheck builds a MultitouchTestFragment carrying the test
 * id and swaps it into the activity's test container.
 */
package com.galdedex.mhc.fragments.testsgroupfragments.multitouch;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.galdedex.mhc.R;

public class MultiTouchHealthCheckTest {
    private final AppCompatActivity activity;
    private MultitouchTestFragment testFragment;
    private int testId;

    public MultiTouchHealthCheckTest(int testId, AppCompatActivity appCompatActivity) {
        this.testId = testId;
        activity = appCompatActivity;
    }

    public void startHealthCheck() {
        testFragment = new MultitouchTestFragment();
        Bundle bundle = new Bundle();
        // The fragment reads this same key in getContentView, so renaming it on one side breaks
        // the id lookup.
        bundle.putInt("key_mhc_test_id", testId);
        testFragment.setArguments(bundle);
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.test_fragment_container, testFragment)
                .commit();
    }

}
