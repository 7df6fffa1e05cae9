/*
 * Drives the InAppUpdate native module through the same React bridge path JavaScript uses, with
 * the Play Core FakeAppUpdateManager answering in place of the store. Each test rebuilds the
 * activity run, the JS side and the module, then takes the fake manager the shadowed factory
 * handed out, so the test configures the same fake the module talks to. Results reach the test
 * only through the callback, which appends each call's first argument, in order, to answers.
 */
package com.galdedex.assistmanager.inappupdates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.Callback;
import com.facebook.soloader.SoLoader;
import com.galdedex.testsupport.MainActivityRun;
import com.galdedex.testsupport.ReactJsSide;
import com.galdedex.testsupport.ShadowAppUpdateManagerFactory;
import com.galdedex.testsupport.ShadowNativeCollections;
import com.galdedex.testsupport.ShadowReadableNativeArray;
import com.galdedex.testsupport.ShadowReadableNativeMap;
import com.galdedex.testsupport.ShadowWritableNativeArray;
import com.galdedex.testsupport.ShadowWritableNativeMap;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;

import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * InAppUpdate called as the JavaScript calls it; the app-update library's FakeAppUpdateManager
 * answers for Google Play.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowNativeCollections.ShadowNativeMap.class, ShadowNativeCollections.ShadowNativeArray.class,
        ShadowReadableNativeMap.class, ShadowWritableNativeMap.class,
        ShadowReadableNativeArray.class, ShadowWritableNativeArray.class, ShadowAppUpdateManagerFactory.class})
public class InAppUpdateModuleTest {

    private MainActivityRun run;
    private ReactJsSide js;
    private NativeModule inAppUpdate;
    private FakeAppUpdateManager playStore;
    // JUnit makes a new instance for every test, so this list starts empty each time.
    private final List<Object> answers = new ArrayList<>();
    // Only args[0] is kept, so checkUpdate's boolean answer is the value the assertions compare.
    private final Callback callback = args -> answers.add(args[0]);

    @BeforeClass
    public static void noNativeLoading() {
        // Keeps SoLoader from loading React Native's native libraries, which a JVM test run cannot
        // load; the shadows listed in @Config cover the native collection types instead.
        SoLoader.setInTestMode();
    }

    @Before
    public void setUp() throws Exception {
        // Reset before the module is created so this test does not inherit a fake, or its state,
        // from an earlier test.
        ShadowAppUpdateManagerFactory.reset();
        run = new MainActivityRun(new Intent());
        js = new ReactJsSide(run.activity);
        inAppUpdate = js.createModules(Collections.singletonList(new InAppUpdatePackage())).get("InAppUpdate");
        // Fetched after the module exists; the assertions below only pass because the module and
        // the test share this fake.
        playStore = ShadowAppUpdateManagerFactory.playStore(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        // Tears down in the reverse order of setup: the JS side first, then the activity it was
        // built on.
        js.destroy();
        run.finish();
    }

    @Test
    public void checkUpdateStartsTheImmediateFlowAndInstallUpdateInstallsIt() throws Exception {
        // 829 is the available version code given to the fake, and IMMEDIATE is the update type it
        // allows.
        playStore.setUpdateAvailable(829, AppUpdateType.IMMEDIATE);
        js.call(inAppUpdate, "checkUpdate", callback);
        assertEquals(Collections.singletonList(true), answers);
        assertTrue(playStore.isImmediateFlowVisible());

        // The fake moves through accept, download start and download complete in this order;
        // installUpdate is then expected to finish the update, which the fake shows as the install
        // splash screen.
        playStore.userAcceptsUpdate();
        playStore.downloadStarts();
        playStore.downloadCompletes();
        js.call(inAppUpdate, "installUpdate");
        assertTrue(playStore.isInstallSplashScreenVisible());
    }

    @Test
    public void checkUpdateAnswersFalseWhenThereIsNoUpdate() throws Exception {
        playStore.setUpdateNotAvailable();
        js.call(inAppUpdate, "checkUpdate", callback);
        // A single false answer means the callback ran exactly once, and no immediate flow was
        // started.
        assertEquals(Collections.singletonList(false), answers);
        assertFalse(playStore.isImmediateFlowVisible());
    }
}
