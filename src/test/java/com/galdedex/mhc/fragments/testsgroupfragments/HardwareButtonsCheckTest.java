/*
 * Runs the buttons group on one screen. 1041 is stored as the parent, with 1042 and 1043 as its
 * sub-tests, and the activity is launched on 1041. Key events are then sent and each row's stored
 * status is read back. The tests expect three things: a key pressed out of turn leaves the next
 * test undone; pressing volume up, volume down and back in turn passes all three; and 1042 fails
 * once its ten seconds pass without a press.
 */
package com.galdedex.mhc.fragments.testsgroupfragments;

import static com.galdedex.mhc.fragments.testsgroupfragments.DeviceTests.advance;
import static com.galdedex.mhc.fragments.testsgroupfragments.DeviceTests.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.KeyEvent;

import com.facebook.soloader.SoLoader;
import com.galdedex.mhc.activities.TestExecutorActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Volume up (1041), volume down (1042) and back (1043): the buttons group runs in the multi-test
 * screen, one key after the other, each with ten seconds to press it.
 */
@RunWith(RobolectricTestRunner.class)
public class HardwareButtonsCheckTest {

    private TestExecutorActivity activity;

    @BeforeClass
    public static void noNativeLoading() {
        // Set before any activity is built, so SoLoader does not try to load native libraries in
        // the JVM.
        SoLoader.setInTestMode();
    }

    @Before
    public void setUp() {
        DeviceTests.setUp();
        DeviceTests.selectGroup("Buttons", 1041, 1041, 1042, 1043);
        activity = DeviceTests.launch(1041).get();
        // Lets the fragment load its rows and start waiting for the first key.
        advance(100);
    }

    private void press(int keyCode) {
        // Sends a down event and then an up event, as a real press does; advance then lets any
        // result be saved.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        advance(100);
    }

    @Test
    public void eachButtonPassesWhenPressedInTurn() {
        // Volume down comes before volume up here, so 1042 must still be undone afterwards.
        press(KeyEvent.KEYCODE_VOLUME_DOWN);
        assertFalse(row(1042).isTestDone());

        press(KeyEvent.KEYCODE_VOLUME_UP);
        press(KeyEvent.KEYCODE_VOLUME_DOWN);
        // Back goes through onBackPressed rather than a key event.
        activity.onBackPressed();
        advance(2000);
        assertEquals("result_pass", row(1041).getTestStatusKey());
        assertEquals("result_pass", row(1042).getTestStatusKey());
        assertEquals("result_pass", row(1043).getTestStatusKey());
    }

    @Test
    public void aButtonNotPressedWithinTenSecondsFails() {
        press(KeyEvent.KEYCODE_VOLUME_UP);
        // After 1041 passes, 10000 ms plus advance's own 100 ms of extra rounds runs past 1042's
        // ten seconds. So 1042 fails, and 1043 has not finished.
        advance(10000);
        assertEquals("result_pass", row(1041).getTestStatusKey());
        assertEquals("result_fail", row(1042).getTestStatusKey());
        assertFalse(row(1043).isTestDone());
    }
}
