/*
 * Turns a WritableNativeMap into a Java map: initHybrid returns null, so no native peer is made,
 * and each put writes into the LinkedHashMap inherited from ShadowReadableNativeMap. The real map
 * getters then read the same entries. ints become doubles, as the array shadow does with them.
 */
package com.galdedex.testsupport;

import com.facebook.jni.HybridData;
import com.facebook.react.bridge.ReadableNativeArray;
import com.facebook.react.bridge.ReadableNativeMap;
import com.facebook.react.bridge.WritableNativeMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

/**
 * Writes of a WritableNativeMap go to the Java entries of ShadowReadableNativeMap.
 */
@Implements(WritableNativeMap.class)
public class ShadowWritableNativeMap extends ShadowReadableNativeMap {

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected static HybridData initHybrid() {
        return null;
    }

    @Implementation
    protected void putBoolean(String key, boolean value) {
        // Putting an existing key replaces its value but keeps the key's original position in
        // iteration order.
        values.put(key, value);
    }

    @Implementation
    protected void putDouble(String key, double value) {
        values.put(key, value);
    }

    @Implementation
    protected void putInt(String key, int value) {
        // putInt(k, 3) stores 3.0, the same as putDouble(k, 3.0).
        values.put(key, (double) value);
    }

    @Implementation
    protected void putNull(String key) {
        // The key stays present with a null value, which typeOf reports as Null; this differs from
        // removing the key.
        values.put(key, null);
    }

    @Implementation
    protected void putString(String key, String value) {
        values.put(key, value);
    }

    @Implementation
    protected void putNativeMap(String key, ReadableNativeMap value) {
        values.put(key, value);
    }

    @Implementation
    protected void putNativeArray(String key, ReadableNativeArray value) {
        values.put(key, value);
    }

    @Implementation
    protected void mergeNativeMap(ReadableNativeMap source) {
        // Shadow.extract needs the source to carry a ShadowReadableNativeMap, as any map built
        // under these shadows does. Keys present in both take the source's value but keep their
        // place here; new keys are appended at the end.
        values.putAll(((ShadowReadableNativeMap) Shadow.extract(source)).values);
    }
}
