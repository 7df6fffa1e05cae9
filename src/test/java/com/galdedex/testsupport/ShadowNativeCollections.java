/*
 * Holds two shadows whose empty static initialisers replace those of NativeMap and NativeArray, so
 * loading either class runs nothing. A test names them in its Config shadows to have them applied.
 */
package com.galdedex.testsupport;

import com.facebook.react.bridge.NativeArray;
import com.facebook.react.bridge.NativeMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Skips the native library load in the static initialisers of React Native's map and array bases.
 */
public class ShadowNativeCollections {

    @Implements(NativeMap.class)
    public static class ShadowNativeMap {
        /**
         * Deliberately empty: the class initialiser does nothing at all.
         */
        @Implementation
        protected static void __staticInitializer__() {
        }
    }

    @Implements(NativeArray.class)
    public static class ShadowNativeArray {
        @Implementation
        protected static void __staticInitializer__() {
        }
    }
}
