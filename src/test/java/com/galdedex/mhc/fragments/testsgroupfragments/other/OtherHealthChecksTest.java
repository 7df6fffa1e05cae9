/*
 * Runs the automatic checks 1071 to 1076 through MhcHelper, driving each one from Robolectric
 * shadows instead of real hardware. Each test sets up a device state through the shadows, starts
 * the check with run, and reads back the status key the check stored on its row. When a check asks
 * the user something, clickDialog taps a button of the newest dialog to finish it. All checks
 * share one launched activity, so shadow state set earlier in a test method carries over to later
 * runs in the same method.
 */
package com.galdedex.mhc.fragments.testsgroupfragments.other;

import static com.galdedex.mhc.fragments.testsgroupfragments.DeviceTests.advance;
import static com.galdedex.mhc.fragments.testsgroupfragments.DeviceTests.row;
import static com.galdedex.mhc.fragments.testsgroupfragments.DeviceTests.select;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.facebook.soloader.SoLoader;
import com.galdedex.mhc.activities.TestExecutorActivity;
import com.galdedex.mhc.fragments.multitest.MhcHelper;
import com.galdedex.mhc.fragments.testsgroupfragments.DeviceTests;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.CellInfoLteBuilder;
import org.robolectric.shadows.CellSignalStrengthLteBuilder;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.SignalStrengthBuilder;

import java.io.File;
import java.util.Collections;
import java.util.List;

/**
 * The automatic checks the multi-test screen runs through MhcHelper: Wi-Fi (1071), Bluetooth
 * (1072), SIM (1073), RAM (1074), battery (1075) and storage (1076).
 */
@RunWith(RobolectricTestRunner.class)
public class OtherHealthChecksTest {

    /**
     * The Robolectric application, whose package manager, system services and settings the tests
     * change.
     */
    private Application app;
    /**
     * The activity the checks run against. It is launched once per test method in setUp.
     */
    private ActivityController<TestExecutorActivity> controller;

    @BeforeClass
    public static void noNativeLoading() {
        SoLoader.setInTestMode();
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        DeviceTests.setUp();
        // All six checks are selected before the launch so that each one has a row to store its
        // result on.
        select(1071, 1072, 1073, 1074, 1075, 1076);
        // Launched with 0 instead of one check's id, because the checks are started directly
        // through MhcHelper.
        controller = DeviceTests.launch(0);
    }

    /**
     * Starts the check against the shared activity and allows it 100 ms of looper time. If the
     * check opened a dialog, the returned key is whatever the row held at that moment.
     */
    private String run(int testId) {
        MhcHelper.startAutomaticTest(row(testId), controller.get());
        advance(100);
        return row(testId).getTestStatusKey();
    }

    /**
     * Taps a button of the dialog the check has just shown.
     */
    private void clickDialog(int buttonId) {
        List<Fragment> fragments = controller.get().getSupportFragmentManager().getFragments();
        // Assumes the dialog is the most recently added fragment. The cast fails if some other
        // fragment is on top.
        DialogFragment dialog = (DialogFragment) fragments.get(fragments.size() - 1);
        View button = dialog.getDialog().findViewById(buttonId);
        // The filled button takes its clicks on its inner view.
        (button.hasOnClickListeners() ? button : button.findViewById(com.galdedex.assistmanager.R.id.rly_button_view)).performClick();
        // Gives the button's handler 100 ms to store its result before the caller reads the row.
        advance(100);
    }

