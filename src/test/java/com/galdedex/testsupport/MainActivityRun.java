/*
 * Wraps a fully set-up MainActivity for tests, exposing its controller and activity. finish takes
 * it down through pause, stop and destroy.
 */
package com.galdedex.testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.galdedex.launcher.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * MainActivity started under Robolectric. React Native's context is made on a thread of its own,
 * which fails here (no JavaScript engine on the JVM) and so ends in the app's crash handler; the
 * run waits for that thread and forgets the crash alert it started, so that a test sees only what
 * it does itself.
 */
public class MainActivityRun {

    public final ActivityController<MainActivity> controller;
    public final MainActivity activity;

    public MainActivityRun(Intent intent) throws InterruptedException {
        // setup drives the activity through create, start and resume before the constructor
        // continues.
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        activity = controller.get();
        // Only threads alive at this moment are seen. Each thread is given up to 10 s to end, and
        // a thread that has already ended is no longer listed.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().equals("create_react_context")) {
                thread.join(10_000);
            }
        }
        // Dropping the activities started so far means later assertions on started activities only
        // see what the test itself caused.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    public void finish() {
        // Takes the activity down in lifecycle order.
        controller.pause().stop().destroy();
    }
}
