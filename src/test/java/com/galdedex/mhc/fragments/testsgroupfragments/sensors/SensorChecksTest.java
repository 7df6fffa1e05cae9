/*
 * Tests the sensor checks 1051, 1053, 1054 and 1055 by registering shadow sensors and feeding them
 * readings. Each test adds the sensors it needs before it launches the check, because a sensor
 * added after the check has looked for it is not seen. It then sends events through
 * ShadowSensorManager, advances the clock, and reads the stored status and details from the
 * check's row. The gyroscope checks start only after tapTooltip releases the tooltip, so that call
 * must come before any readings are sent.
 */
package com.galdedex.mhc.fragments.testsgroupfragments.sensors;

import static com.galdedex.mhc.fragments.testsgroupfragments.DeviceTests.advance;
import static com.galdedex.mhc.fragments.testsgroupfragments.DeviceTests.detail;
import static com.galdedex.mhc.fragments.testsgroupfragments.DeviceTests.launch;
import static com.galdedex.mhc.fragments.testsgroupfragments.DeviceTests.launchWithLookupHeld;
import static com.galdedex.mhc.fragments.testsgroupfragments.DeviceTests.row;
import static com.galdedex.mhc.fragments.testsgroupfragments.DeviceTests.select;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.facebook.soloader.SoLoader;
import com.fenchtose.tooltip.Tooltip;
import com.galdedex.mhc.R;
import com.galdedex.mhc.activities.TestExecutorActivity;
import com.galdedex.mhc.custommhcviews.BallView;
import com.galdedex.mhc.fragments.testsgroupfragments.DeviceTests;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.util.ReflectionHelpers;

/**
 * Accelerometer (1051), proximity/light (1053), gyroscope (1054) and fingerprint (1055), each
 * decided from the readings the device gives.
 */
@RunWith(RobolectricTestRunner.class)
public class SensorChecksTest {

    /**
     * Shadow of the application's SensorManager. It is fetched again in every setUp, after
     * DeviceTests.setUp.
     */
    private ShadowSensorManager sensors;

    @BeforeClass
    public static void noNativeLoading() {
        SoLoader.setInTestMode();
    }

    @Before
    public void setUp() {
        DeviceTests.setUp();
        sensors = shadowOf((SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE));
    }

    /**
     * Creates a sensor of the given type and registers it with the shadow manager, so that lookups
     * by type find it.
     */
    private Sensor addSensor(int type) {
        Sensor sensor = ShadowSensor.newInstance(type);
        sensors.addSensor(sensor);
        return sensor;
    }

    private void send(Sensor sensor, float... values) {
        // Delivers one reading to every listener registered at that moment. If no listener is
        // registered, nothing receives it.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, values).build());
    }

    @Test
    public void accelerometerPassesOnAShakeAndIsNotAvailableWithoutTheSensor() throws Exception {
        Sensor accelerometer = addSensor(Sensor.TYPE_ACCELEROMETER);
        select(1051);
        launch(1051);
        // A device at rest reads only gravity, 9.8 on z, which is not a shake, so the check stays
        // unfinished.
        send(accelerometer, 0f, 0f, 9.8f);
        advance(100);
        assertFalse(row(1051).isTestDone());

        // A reading of (30, 0, 9.8) has a magnitude of sqrt(900 + 96.04) ≈ 31.6, which is about
        // 3.22 times 9.8. The stored shakeForce is compared with 3.2 within 0.1.
        send(accelerometer, 30f, 0f, 9.8f);
        advance(1000);
        assertEquals("result_pass", row(1051).getTestStatusKey());
        assertTrue(row(1051).isTestDone());
        assertEquals(3.2, detail(1051).getDouble("shakeForce"), 0.1);

        // Removing the sensor and resetting with DeviceTests.setUp lets the same check run again,
        // this time with no accelerometer present.
        sensors.removeSensor(accelerometer);
        DeviceTests.setUp();
        select(1051);
        launch(1051);
        advance(1000);
        assertEquals("result_not_available", row(1051).getTestStatusKey());
    }