    @Test
    public void wifiPassesWhenOnAndConnectedAndOffersSettingsOtherwise() {
        // Without the Wi-Fi system feature, the check reports that Wi-Fi is not available.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_WIFI, false);
        assertEquals("result_not_available", run(1071));

        // Wi-Fi is enabled and the active network is given Wi-Fi transport capabilities, so the
        // check sees an on and connected Wi-Fi.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_WIFI, true);
        ((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(true);
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), wifi);
        assertEquals("result_pass", run(1071));

        ((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(false);
        run(1071);
        clickDialog(com.galdedex.assistmanager.R.id.btn_negative);
        assertEquals("result_skipped", row(1071).getTestStatusKey());
    }

    /**
     * Bluetooth off: the dialog sends the user to the settings; back in the app, it is checked
     * every 2 s for about 16 s.
     */
    private void runBluetoothFromSettings(boolean turnedOn) {
        // Bluetooth is off when the check starts, so the check opens its dialog, and the positive
        // button leads to the settings.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        run(1072);
        clickDialog(com.galdedex.assistmanager.R.id.btn_positive);
        // Pausing and resuming the activity stands for the user coming back from the settings.
        // This resume is what starts the repeated checks.
        controller.pause().resume();
        advance(2000);
        // The adapter state changes 2 s after the return, so the first check still sees it off.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(turnedOn);
        // The remaining 16 s lets all the remaining checks run, so the outcome is final when the
        // caller asserts.
        advance(16000);
    }

    @Test
    public void bluetoothPassesWhenOnOrTurnedOnFromSettingsAndFailsWhenLeftOff() {
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH, true);
        // With the feature present and the adapter on, the check passes straight away with no
        // dialog.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        assertEquals("result_pass", run(1072));

        runBluetoothFromSettings(false);
        assertEquals("result_fail", row(1072).getTestStatusKey());

        runBluetoothFromSettings(true);
        assertEquals("result_pass", row(1072).getTestStatusKey());
    }

    @Test
    public void simPassesOnACellWithSignalAndIsSkippedInAirplaneMode() {
        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        // Both slot 0 and the default SIM state are set to ready.
        shadowOf(telephony).setSimState(0, TelephonyManager.SIM_STATE_READY);
        shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_READY);
        // A single LTE cell with an RSSI of -70 and an RSRP of -95 gives the check a cell with
        // signal.
        shadowOf(telephony).setAllCellInfo(Collections.singletonList(CellInfoLteBuilder.newBuilder()
                .setCellSignalStrength(CellSignalStrengthLteBuilder.newBuilder().setRssi(-70).setRsrp(-95).build()).build()));
        assertEquals("result_pass", run(1073));

        // With fine location granted, the check follows signal-strength updates. An empty
        // SignalStrength that arrives after the start makes it store not available.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        run(1073);
        shadowOf(telephony).setSignalStrength(SignalStrengthBuilder.newBuilder().build());
        advance(100);
        assertEquals("result_not_available", row(1073).getTestStatusKey());

        // With airplane mode on, the check shows a dialog, and the negative button turns it into a
        // skip.
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 1);
        run(1073);
        clickDialog(com.galdedex.assistmanager.R.id.btn_negative);
        assertEquals("result_skipped", row(1073).getTestStatusKey());
    }

    /** No SIM slot ready and no phone-state permission: the no-network alert, skipped from there. */
    @Test
    public void simWithoutPhoneStatePermissionOffersTheNetworkAlert() {
        // Slot 0 has no SIM and the phone-state permission is denied, so the check cannot read a
        // subscription.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimState(0, TelephonyManager.SIM_STATE_ABSENT);
        shadowOf(app.getSystemService(SubscriptionManager.class)).setReadPhoneStatePermission(false);
        run(1073);
        clickDialog(com.galdedex.assistmanager.R.id.btn_negative);
        assertEquals("result_skipped", row(1073).getTestStatusKey());
    }

    @Test
    public void ramPassesWithFreeMemoryAboveTheLowMemoryMark() {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // The shifts turn MiB into bytes: 4096 MiB total, 1024 MiB free, and a low-memory mark of
        // 256 MiB. Free memory above the mark passes.
        memory.totalMem = 4096L << 20;
        memory.availMem = 1024L << 20;
        memory.threshold = 256L << 20;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        assertEquals("result_pass", run(1074));

        // 128 MiB free is below the 256 MiB mark, so the same check now fails. The MemoryInfo is
        // set again so the shadow returns the changed value.
        memory.availMem = 128L << 20;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        assertEquals("result_fail", run(1074));
    }

    private String battery(int health) {
        // Sent sticky so the check can read the last battery state when it starts. The voltage
        // stays at 4100 and only the health changes between calls.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, 4100)
                .putExtra(BatteryManager.EXTRA_HEALTH, health));
        return run(1075);
    }

    @Test
    public void batteryPassesInGoodHealthAndFailsOverheated() {
        assertEquals("result_pass", battery(BatteryManager.BATTERY_HEALTH_GOOD));
        assertEquals("result_fail", battery(BatteryManager.BATTERY_HEALTH_OVERHEAT));
    }

    @Test
    public void storagePassesWhenTheFileReadsBackAndFailsOnACardItCannotUse() {
        // With default shadow storage, the test file can be written and read back, so the check
        // passes.
        assertEquals("result_pass", run(1076));

        // The first external files directory is marked as removable storage, which makes the check
        // treat it as a card.
        File card = app.getExternalFilesDirs(null)[0];
        ShadowEnvironment.setExternalStorageRemovable(card, true);
        // A directory where the test file should go: the card can be neither written nor read.
        String root = card.getPath().split("/Android")[0];
        // mkdirs must succeed, otherwise the path would be free and the check could still write
        // its file there.
        assertTrue(new File(root + "/Android/data/" + app.getPackageName() + "/InternalExternaltestfile.txt").mkdirs());
        assertEquals("result_fail", run(1076));
    }
}
