/*
 * Checks under Robolectric that the application's onCreate has set up the singletons, the cached
 * APK version and the fresh-install flag. It also checks that MainActivity's view tree contains a
 * ReactRootView after full setup.
 */
package com.galdedex.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.facebook.react.ReactRootView;
import com.facebook.soloader.SoLoader;
import com.galdedex.assistmanager.managers.AppCacheManager;
import com.galdedex.assistmanager.sharedpref.GaldeDexPreferences;
import com.galdedex.launcher.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainApplicationTest {

    @BeforeClass
    public static void soLoaderInTestMode() {
        SoLoader.setInTestMode();
    }

    @Test
    public void onCreateSetsUpTheAppAndMainActivityHostsTheReactRootView() {
        MainApplication application = (MainApplication) RuntimeEnvironment.getApplication();

        assertSame(application, MainApplication.getInstance());
        assertNotNull(GaldeDexPreferences.getInstance());
        assertEquals("15.24", AppCacheManager.getInstance().getAPKVersion());
        // The default true is returned only when the key is absent, so false shows that onCreate
        // wrote the flag.
        assertFalse(GaldeDexPreferences.getInstance().getBoolean("isFreshAppInstalled", true));

        // setup runs create, start and resume, so the activity has attached its content before the
        // tree is searched.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(findReactRootView(activity.getWindow().getDecorView()));
    }

    /**
     * Depth-first search that returns the first ReactRootView it finds, or null when the tree has
     * none.
     */
    private static ReactRootView findReactRootView(android.view.View view) {
        if (view instanceof ReactRootView) {
            return (ReactRootView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ReactRootView found = findReactRootView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
