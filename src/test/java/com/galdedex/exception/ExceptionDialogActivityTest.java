/*
 * Checks the app's crash path under Robolectric in two steps. First, an uncaught exception on any
 * thread opens ExceptionDialogActivity as a fresh task and kills the process. Second, that
 * activity shows its alert dialog, and the reload button restarts the app through its launcher
 * intent before exiting. The process exit is caught by a temporary SecurityManager so that the
 * test JVM survives it.
 */
package com.galdedex.exception;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.facebook.soloader.SoLoader;
import com.galdedex.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

import java.security.Permission;

@RunWith(RobolectricTestRunner.class)
public class ExceptionDialogActivityTest {

    @BeforeClass
    public static void noNativeLoading() {
        // Keeps SoLoader from loading native libraries, which the Robolectric JVM cannot load,
        // once app classes start up.
        SoLoader.setInTestMode();
    }

    @Test
    public void anUncaughtExceptionEndsTheAppWithTheCrashAlert() {
        Application app = RuntimeEnvironment.getApplication();
        // The app must have installed the default handler while it started under Robolectric, or
        // this call has nothing to reach. A new, unstarted Thread is passed so the crash appears
        // to come from a worker rather than the test thread.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(new Thread("worker"), new IllegalStateException("boom"));

        Intent alert = shadowOf(app).getNextStartedActivity();
        assertEquals(ExceptionDialogActivity.class.getName(), alert.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK has to be set so the alert starts a new task and does not sit
        // on top of the crashed screens.
        assertTrue((alert.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // ShadowProcess only records the kill, so the test goes on after it.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void theCrashAlertShowsItsMessageAndReloadRestartsTheApp() {
        Application app = RuntimeEnvironment.getApplication();
        ExceptionDialogActivity activity = Robolectric.buildActivity(ExceptionDialogActivity.class).setup().get();
        // Idles the paused main looper so the fragment transaction that shows the dialog runs
        // before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        // The tag must match the one the activity uses when it shows the dialog. Otherwise the
        // lookup returns null and the next line throws.
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialogFragment");
        View view = dialog.getDialog().getWindow().getDecorView();
        assertEquals(app.getString(R.string.txt_crash_alert_title),
                ((TextView) view.findViewById(R.id.dialog_title)).getText().toString());
        assertEquals(app.getString(R.string.txt_crash_alert_description),
                ((TextView) view.findViewById(R.id.dialog_description)).getText().toString());

        // Reload ends the process (Runtime.exit), which must not end this test's JVM.
        SecurityManager previous = System.getSecurityManager();
        // checkPermission allows everything, including restoring the old manager in the finally
        // block. Only exit is turned into an exception.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                // The status goes into the message so the catch below can check that reload exits
                // with 0.
                throw new SecurityException("exit " + status);
            }
        });
        try {
            // The click listener sits on the inner rly_button_view, not on btn_positive itself.
            view.findViewById(R.id.btn_positive).findViewById(R.id.rly_button_view).performClick();
            fail("Reload did not end the process");
        } catch (SecurityException expected) {
            assertEquals("exit 0", expected.getMessage());
        } finally {
            // Always restores the previous manager, so later tests can exit normally.
            System.setSecurityManager(previous);
        }
        // The restart intent is recorded before the exit, so it is still there after the
        // SecurityException.
        Intent restart = shadowOf(app).getNextStartedActivity();
        assertEquals(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent(),
                restart.getComponent());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }
}
