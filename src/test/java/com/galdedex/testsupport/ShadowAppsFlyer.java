/*
 * Replaces performOnAppAttribution so each URI handed to it lands in a static list and no
 * attribution runs. A test asserts on that list, and reset() empties it between tests.
 */
package com.galdedex.testsupport;

import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.net.URI;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the links handed to AppsFlyer's performOnAppAttribution instead of processing them
 * (AFb1vSDK is what AppsFlyerLib.getInstance() returns in af-android-sdk 6.13.0). A test starts
 * from an empty list with reset().
 */
@Implements(className = "com.appsflyer.internal.AFb1vSDK")
public class ShadowAppsFlyer {

    /**
     * Copy-on-write, so a test can iterate the list while another thread adds to it without a
     * ConcurrentModificationException.
     */
    public static final List<URI> attributedLinks = new CopyOnWriteArrayList<>();

    @Implementation
    protected void performOnAppAttribution(Context context, URI uri) {
        attributedLinks.add(uri);
    }

    public static void reset() {
        attributedLinks.clear();
    }
}