    @Test
    public void proximityPassesOnceBothSensorsReportANearAndDimReading() throws Exception {
        Sensor proximity = addSensor(Sensor.TYPE_PROXIMITY);
        Sensor light = addSensor(Sensor.TYPE_LIGHT);
        select(1053);
        launch(1053);
        // Proximity 0 counts as near, but a light level of 120 is too bright, so one near reading
        // alone does not finish the check.
        send(proximity, 0f);
        send(light, 120f);
        advance(100);
        assertFalse(row(1053).isTestDone());

        // A dim reading of 12 together with the earlier near reading passes the check. The stored
        // light value is the last one sent, 12.
        send(light, 12f);
        advance(1000);
        assertEquals("result_pass", row(1053).getTestStatusKey());
        assertEquals(12.0, detail(1053).getDouble("lightSensorValue"), 0.01);
        assertTrue(detail(1053).getBoolean("isProximitySensorPresent"));
    }

    /** Without the sensors the result comes on resume, also while the row is still loading. */
    @Test
    public void proximityWithoutEitherSensorIsStoredAsNotAvailable() {
        // The same assertions are run once with a plain launch and once with launchWithLookupHeld.
        for (boolean rowLoadsLate : new boolean[]{false, true}) {
            DeviceTests.setUp();
            select(1053);
            if (rowLoadsLate) {
                launchWithLookupHeld(1053);
            } else {
                launch(1053);
            }
            advance(1000);
            assertEquals("result_not_available", row(1053).getTestStatusKey());
            assertTrue(row(1053).isTestDone());
        }
    }

    @Test
    public void gyroscopePassesWhenTheTiltedBallReachesTheGoal() throws Exception {
        Sensor gyroscope = addSensor(Sensor.TYPE_GYROSCOPE);
        select(1054);
        TestExecutorActivity activity = launch(1054).get();
        advance(100);
        tapTooltip(activity);

        View target = activity.findViewById(R.id.target);
        BallView ball = activity.findViewById(R.id.ballView);
        // The goal is the target view's bounds, taken after layout.
        Rect goal = new Rect(target.getLeft(), target.getTop(), target.getRight(), target.getBottom());
        // At most 300 steps of 20 ms each. The loop ends early once the check is done.
        for (int i = 0; i < 300 && !row(1054).isTestDone(); i++) {
            // Tilt towards the goal: x follows values[1], y follows values[0] (rad/s).
            float towardsX = Math.signum(goal.centerX() - ball.x) * 3f;
            float towardsY = Math.signum(goal.centerY() - ball.y) * 3f;
            send(gyroscope, towardsY, towardsX, 0f);
            // Real time passes as well as looper time, so both clocks move by 20 ms each step.
            Thread.sleep(20);
            advance(20);
        }
        advance(1000);
        assertEquals("result_pass", row(1054).getTestStatusKey());
    }

    @Test
    public void gyroscopeIsNotAvailableWithoutTheSensor() {
        select(1054);
        TestExecutorActivity activity = launch(1054).get();
        advance(100);
        tapTooltip(activity);
        // With no gyroscope registered, 2 s after the tooltip is released is enough for the check
        // to store not available.
        advance(2000);
        assertEquals("result_not_available", row(1054).getTestStatusKey());
    }

    @Test
    public void fingerprintPassesOnATouchAndIsSkippedWithoutTheHardware() {
        // The feature flag, detected hardware and one enrolled fingerprint together let the check
        // start an authentication. authenticationSucceeds then completes it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ShadowFingerprintManager fingerprints = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class));
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setDefaultFingerprints(1);
        select(1055);
        launch(1055);
        fingerprints.authenticationSucceeds();
        advance(1000);
        assertEquals("result_pass", row(1055).getTestStatusKey());

        // Without detected hardware, the check is stored as skipped and marked done, even with the
        // row lookup held.
        fingerprints.setIsHardwareDetected(false);
        DeviceTests.setUp();
        select(1055);
        launchWithLookupHeld(1055);
        advance(1000);
        assertEquals("result_skipped", row(1055).getTestStatusKey());
        assertTrue(row(1055).isTestDone());
    }

    /**
     * The test starts when the user lets go of the tooltip.
     */
    private static void tapTooltip(TestExecutorActivity activity) {
        // Reads the private field named tooltip from the fragment in the test container by
        // reflection. If the field is renamed, this fails.
        Tooltip tooltip = ReflectionHelpers.getField(activity.getSupportFragmentManager().findFragmentById(R.id.test_fragment_container), "tooltip");
        long now = SystemClock.uptimeMillis();
        // A single ACTION_UP at (1, 1), with no preceding down, is enough for the release.
        tooltip.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1f, 1f, 0));
    }
}
