/*
 * Starts the camera test by putting a Camera2ApiFragment, carrying the test id under
 * key_mhc_test_id, into the test fragment container. This happens only when the activity exists
 * and is neither destroyed nor finishing; otherwise nothing happens.
 */
package com.galdedex.mhc.fragments.testsgroupfragments.camera;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.galdedex.mhc.R;

public class CameraHealthCheckTest {
    private AppCompatActivity activity;
    private int testId;

    public CameraHealthCheckTest(int testId, AppCompatActivity activity) {
        this.testId = testId;
        this.activity = activity;
    }

    public void startHealthCheck() {
        if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
            Fragment cameraFragment = new Camera2ApiFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("key_mhc_test_id", testId);
            cameraFragment.setArguments(bundle);
            activity.getSupportFragmentManager().beginTransaction().replace(R.id.test_fragment_container, cameraFragment).commit();
        }
    }
}
