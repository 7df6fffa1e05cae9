/*
 * Chains three shadows through one static flag. getMediaProjection returns a projection only for
 * RESULT_OK with non-null data. createVirtualDisplay on that projection sets mirroring, and while
 * the flag is set, every acquireLatestImage on any ImageReader draws the top shown window into a
 * new bitmap of the reader's size and wraps it as a ScreenImage. stop() or the resetter clears the
 * flag, after which acquireLatestImage returns null. No virtual display is ever made, and the
 * surface passed in is ignored.
 */
package com.galdedex.testsupport;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Handler;
import android.view.Surface;
import android.view.View;
import android.view.WindowManagerGlobal;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadow.api.Shadow;

import java.nio.ByteBuffer;
import java.util.List;

/**
 * Stand-in for the device's screen capture, where Robolectric's MediaProjection gives no frames: a
 * granted projection mirrors the screen, that is the top visible window as Robolectric's native
 * graphics draws it, into the ImageReader it was given.
 */
public class ShadowScreenCapture {

    private static boolean mirroring;

    @Implements(MediaProjectionManager.class)
    public static class ShadowProjectionManager {
        @Implementation
        protected MediaProjection getMediaProjection(int resultCode, Intent resultData) {
            // Any other result code, or missing data, yields null, so the code under test takes
            // its denied path.
            return resultCode == Activity.RESULT_OK && resultData != null ? Shadow.newInstanceOf(MediaProjection.class) : null;
        }
    }

    @Implements(MediaProjection.class)
    public static class ShadowProjection {
        @Resetter
        public static void reset() {
            mirroring = false;
        }

        /**
         * The callback is dropped, so no onStop is ever delivered; only stop() ends mirroring.
         */
        @Implementation
        protected void registerCallback(MediaProjection.Callback callback, Handler handler) {
        }

        @Implementation
        protected VirtualDisplay createVirtualDisplay(String name, int width, int height, int dpi, int flags, Surface surface,
                                                      VirtualDisplay.Callback callback, Handler handler) {
            // Only the flag matters; the caller receives null instead of a VirtualDisplay.
            mirroring = true;
            return null;
        }

        @Implementation
        protected void stop() {
            mirroring = false;
        }
    }

    @Implements(ImageReader.class)
    public static class ShadowMirroredImageReader {
        @RealObject
        private ImageReader reader;

        @Implementation
        protected Image acquireLatestImage() {
            // Draws a fresh frame on every call at the reader's width and height, so each acquire
            // shows the screen as it is at that moment.
            return mirroring ? new ScreenImage(drawScreen(reader.getWidth(), reader.getHeight())) : null;
        }
    }

    /**
     * Starts from white, so any area no window covers reads as white. It then walks the window
     * list from the end and draws only the first shown view, treated as the top window; windows
     * beneath it are never drawn. With no shown window the result is plain white.
     */
    private static Bitmap drawScreen(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        for (int i = windows.size() - 1; i >= 0; i--) {
            if (windows.get(i).isShown()) {
                windows.get(i).draw(canvas);
                break;
            }
        }
        return bitmap;
    }

    /**
     * One RGBA_8888 plane without row padding.
     */
    private static final class ScreenImage extends Image {
        /**
         * Drawn once per acquire; every getPlanes call copies from this same bitmap.
         */
        private final Bitmap bitmap;

        ScreenImage(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        @Override
        public int getFormat() {
            return PixelFormat.RGBA_8888;
        }

        @Override
        public int getWidth() {
            return bitmap.getWidth();
        }

        @Override
        public int getHeight() {
            return bitmap.getHeight();
        }

        @Override
        public long getTimestamp() {
            return 0;
        }

        @Override
        public int getTransform() {
            return 0;
        }

        @Override
        public int getScalingMode() {
            return 0;
        }

        @Override
        public Plane[] getPlanes() {
            // ARGB_8888 pixels are copied out in R, G, B, A byte order, which is why getFormat
            // reports RGBA_8888. The buffer is width × height × 4 bytes, so a 720×1280 reader
            // gives 3,686,400 bytes. Each call makes a new buffer.
            ByteBuffer buffer = ByteBuffer.allocate(bitmap.getByteCount());
            bitmap.copyPixelsToBuffer(buffer);
            // Rewound because copyPixelsToBuffer leaves the position at the end; without it, a
            // reader would see no remaining bytes.
            buffer.rewind();
            return new Plane[]{new Plane() {
                @Override
                public int getRowStride() {
                    // No row padding: a 720-pixel row has stride 2880, equal to its pixel bytes,
                    // so stepping rows by stride stays aligned.
                    return bitmap.getWidth() * 4;
                }

                @Override
                public int getPixelStride() {
                    return 4;
                }

                @Override
                public ByteBuffer getBuffer() {
                    return buffer;
                }
            }};
        }

        @Override
        public void close() {
        }
    }
}
