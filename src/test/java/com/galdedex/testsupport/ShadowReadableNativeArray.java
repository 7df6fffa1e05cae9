/*
 * Backs a ReadableNativeArray with a Java list. The real class reads its contents through
 * importArray and importTypeArray, which here answer from that list, with each element's type
 * worked out by ShadowReadableNativeMap.typeOf.
 */
package com.galdedex.testsupport;

import com.facebook.react.bridge.ReadableNativeArray;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps a ReadableNativeArray's items in Java, for the reason ShadowReadableNativeMap gives.
 */
@Implements(ReadableNativeArray.class)
public class ShadowReadableNativeArray {
    /**
     * Package-private so the subclass ShadowWritableNativeArray can append to it; list order is
     * the array's index order.
     */
    final List<Object> items = new ArrayList<>();

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected Object[] importArray() {
        return items.toArray();
    }

    @Implementation
    protected Object[] importTypeArray() {
        // Types line up with items by index: items [true, "a"] give [Boolean, String].
        Object[] types = new Object[items.size()];
        for (int i = 0; i < items.size(); i++) {
            types[i] = ShadowReadableNativeMap.typeOf(items.get(i));
        }
        return types;
    }
}
