/*
 * The real ReadableNativeMap getters call importKeys, importValues and importTypes, and here all
 * three answer from one LinkedHashMap that ShadowWritableNativeMap fills. Because all three walk
 * the same map, key i, value i and type i always describe the same entry. typeOf is also used by
 * the array shadow.
 */
package com.galdedex.testsupport;

import com.facebook.react.bridge.ReadableNativeArray;
import com.facebook.react.bridge.ReadableNativeMap;
import com.facebook.react.bridge.ReadableType;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * React Native keeps its maps in native code, which a JVM test cannot load. This shadow keeps the
 * entries in Java so the real ReadableNativeMap getters work on them.
 */
@Implements(ReadableNativeMap.class)
public class ShadowReadableNativeMap {
    /**
     * Insertion order matters: the three import methods must walk entries in one order, or keys
     * would be paired with the wrong values and types.
     */
    final Map<String, Object> values = new LinkedHashMap<>();

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected String[] importKeys() {
        return values.keySet().toArray(new String[0]);
    }

    @Implementation
    protected Object[] importValues() {
        return values.values().toArray();
    }

    @Implementation
    protected Object[] importTypes() {
        Object[] types = new Object[values.size()];
        int i = 0;
        for (Object value : values.values()) {
            types[i++] = typeOf(value);
        }
        return types;
    }

    /**
     * Anything matched by none of the checks below, a String or any other object, is reported as
     * String. Any Number counts, not only Double. A map {"a": 1.0, "b": null} gives types [Number,
     * Null].
     */
    static ReadableType typeOf(Object value) {
        if (value == null) {
            return ReadableType.Null;
        } else if (value instanceof Boolean) {
            return ReadableType.Boolean;
        } else if (value instanceof Number) {
            return ReadableType.Number;
        } else if (value instanceof ReadableNativeMap) {
            return ReadableType.Map;
        } else if (value instanceof ReadableNativeArray) {
            return ReadableType.Array;
        }
        return ReadableType.String;
    }
}
