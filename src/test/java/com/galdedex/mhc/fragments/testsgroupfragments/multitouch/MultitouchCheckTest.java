/*
 * Checks that the multi-touch test (1001) finishes only after every block of its grid has been
 * touched. The test starts through the shared DeviceTests helpers: it resets, selects and launches
 * 1001, then advances the clock so the screen can settle. It then sends synthetic touch moves over
 * the grid view. Half a sweep must leave the test unfinished, with the overlay gone and a
 * remaining percentage shown. A full sweep must then store a pass.
 */
package com.galdedex.mhc.fragments.testsgroupfragments.multitouch;

import static com.galdedex.mhc.fragments.testsgroupfragments.DeviceTests.advance;
import static com.galdedex.mhc.fragments.testsgroupfragments.DeviceTests.launch;
import static com.galdedex.mhc.fragments.testsgroupfragments.DeviceTests.row;
import static com.galdedex.mhc.fragments.testsgroupfragments.DeviceTests.select;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.facebook.soloader.SoLoader;
import com.galdedex.mhc.R;
import com.galdedex.mhc.activities.TestExecutorActivity;
import com.galdedex.mhc.fragments.testsgroupfragments.DeviceTests;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Multi-touch (1001): every block of the screen grid must be touched.
 */
@RunWith(RobolectricTestRunner.class)
public class MultitouchCheckTest {

    @BeforeClass
    public static void noNativeLoading() {
        // Puts SoLoader in test mode so no native library is loaded on the JVM, where none exists.
        SoLoader.setInTestMode();
    }

    /**
     * Drags a finger over the rows of the grid from the top down to the given share of the
     * height.
     */
    private static void swipe(View view, float share) {
        // All generated events share this one timestamp as both down time and event time.
        long now = SystemClock.uptimeMillis();
        // The step is 8 px starting at 1. For example, with a height of 800 and share 0.5, y runs
        // 1, 9, …, 393, which covers the rows above 400.
        for (int y = 1; y < view.getHeight() * share; y += 8) {
            for (int x = 1; x < view.getWidth(); x += 8) {
                // Only ACTION_MOVE events with a single pointer are sent, with no preceding
                // ACTION_DOWN.
                view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, x, y, 0));
            }
        }
    }

    @Test
    public void multitouchPassesOnceEveryBlockIsTouched() {
        DeviceTests.setUp();
        select(1001);
        TestExecutorActivity activity = launch(1001).get();
        advance(100);
        View grid = activity.findViewById(R.id.multitouch1);

        swipe(grid, 0.5f);
        advance(1000);
        assertFalse(row(1001).isTestDone());
        assertEquals(View.GONE, activity.findViewById(R.id.layout_overlay).getVisibility());
        String remaining = ((TextView) activity.findViewById(R.id.txt_test_percentage)).getText().toString();
        // The pattern accepts 1% to 99% with no leading zero, so both 0% and 100% fail the
        // assertion. The text is passed as the message so a failure shows what was displayed.
        assertTrue(remaining, remaining.matches("[1-9][0-9]?% remaining"));

        // The full sweep goes over the top half again and then covers the rest of the grid.
        swipe(grid, 1f);
        advance(1000);
        assertEquals("result_pass", row(1001).getTestStatusKey());
    }
}
