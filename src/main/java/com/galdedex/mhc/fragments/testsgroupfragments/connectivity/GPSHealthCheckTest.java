/*
 * Starts the GPS test by putting one of two fragments into the test fragment container, each given
 * the test id under key_mhc_test_id. A stored, non-empty user_location_lat_long preference selects
 * LocWithGpsTestFragment; otherwise GpsTestFragment runs the live GPS check. Unlike the camera
 * starter, it does not check the activity's state before committing.
 */
package com.galdedex.mhc.fragments.testsgroupfragments.connectivity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.galdedex.assistmanager.sharedpref.GaldeDexPreferences;
import com.galdedex.assistmanager.utils.logutil.OALog;
import com.galdedex.mhc.R;
import com.galdedex.mhc.fragments.testsgroupfragments.other.BaseHealthCheckTest;

public class GPSHealthCheckTest extends BaseHealthCheckTest {
    private AppCompatActivity activity;
    private int testId;

    public GPSHealthCheckTest(int testId, AppCompatActivity activity) {
        // The same activity goes to the base class and to the field used for the fragment
        // transaction.
        super(activity);
        this.testId = testId;
        this.activity = activity;
    }

    @Override
    public void startHealthCheck() {
        OALog.d("NfcTestFragment", "AAA  GPSHealthCheckTest -> " + testId);
        // Both conditions must hold, so a key that exists but holds an empty string still falls
        // through to GpsTestFragment.
        if(GaldeDexPreferences.getInstance().checkKeyExist("user_location_lat_long")
                && !TextUtils.isEmpty(GaldeDexPreferences.getInstance().getString("user_location_lat_long"))) {
            Fragment gpsFragment = new LocWithGpsTestFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("key_mhc_test_id", testId);
            gpsFragment.setArguments(bundle);
            activity.getSupportFragmentManager().beginTransaction().replace(R.id.test_fragment_container, gpsFragment).commit();
        }
        else {
            Fragment gpsFragment = new GpsTestFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("key_mhc_test_id", testId);
            gpsFragment.setArguments(bundle);
            activity.getSupportFragmentManager().beginTransaction().replace(R.id.test_fragment_container, gpsFragment).commit();
        }
    }
}
