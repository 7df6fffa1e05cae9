/*
 * Keeps the application-wide context from init, so the static field never holds a shorter-lived
 * Activity context.
 */
package com.galdedex;

import android.content.Context;

/**
 * Holds the application context that the application hands over at start.
 */
public final class ResourceProvider {

    private static Context context;

    private ResourceProvider() {
    }

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }
}
