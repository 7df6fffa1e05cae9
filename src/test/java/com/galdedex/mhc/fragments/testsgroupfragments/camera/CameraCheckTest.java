/*
 * Tests the camera group. The device's cameras are added through the shadow CameraManager with a
 * facing and a flash flag, and the CAMERA permission is granted. The test then launches on 1011
 * and calls surfaceCreated by hand. For each picture it posts a frame to the fragment's
 * ImageReader, whose image ShadowCameraPicture fills with chosen JPEG bytes. The front camera
 * screen comes first and the back camera second. The stored statuses for 1011 to 1014 are then
 * compared with what the cameras, flash flag and picture sizes should give.
 */
package com.galdedex.mhc.fragments.testsgroupfragments.camera;

import static com.galdedex.mhc.fragments.testsgroupfragments.DeviceTests.advance;
import static com.galdedex.mhc.fragments.testsgroupfragments.DeviceTests.row;
import static com.galdedex.mhc.fragments.testsgroupfragments.DeviceTests.select;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.graphics.Canvas;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.ImageReader;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import com.facebook.soloader.SoLoader;
import com.galdedex.mhc.R;
import com.galdedex.mhc.activities.TestExecutorActivity;
import com.galdedex.mhc.fragments.testsgroupfragments.DeviceTests;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

/**
 * Front camera (1011), back camera (1012), flash (1013) and the camera as a whole (1014), from the
 * cameras the device lists and the pictures they take.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowCameraPicture.class)
public class CameraCheckTest {

    private TestExecutorActivity activity;

    @BeforeClass
    public static void noNativeLoading() {
        SoLoader.setInTestMode();
    }

    @Before
    public void setUp() {
        DeviceTests.setUp();
        // Granted before launch, so the check finds camera access already allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // All four rows are stored with parent 0 and priorities 0 to 3.
        select(1011, 1012, 1013, 1014);
    }

    private static void addCamera(String id, int facing, boolean flash) {
        // These characteristics start empty; only the facing and the flash flag are set on them.
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(characteristics).set(CameraCharacteristics.LENS_FACING, facing);
        shadowOf(characteristics).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, flash);
        CameraManager cameras = (CameraManager) RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE);
        // The id string is what CameraManager lists for this camera.
        shadowOf(cameras).addCamera(id, characteristics);
    }

    private static byte[] jpeg(int width, int height) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Encodes a width × height RGB image with ImageIO as JPEG. A new BufferedImage is
        // zero-filled, so the picture is all black.
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "jpg", out);
        return out.toByteArray();
    }

    private void start() {
        activity = DeviceTests.launch(1011).get();
        SurfaceView preview = activity.findViewById(R.id.cameraSurfaceView);
        ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) shadowOf(preview)).getFakeSurfaceHolder();
        // Calls surfaceCreated on each callback registered on the preview's holder, as when a
        // surface appears, so the preview can start.
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        advance(100);
    }

    /**
     * Lets the 4.5 s preview run, then the camera delivers the given picture.
     */
    private void takePicture(byte[] picture) {
        // 4600 ms covers the 4.5 s preview plus a 100 ms margin.
        advance(4600);
        // Set before the frame is posted, so the planes that nativeCreatePlanes builds wrap these
        // bytes.
        ShadowCameraPicture.picture = picture;
        Object fragment = activity.getSupportFragmentManager().findFragmentById(R.id.test_fragment_container);
        // Reads the fragment's private field by name; renaming that field breaks this line.
        ImageReader reader = ReflectionHelpers.getField(fragment, "imageReader");
        // Locking and posting a canvas on the reader's surface gives the reader a frame, and that
        // frame's image carries the picture.
        Canvas canvas = reader.getSurface().lockCanvas(null);
        reader.getSurface().unlockCanvasAndPost(canvas);
        advance(100);
    }

    @Test
    public void bothCamerasPassWhenTheirPicturesDecodeAndTheTorchIsThere() throws Exception {
        addCamera("0", CameraCharacteristics.LENS_FACING_BACK, true);
        addCamera("1", CameraCharacteristics.LENS_FACING_FRONT, false);
        start();
        // The front camera screen is shown first.
        assertEquals("Front Camera", ((TextView) activity.findViewById(R.id.textview_title)).getText().toString());
        takePicture(jpeg(64, 48));
        // After the first picture, the screen has moved on to the back camera.
        assertEquals("Back Camera", ((TextView) activity.findViewById(R.id.textview_title)).getText().toString());
        takePicture(jpeg(64, 48));
        // Gives the last results time to be saved before the rows are read.
        advance(1000);
        assertEquals("result_pass", row(1011).getTestStatusKey());
        assertEquals("result_pass", row(1012).getTestStatusKey());
        assertEquals("result_pass", row(1013).getTestStatusKey());
        assertEquals("result_pass", row(1014).getTestStatusKey());
    }

    @Test
    public void aBackCameraWithoutFlashWhosePictureIsUnderOneKilobyteFailsAndNoFrontCameraIsNotAvailable() throws Exception {
        addCamera("0", CameraCharacteristics.LENS_FACING_BACK, false);
        start();
        // An 8 × 8 picture is the small one that should fail the back camera.
        takePicture(jpeg(8, 8));
        advance(1000);
        // With no front-facing camera added, 1011 is stored as not available, while 1014 still
        // passes on the back camera alone.
        assertEquals("result_not_available", row(1011).getTestStatusKey());
        assertEquals("result_fail", row(1012).getTestStatusKey());
        assertEquals("result_fail", row(1013).getTestStatusKey());
        assertEquals("result_pass", row(1014).getTestStatusKey());
    }
}
