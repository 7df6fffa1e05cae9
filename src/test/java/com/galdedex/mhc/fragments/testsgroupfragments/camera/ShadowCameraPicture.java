/*
 * A Robolectric shadow for ImageReader's surface image, turned on by CameraCheckTest's Config. It
 * replaces plane creation, so each image the reader hands out has one plane whose buffer wraps the
 * static picture array.
 */
package com.galdedex.mhc.fragments.testsgroupfragments.camera;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowImageReader;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.lang.reflect.Array;
import java.nio.ByteBuffer;

/**
 * An image the camera delivers to an ImageReader: one plane holding the bytes the test sets.
 */
@Implements(className = "android.media.ImageReader$SurfaceImage")
public class ShadowCameraPicture extends ShadowImageReader.ShadowSurfaceImage {
    /**
     * Static and package-visible, so CameraCheckTest sets it before each frame. It holds its value
     * across tests, and it starts as an empty array.
     */
    static byte[] picture = new byte[0];

    @RealObject
    private Object image;

    @Implementation
    protected Object nativeCreatePlanes(int numPlanes, int readerFormat, long readerUsage) throws ClassNotFoundException {
        // The plane class is looked up by name, because it is not public.
        Class<?> planeClass = Class.forName("android.media.ImageReader$SurfaceImage$SurfacePlane");
        // As an inner class, its constructor takes the enclosing image first, then two ints passed
        // as 0, then a buffer that wraps picture without copying it.
        Object plane = ReflectionHelpers.callConstructor(planeClass,
                ClassParameter.from(image.getClass(), image),
                ClassParameter.from(int.class, 0),
                ClassParameter.from(int.class, 0),
                ClassParameter.from(ByteBuffer.class, ByteBuffer.wrap(picture)));
        // There is always exactly one plane, whatever numPlanes asks for.
        Object planes = Array.newInstance(planeClass, 1);
        Array.set(planes, 0, plane);
        return planes;
    }
}
