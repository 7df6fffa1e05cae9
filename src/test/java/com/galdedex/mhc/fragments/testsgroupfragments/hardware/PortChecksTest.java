/*
 * Tests the earphone jack (1061) and the charging port (1062). Device state is set through the
 * shadow audio manager and a sticky battery broadcast before launch. Plug and power broadcasts are
 * sent after launch, followed by advance. The tests check that a wired headset already listed, or
 * a plug-in broadcast with state 1, passes the jack; that an unplug alone does not; and that the
 * port passes on a charger present at launch or one connected later.
 */
package com.galdedex.mhc.fragments.testsgroupfragments.hardware;

import static com.galdedex.mhc.fragments.testsgroupfragments.DeviceTests.advance;
import static com.galdedex.mhc.fragments.testsgroupfragments.DeviceTests.launch;
import static com.galdedex.mhc.fragments.testsgroupfragments.DeviceTests.row;
import static com.galdedex.mhc.fragments.testsgroupfragments.DeviceTests.select;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.BatteryManager;

import com.facebook.soloader.SoLoader;
import com.galdedex.mhc.fragments.testsgroupfragments.DeviceTests;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.AudioDeviceInfoBuilder;

import java.util.Collections;

/**
 * Earphone jack (1061) from the audio outputs and plug broadcasts, charging port (1062) from the
 * battery's plug state and the power-connected broadcast.
 */
@RunWith(RobolectricTestRunner.class)
public class PortChecksTest {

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

    private static void broadcast(Intent intent) {
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        // advance(0) runs no delayed work first, but its five rounds still deliver the broadcast
        // to the receivers and let any result be saved.
        advance(0);
    }

    @Test
    public void earphoneJackPassesWithAWiredHeadsetOutput() {
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        // The audio manager lists one output device, a wired headset, before the check looks.
        shadowOf(audio).setOutputDevices(Collections.singletonList(
                AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_WIRED_HEADSET).build()));
        select(1061);
        launch(1061);
        advance(1000);
        assertEquals("result_pass", row(1061).getTestStatusKey());
        assertTrue(row(1061).isTestDone());
    }

    @Test
    public void earphoneJackPassesWhenAHeadsetIsPluggedInButNotOnAnUnplugAlone() {
        select(1061);
        launch(1061);
        // State 0 is an unplug, which alone should leave the check undone.
        broadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 0));
        assertFalse(row(1061).isTestDone());

        // State 1 is a plug-in, which should pass the check.
        broadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1));
        advance(1000);
        assertEquals("result_pass", row(1061).getTestStatusKey());
    }

    private static void battery(int plugged) {
        // Sticky, so the battery state is already there when the check registers for battery
        // changes, as on a real device.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_PLUGGED, plugged));
    }

    @Test
    public void chargingPortPassesWhenAlreadyOnACharger() {
        // Already plugged in over USB at launch, so the port should pass without any further
        // broadcast.
        battery(BatteryManager.BATTERY_PLUGGED_USB);
        select(1062);
        launch(1062);
        advance(1000);
        assertEquals("result_pass", row(1062).getTestStatusKey());
    }

    @Test
    public void chargingPortWaitsForAChargerToBeConnected() {
        // A plugged value of 0 means no charger, so the check should keep waiting.
        battery(0);
        select(1062);
        launch(1062);
        advance(100);
        assertFalse(row(1062).isTestDone());

        // The power-connected broadcast is what should let the waiting check pass.
        broadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        advance(1000);
        assertEquals("result_pass", row(1062).getTestStatusKey());
    }
}
