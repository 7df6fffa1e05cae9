/*
 * Runs one device health test, chosen by the integer id in the intent, and can be told to run
 * another through executeProvidedTest. Most ids start a health-check object bound to this
 * activity. Ids 1041 and 1071 show a MultiTestFragment, which then receives back presses and
 * key-up events, and 1023 shows a vibration fragment. When one of the static isFromWifiSetting,
 * isFromBluetoothSetting or isFromNetworkSetting flags in MhcUtils is set, onResume polls the
 * matching state every two seconds and posts the outcome as a LiveActions event on the default
 * EventBus. Camera ids 1011 and 1012 get an immersive window and a visible toolbar.
 */
package com.galdedex.mhc.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.galdedex.assistmanager.baseui.BaseActivity;
import com.galdedex.assistmanager.liveactions.LiveActions;
import com.galdedex.assistmanager.liveactions.LiveEvent;
import com.galdedex.assistmanager.networkmanager.utils.ConnectivityUtils;
import com.galdedex.assistmanager.reacthelper.ReactEventUtils;
import com.galdedex.assistmanager.utils.logutil.OALog;
import com.galdedex.mhc.R;
import com.galdedex.mhc.fragments.multitest.MultiTestFragment;
import com.galdedex.mhc.fragments.testsgroupfragments.MhcBaseFragment;
import com.galdedex.mhc.fragments.testsgroupfragments.camera.CameraHealthCheckTest;
import com.galdedex.mhc.fragments.testsgroupfragments.connectivity.GPSHealthCheckTest;
import com.galdedex.mhc.fragments.testsgroupfragments.connectivity.NFCHealthCheckTest;
import com.galdedex.mhc.fragments.testsgroupfragments.hardware.ChargingHealthCheckTest;
import com.galdedex.mhc.fragments.testsgroupfragments.hardware.EarphonesHealthCheckTest;
import com.galdedex.mhc.fragments.testsgroupfragments.multitouch.MultiTouchHealthCheckTest;
import com.galdedex.mhc.fragments.testsgroupfragments.sensors.AccelerometerHealthCheckTest;
import com.galdedex.mhc.fragments.testsgroupfragments.sensors.FingerPrintHealthCheckTest;
import com.galdedex.mhc.fragments.testsgroupfragments.sensors.GyroscopeHealthCheckTest;
import com.galdedex.mhc.fragments.testsgroupfragments.sensors.ProximityHealthCheckTest;
import com.galdedex.mhc.fragments.testsgroupfragments.sound.MicrophoneAndSpeakerCheckTest;
import com.galdedex.mhc.fragments.testsgroupfragments.sound.VibrationTestFragment;
import com.galdedex.mhc.interfaces.TestExecuteListener;
import com.galdedex.mhc.mhcutils.MhcUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TestExecutorActivity extends BaseActivity implements TestExecuteListener {
    /**
     * Set only by launchTest for ids 1041 and 1071, and reset to null for every other id. Back
     * handling, key-up handling and the Wi-Fi check all read it.
     */
    private MultiTestFragment currentFragment;

    /**
     * Lets an already open activity run another test. launchTest drops any previous
     * MultiTestFragment reference first.
     */
    @Override
    public void executeProvidedTest(int testItemId) {
        launchTest(testItemId);

    }

    /**
     * Get content view id.
     *
     * @return id of content view
     */
    @Override
    protected int getContentView() {
        // Camera ids get the immersive window here, while the layout is chosen; initLayout then
        // launches the test.
        if (getIntent() == null) {
            finish();
        }
        // A missing extra reads as 0, which matches no branch in launchTest, so no test starts.
        int testId = getIntent().getIntExtra("key_mhc_test_id", 0);
        if (testId == 1011 || testId == 1012) {
            applyImmersiveStyle();
        }
        return R.layout.activity_test_executor;

    }

    /**
     * Initialize view elements
     */
    @Override
    protected void initLayout() {
        int mhcTestId = getIntent().getIntExtra("key_mhc_test_id", 0);
        launchTest(mhcTestId);
        // The toolbar is shown only for the two camera ids.
        if (mhcTestId == 1011 || mhcTestId == 1012) {
            findViewById(R.id.top_rl_toolbar).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.top_rl_toolbar).setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every attached MhcBaseFragment receives each result, whatever its request code, so a
        // fragment also sees results started by others.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (int i = 0; i < fragments.size(); i++) {
            if (fragments.get(i) instanceof MhcBaseFragment) {
                ((MhcBaseFragment) fragments.get(i)).onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The press is passed on only while a MultiTestFragment is attached and reports false from
        // isBackPressedConsumed. For any other test, or when currentFragment is null, back is
        // ignored.
        if (currentFragment != null && currentFragment instanceof MultiTestFragment && currentFragment.isAdded() && !currentFragment.isBackPressedConsumed()) {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        super.onKeyUp(keyCode, event);
        // The fragment's return value decides whether the key counts as handled. super runs first,
        // but its result is discarded.
        if (currentFragment != null && currentFragment instanceof MultiTestFragment && currentFragment.isAdded()) {
            return currentFragment.onKeyUp(keyCode, event);
        }
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ReactEventUtils.sendConsoleLog("ONRESUME TEST============== ");
        // Only one flag is handled per resume, and it is cleared before checking so a later resume
        // does not repeat the check. The Wi-Fi case waits 2000 ms before checkWifiState, while
        // Bluetooth and network start polling at once.
        if (MhcUtils.isFromWifiSetting) {
            MhcUtils.isFromWifiSetting = false;
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        checkWifiState();
                                    }
                                }
                    , 2000);

        } else if (MhcUtils.isFromBluetoothSetting) {
            MhcUtils.isFromBluetoothSetting = false;
            pollUntilCondition(
                    () -> isBluetoothOn(),
                    () -> postBluetoothEnabled(),
                    () -> postBluetoothDisabled()
            );
        } else if (MhcUtils.isFromNetworkSetting) {
            MhcUtils.isFromNetworkSetting = false;
            pollUntilCondition(
                    () -> isCellNetworkWorking(),
                    () -> postCellNetworkWorking(),
                    () -> postCellNetworkNotWorking()
            );
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void updateToolbarTitle(String title) {
        // Posted with runOnUiThread, so a test may call it from a worker thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TextView tvToolbarTitle = findViewById(R.id.textview_title);
                tvToolbarTitle.setText(title);
            }
        });
    }

    /**
     * Checks the condition right away and then every 2000 ms on this thread's looper, running
     * exactly one of the two callbacks, once. The count rises before each check, and the condition
     * is tested before the limit, so the ninth check can still succeed. If the condition is never
     * met, checks run at 0, 2, and so on up to 16 s, and onTimeout fires on the ninth, when
     * attempts is 9, which is greater than 8.
     */
    private void pollUntilCondition(
            @NonNull ConditionChecker checker,
            @NonNull Runnable onConditionMet,
            @NonNull Runnable onTimeout
    ) {
        final int maxAttemps = 8;     // ~16 seconds
        final int delayMillis = 2000; // 2 seconds
        // A single-element array, so the anonymous Runnable can update a count captured from this
        // method.
        final int[] attempts = {0};

        final Handler handler;
        // The no-argument Handler binds to the calling thread's looper, which is the main thread
        // when called from onResume or from checkWifiState.
        handler = new Handler();

        handler.post(new Runnable() {
            @Override
            public void run() {
                attempts[0]++;

                if (checker.isConditionMet()) {
                    ReactEventUtils.sendConsoleLog("ONRESUME TEST==============Condition is met attempts[0]--maxAttemps--" + attempts[0] + "--" + maxAttemps);
                    onConditionMet.run();
                } else if (attempts[0] > maxAttemps) {
                    ReactEventUtils.sendConsoleLog("ONRESUME TEST============== attempts[0]--maxAttemps--" + attempts[0] + "--" + maxAttemps);
                    onTimeout.run();
                } else {
                    // Schedule next check
                    handler.postDelayed(this, delayMillis);
                }
            }
        });
    }

    /**
     * Lets content draw under the status bar and colours the bar with color_212121 from the shared
     * module's resources.
     */
    private void applyImmersiveStyle() {
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        );
        Activity activity = this;
        getWindow().setStatusBarColor(activity.getResources().getColor(com.galdedex.assistmanager.R.color.color_212121, getTheme()));

    }

    private boolean isWifiConnected() {
        // Uses the current fragment's activity, so currentFragment must be set when the Wi-Fi poll
        // reaches this check.
        return MhcUtils.isConnectedToWiFiNetwork(currentFragment.requireActivity());
    }

    /**
     * Each static helper posts one LiveEvent to the default EventBus; its registered subscribers
     * react to it.
     */
    private static void postWifiConnected() {
        EventBus.getDefault().post(new LiveActions<>(LiveEvent.WIFI_CONNECTED));
    }

    private static void postWifiNotConnected() {
        EventBus.getDefault().post(new LiveActions<>(LiveEvent.WIFI_NOT_CONNECTED));
    }

    private void checkWifiState() {
        // If Wi-Fi is off, WIFI_NOT_ENABLED is posted without polling; otherwise the connection is
        // polled up to the usual limit of nine checks.
        if (MhcUtils.isMobileWifiEnabled(this)) {
            pollUntilCondition(
                    () -> isWifiConnected(),
                    () -> postWifiConnected(),
                    () -> postWifiNotConnected()
            );
        } else {
            EventBus.getDefault().post(new LiveActions<>(LiveEvent.WIFI_NOT_ENABLED));

        }
    }

    private static boolean isBluetoothOn() {
        return MhcUtils.isBlueToothOn();
    }

    private static void postBluetoothEnabled() {
        EventBus.getDefault().post(new LiveActions<>(LiveEvent.BLUETOOTH_ENABLED));
    }

    private static void postBluetoothDisabled() {
        EventBus.getDefault().post(new LiveActions<>(LiveEvent.BLUETOOTH_DISABLED));
    }

    private boolean isCellNetworkWorking() {
        return ConnectivityUtils.isMobileCellNetworkWorking(this);
    }

    private static void postCellNetworkWorking() {
        EventBus.getDefault().post(new LiveActions<>(LiveEvent.CELL_NETWORK_WORKING));
    }

    private static void postCellNetworkNotWorking() {
        EventBus.getDefault().post(new LiveActions<>(LiveEvent.CELL_NETWORK_NOT_WORKING));
    }

    private void launchTest(int testItemId) {
        // Cleared first, so only the MultiTestFragment branch leaves a fragment for back and key
        // handling.
        currentFragment = null;
        OALog.d("NfcTestFragment", "AAA processProvidedTest -> " + testItemId);
        // Each health-check object receives the id and this activity, and startHealthCheck begins
        // the test. An id outside the listed ones starts nothing.
        if (testItemId == 1001) { //Multi Touch
            new MultiTouchHealthCheckTest(testItemId, this).startHealthCheck();
        } else if (testItemId == 1011 || testItemId == 1012) { //Front and Rear Camera

            new CameraHealthCheckTest(testItemId, this).startHealthCheck();
        } else if (testItemId == 1021) { //Microphone& Speaker
            new MicrophoneAndSpeakerCheckTest(testItemId, this).startHealthCheck();
        } else if (testItemId == 1041 || testItemId == 1071) {
            currentFragment = MultiTestFragment.getInstance(false, testItemId);
            // replace swaps out any earlier test fragment in the container.
            getSupportFragmentManager().beginTransaction().replace(R.id.test_fragment_container, currentFragment).commit();
        } else if (testItemId == 1023) { //Vibration
            // Built directly rather than through a health-check object. The id goes into the
            // arguments under the same key as the intent extra.
            Fragment vibrationFragment = new VibrationTestFragment();
            Bundle args = new Bundle();
            args.putInt("key_mhc_test_id", 1023);
            vibrationFragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().replace(R.id.test_fragment_container, vibrationFragment).commit();
        } else if (testItemId == 1031) { // GPS
            new GPSHealthCheckTest(testItemId, this).startHealthCheck();

        } else if (testItemId == 1032) {//NFC
            new NFCHealthCheckTest(testItemId, this).startHealthCheck();
        } else if (testItemId == 1051) {//Accelerometer
            new AccelerometerHealthCheckTest(testItemId, this).startHealthCheck();
        } else if (testItemId == 1053) { //Proximity
            new ProximityHealthCheckTest(testItemId, this).startHealthCheck();
        } else if (testItemId == 1054) { //Gyro Scope
            new GyroscopeHealthCheckTest(testItemId, this).startHealthCheck();
        } else if (testItemId == 1055) { //FingerPrint
            new FingerPrintHealthCheckTest(testItemId, this).startHealthCheck();
        } else if (testItemId == 1061) { //Jack Port
            new EarphonesHealthCheckTest(testItemId, this).startHealthCheck();
        } else if (testItemId == 1062) { //Charging Port
            new ChargingHealthCheckTest(testItemId, this).startHealthCheck();
        }
    }

    /**
     * Sets or clears the given bits in the window's layout flags and reapplies the attributes. For
     * example, flags 0b0110 with bits 0b0010 and on false give 0b0100.
     */
    public static void setWindowFlag(Activity activity, final int bits, boolean on) {
        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    /**
     * Returns null; the test layout comes from getContentView.
     */
    @Override
    protected android.view.View getReactContentView() {
        return null;
    }

    /**
     * Lets pollUntilCondition take its check as a lambda, as onResume and checkWifiState supply
     * it.
     */
    @FunctionalInterface
    private interface ConditionChecker {
        boolean isConditionMet();
    }
}
