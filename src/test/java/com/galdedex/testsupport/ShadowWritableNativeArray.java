/*
 * Turns a WritableNativeArray into a Java list. initHybrid returns null, so no native peer is
 * made, and each push appends to the items list inherited from ShadowReadableNativeArray. Reading
 * the same array through ReadableNativeArray's getters therefore sees the pushes in order.
 */
package com.galdedex.testsupport;

import com.facebook.jni.HybridData;
import com.facebook.react.bridge.ReadableNativeArray;
import com.facebook.react.bridge.ReadableNativeMap;
import com.facebook.react.bridge.WritableNativeArray;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Pushes to a WritableNativeArray go to the Java items of ShadowReadableNativeArray.
 */
@Implements(WritableNativeArray.class)
public class ShadowWritableNativeArray extends ShadowReadableNativeArray {

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected static HybridData initHybrid() {
        return null;
    }

    @Implementation
    protected void pushNull() {
        items.add(null);
    }

    @Implementation
    protected void pushBoolean(boolean value) {
        // Boxed to Boolean, which typeOf reports as Boolean.
        items.add(value);
    }

    @Implementation
    protected void pushDouble(double value) {
        items.add(value);
    }

    @Implementation
    protected void pushInt(int value) {
        // Stored as a double, so pushInt(3) and pushDouble(3.0) give the same item, 3.0, and
        // getters and typeOf treat it as a Number.
        items.add((double) value);
    }

    @Implementation
    protected void pushString(String value) {
        items.add(value);
    }

    @Implementation
    protected void pushNativeArray(ReadableNativeArray value) {
        // The pushed array itself is kept, not a copy, so later pushes into it show through here;
        // typeOf reports it as Array.
        items.add(value);
    }

    @Implementation
    protected void pushNativeMap(ReadableNativeMap value) {
        items.add(value);
    }
}
