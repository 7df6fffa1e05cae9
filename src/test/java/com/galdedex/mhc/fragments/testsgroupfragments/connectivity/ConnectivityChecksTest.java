/*
 * Tests GPS (1031) and NFC (1032). Each scenario stores its row, sets the location provider, a
 * stored location or the NFC adapter through shadows, then launches, advances and reads the status
 * and the detail JSON. Some tests call DeviceTests.setUp partway through to run a second scenario
 * on a fresh database. Permissions, shadow settings and preferences carry over into that second
 * scenario, because setUp only replaces the database.
 */
package com.galdedex.mhc.fragments.testsgroupfragments.connectivity;

import static com.galdedex.mhc.fragments.testsgroupfragments.DeviceTests.advance;
import static com.galdedex.mhc.fragments.testsgroupfragments.DeviceTests.detail;
import static com.galdedex.mhc.fragments.testsgroupfragments.DeviceTests.launch;
import static com.galdedex.mhc.fragments.testsgroupfragments.DeviceTests.row;
import static com.galdedex.mhc.fragments.testsgroupfragments.DeviceTests.select;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.nfc.NfcAdapter;

import com.facebook.soloader.SoLoader;
import com.galdedex.assistmanager.sharedpref.GaldeDexPreferences;
import com.galdedex.mhc.fragments.testsgroupfragments.DeviceTests;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNfcAdapter;

/**
 * GPS (1031) from the fix the location provider gives or the location the app already knows, and
 * NFC (1032) from the adapter's state.
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectivityChecksTest {

    @BeforeClass
    public static void noNativeLoading() {
        // Set before any activity is built, so SoLoader does not try to load native libraries in
        // the JVM.
        SoLoader.setInTestMode();
    }

    @Before
    public void setUp() {
        DeviceTests.setUp();
    }

    private static Location fix(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // The fix is stamped with the current time.
        location.setTime(System.currentTimeMillis());
        return location;
    }

    /** Location permission granted and the GPS provider on. */
    private static LocationManager gpsOn() {
        // Fine-location permission is granted and the GPS provider switched on, before the check
        // asks for either.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        return locationManager;
    }

    private void runGps(Location location) {
        LocationManager locationManager = gpsOn();
        select(1031);
        // The launch comes before the fix is simulated, so the check's listener is already
        // registered when the fix arrives.
        launch(1031);
        // Delivers the fix to the listeners registered on the GPS provider.
        shadowOf(locationManager).simulateLocation(location);
        advance(1000);
    }

    @Test
    public void gpsPassesOnAFixInRangeAndFailsOnOneOutOfRange() throws Exception {
        // A fix at 12.97, 77.59 passes, and the stored detail holds that latitude with
        // isLastLocation false.
        runGps(fix(12.97, 77.59));
        assertEquals("result_pass", row(1031).getTestStatusKey());
        assertEquals(12.97, detail(1031).getDouble("latitude"), 1e-6);
        assertFalse(detail(1031).getBoolean("isLastLocation"));

        // A second scenario on a new database; the permission and provider settings from the first
        // run still hold.
        DeviceTests.setUp();
        // A latitude of 95 lies outside ±90, so the check should fail.
        runGps(fix(95.0, 77.59));
        assertEquals("result_fail", row(1031).getTestStatusKey());
    }

    @Test
    public void gpsWithAStoredLocationDecidesFromIt() throws Exception {
        // No permission is granted and no provider is turned on here. Only the stored preference,
        // with keys mLatitude and mLongitude, gives the check a location.
        GaldeDexPreferences.getInstance().putString("user_location_lat_long", "{\"mLatitude\":28.6,\"mLongitude\":77.2}");
        select(1031);
        launch(1031);
        advance(2000);
        assertEquals("result_pass", row(1031).getTestStatusKey());
        assertEquals(77.2, detail(1031).getDouble("longitude"), 1e-6);

        // The preference is written before setUp, which clears only the database, so the second
        // launch reads longitude 190. That lies outside ±180, so the check should fail.
        GaldeDexPreferences.getInstance().putString("user_location_lat_long", "{\"mLatitude\":28.6,\"mLongitude\":190.0}");
        DeviceTests.setUp();
        select(1031);
        launch(1031);
        advance(2000);
        assertEquals("result_fail", row(1031).getTestStatusKey());
    }

    /** Paused and resumed before any fix, the check listens again and decides when time is up. */
    @Test
    public void gpsPausedBeforeAFixStillDecidesWhenTimeIsUp() throws Exception {
        // Only a last known location is set, and no fix is ever simulated.
        shadowOf(gpsOn()).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(12.97, 77.59));
        select(1031);
        // Pausing and resuming before any fix makes the check start listening again.
        launch(1031).pause().resume();
        // 16 s of looper time lets the check's time run out, so it decides from the last known
        // location.
        advance(16000);
        assertEquals("result_pass", row(1031).getTestStatusKey());
        assertTrue(detail(1031).getBoolean("isLastLocation"));
    }

    private void runNfc() {
        select(1032);
        launch(1032);
        // Two calls move the clock 3000 + 100 + 1000 + 100 = 4200 ms in total.
        advance(3000);
        advance(1000);
    }

    @Test
    public void nfcPassesWhenOnAndIsNotAvailableWithoutTheHardware() {
        runNfc();
        // By default the device has no NFC feature, so the check should store not available.
        assertEquals("result_not_available", row(1032).getTestStatusKey());

        // The feature, the hardware and the enabled adapter are all set before the second run.
        // DeviceTests.setUp does not undo them.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        ShadowNfcAdapter.setNfcHardwareExists(true);
        shadowOf(NfcAdapter.getDefaultAdapter(RuntimeEnvironment.getApplication())).setEnabled(true);
        DeviceTests.setUp();
        runNfc();
        assertEquals("result_pass", row(1032).getTestStatusKey());
    }

    @Test
    public void nfcSwitchedOffAsksToEnableItAndSkipIsStored() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        ShadowNfcAdapter.setNfcHardwareExists(true);
        // The adapter exists but is off, so the check should ask to enable it.
        shadowOf(NfcAdapter.getDefaultAdapter(RuntimeEnvironment.getApplication())).setEnabled(false);
        select(1032);
        launch(1032);
        // The dialog is shown during launch, so no advance is needed before reading it.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The negative button is the skip choice, and the check should store result_skipped for
        // it.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        advance(1000);
        assertEquals("result_skipped", row(1032).getTestStatusKey());
    }
}
