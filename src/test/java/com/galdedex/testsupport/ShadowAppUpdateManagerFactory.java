/*
 * Routes every AppUpdateManagerFactory.create call to one shared FakeAppUpdateManager, so the app
 * under test and the test itself both see the same fake store. playStore(context) builds the fake
 * lazily on first use. reset() drops it, so the next create or playStore call builds a new one.
 */
package com.galdedex.testsupport;

import android.content.Context;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Google Play is not there under Robolectric: the app-update library's own FakeAppUpdateManager
 * answers for it; a test starts from a fresh one with reset().
 */
@Implements(AppUpdateManagerFactory.class)
public class ShadowAppUpdateManagerFactory {

    /**
     * Static and shared by all callers until reset() clears it; null means none has been built
     * yet.
     */
    private static FakeAppUpdateManager playStore;

    @Implementation
    protected static AppUpdateManager create(Context context) {
        return playStore(context);
    }

    public static synchronized FakeAppUpdateManager playStore(Context context) {
        if (playStore == null) {
            // Built on the application context, so the fake never holds whichever activity
            // happened to ask first.
            playStore = new FakeAppUpdateManager(context.getApplicationContext());
        }
        return playStore;
    }

    public static void reset() {
        playStore = null;
    }
}
