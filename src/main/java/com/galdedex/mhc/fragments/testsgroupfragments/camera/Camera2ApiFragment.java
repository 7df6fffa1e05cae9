/*
 * Tests the device cameras one at a time through camera2 and writes four result rows. A queue of
 * camera ids drives the run. startCurrentCamera opens the head of the queue, startPreview sets up
 * a preview plus a JPEG ImageReader, and takePicture fires after a delay. onPictureTaken or
 * onCameraFailed then hands the outcome to onCameraDone, which pops the queue and either starts
 * the next camera or calls recordResults. Opening needs both a ready surface and a resumed
 * fragment, so surfaceCreated and onResume each try it and the later one succeeds. All camera
 * callbacks and delays run on one Handler, which closeCamera clears.
 */
package com.galdedex.mhc.fragments.testsgroupfragments.camera;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.os.Bundle;
import android.os.Handler;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.galdedex.assistmanager.baseui.BaseFragment;
import com.galdedex.assistmanager.sharedpref.GaldeDexPreferences;
import com.galdedex.assistmanager.utils.BuybackManager;
import com.galdedex.assistmanager.utils.logutil.OALog;
import com.galdedex.mhc.R;
import com.galdedex.mhc.interfaces.TestExecuteListener;
import com.galdedex.mhc.mhcdb.DbQueryExecutors;
import com.galdedex.mhc.mhcdb.MhcDataRepository;
import com.galdedex.mhc.mhcdb.dbentities.MhcSelectedTestsEntity;
import com.galdedex.mhc.mhcutils.MhcUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Camera test on the camera2 API: the front camera (when present), then the back camera, each
 * shows a 4.5 s preview and takes a picture. A camera passes when its picture decodes to at least
 * 1 KB of pixels. The back camera also checks the torch (1013) and counts as the overall camera
 * test (1014). The four rows 1011-1014 are saved together and the activity finishes.
 */
public class Camera2ApiFragment extends BaseFragment {
    private MhcDataRepository dataRepository;
    private TestExecuteListener testListener;
    private CameraManager cameraManager;
    private SurfaceHolder surfaceHolder;
    /**
     * Created on the thread that builds the view, so camera callbacks, the image listener and the
     * delayed takePicture all run on that thread's looper.
     */
    private Handler handler;
    /**
     * Set once when the layout is built; every row's running time is measured from it, so both
     * cameras share one start.
     */
    private long startTime;

    /**
     * Loaded on the DB thread; a row that getProvidedTest returns as null stays null and is
     * skipped by setResult and by the save.
     */
    MhcSelectedTestsEntity frontCameraTest, backCameraTest, flashTest, overallTest;

    /**
     * Null when no camera of that facing is found; a null frontCameraId makes isFront false for
     * every id.
     */
    private String frontCameraId, backCameraId;
    /**
     * Camera ids still to test, front first. The head is the camera being tested.
     */
    private final List<String> pendingCameras = new ArrayList<>();
    /**
     * Live camera2 objects for the camera at the head of the queue; all null between cameras, and
     * a non-null cameraDevice keeps startCurrentCamera from opening again.
     */
    private CameraDevice cameraDevice;
    private CameraCaptureSession captureSession;
    private ImageReader imageReader;
    /**
     * dialogShown blocks restarts and further failures while the error dialog is up; testDone
     * blocks everything once results are being recorded.
     */
    private boolean surfaceReady, dialogShown, testDone;
    /**
     * Null until that camera finishes; recordResults reads null as a fail.
     */
    private Boolean frontResult, backResult;
    /**
     * backCameraOpened is set in onOpened for a non-front camera and alone decides the overall
     * row; torchAccepted keeps the last checkTorch outcome.
     */
    private boolean backCameraOpened, torchAccepted;

    @Override
    protected View getContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        dataRepository = MhcUtils.getMhcTestRepository(getContext());
        cameraManager = (CameraManager) requireContext().getSystemService(Context.CAMERA_SERVICE);
        handler = new Handler();
        return inflater.inflate(R.layout.fragment_camera, container, false);
    }

    @Override
    protected void initLayout(View view) {
        startTime = System.currentTimeMillis();
        // The rows are loaded on the DB thread; the save in recordResults runs on the same thread
        // after them.
        DbQueryExecutors.getInstance().dbOperationThread().execute(() -> {
            frontCameraTest = dataRepository.getAppDatabase().mhcSelectedTestsEntityDao().getProvidedTest(1011);
            backCameraTest = dataRepository.getAppDatabase().mhcSelectedTestsEntityDao().getProvidedTest(1012);
            flashTest = dataRepository.getAppDatabase().mhcSelectedTestsEntityDao().getProvidedTest(1013);
            overallTest = dataRepository.getAppDatabase().mhcSelectedTestsEntityDao().getProvidedTest(1014);
        });
        // The queue is filled before the surface callback is added, so startCurrentCamera always
        // finds a head to read.
        findCameras();
        SurfaceView surfaceView = view.findViewById(R.id.cameraSurfaceView);
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(@NonNull SurfaceHolder holder) {
                surfaceReady = true;
                // Either this call or the one in onResume comes second and opens the camera; the
                // other returns early on a guard.
                startCurrentCamera();
            }

            @Override
            public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
                surfaceReady = false;
                // Without a surface the preview target is gone, so the camera is closed, and
                // surfaceReady keeps it closed until the surface is created again.
                closeCamera();
            }
        });
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Without a TestExecuteListener host, the toolbar title is simply not updated.
        if (context instanceof TestExecuteListener) {
            testListener = (TestExecuteListener) context;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        startCurrentCamera();
    }

    @Override
    public void onPause() {
        // Closing here also cancels a pending delayed takePicture, so no capture runs while
        // paused.
        closeCamera();
        super.onPause();
    }

    /**
     * The first front-facing and the first back-facing camera are tested.
     */
    private void findCameras() {
        try {
            // Ids are scanned in the order getCameraIdList returns; the null checks keep the first
            // id of each facing, and any other facing is skipped.
            for (String id : cameraManager.getCameraIdList()) {
                Integer facing = cameraManager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
                if (facing != null && facing == CameraCharacteristics.LENS_FACING_FRONT && frontCameraId == null) {
                    frontCameraId = id;
                } else if (facing != null && facing == CameraCharacteristics.LENS_FACING_BACK && backCameraId == null) {
                    backCameraId = id;
                }
            }
        } catch (Exception e) {
            // A failure part-way through keeps the ids found so far.
            OALog.printStackTrace(e);
        }
        if (frontCameraId != null) {
            pendingCameras.add(frontCameraId);
        }
        // With no back camera found, the test still tries camera "0" so that it is failed, not
        // left pending.
        pendingCameras.add(backCameraId != null ? backCameraId : "0");
    }

    private boolean isFront(String cameraId) {
        return cameraId.equals(frontCameraId);
    }

    /**
     * Opens the camera at the head of the queue once the preview surface and the permission are
     * there. Runs again on each resume, so a paused test starts that camera over.
     */
    private void startCurrentCamera() {
        // Each guard stops or delays opening: results recorded, error dialog open, no surface, a
        // camera already open, or the fragment not resumed.
        if (testDone || dialogShown || !surfaceReady || cameraDevice != null || !isResumed()) {
            return;
        }
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Returns without opening; the next onResume calls this again.
            ActivityCompat.requestPermissions(requireActivity(), new String[]{Manifest.permission.CAMERA}, 2);
            return;
        }
        // The queue is never empty here while testDone is false, because onCameraDone calls
        // recordResults as soon as it empties.
        String cameraId = pendingCameras.get(0);
        if (testListener != null) {
            testListener.updateToolbarTitle(isFront(cameraId) ? "Front Camera" : "Back Camera");
        }
        try {
            // The answer comes on handler: only onError counts as a failure, while onDisconnected
            // just drops the device so that a later start can reopen it.
            cameraManager.openCamera(cameraId, new CameraDevice.StateCallback() {
                @Override
                public void onOpened(@NonNull CameraDevice camera) {
                    cameraDevice = camera;
                    if (!isFront(cameraId)) {
                        // Set only when a non-front device really opens; this alone passes the
                        // overall row, even if the picture later fails.
                        backCameraOpened = true;
                    }
                    startPreview(cameraId);
                }

                @Override
                public void onDisconnected(@NonNull CameraDevice camera) {
                    camera.close();
                    cameraDevice = null;
                }

                @Override
                public void onError(@NonNull CameraDevice camera, int error) {
                    OALog.d("Camera Error:", "yes Error " + error);
                    camera.close();
                    cameraDevice = null;
                    onCameraFailed(cameraId);
                }
            }, handler);
        } catch (Exception e) {
            OALog.printStackTrace(e);
            // An unknown id (such as the "0" fallback on a device without it) or a missing
            // permission throws here and fails this camera.
            onCameraFailed(cameraId);
        }
    }

    /**
     * Keeps 640x480 when the camera lists it as a JPEG size or lists none; otherwise takes the
     * last listed size. For example, listed sizes 4000x3000, 1920x1080 and 320x240 give 320x240.
     */
    private Size pictureSize(String cameraId) throws CameraAccessException {
        Size size = new Size(640, 480);
        StreamConfigurationMap map = cameraManager.getCameraCharacteristics(cameraId).get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        if (map != null && map.getOutputSizes(ImageFormat.JPEG) != null) {
            List<Size> sizes = Arrays.asList(map.getOutputSizes(ImageFormat.JPEG));
            if (!sizes.isEmpty() && !sizes.contains(size)) {
                size = sizes.get(sizes.size() - 1);
            }
        }
        return size;
    }

    /**
     * Shows the preview (with the torch on for the back camera when it has a flash) and takes the
     * picture 4.5 s later.
     */
    private void startPreview(String cameraId) {
        try {
            Size size = pictureSize(cameraId);
            // A JPEG reader with room for two images; the picture arrives through this listener,
            // because the capture call passes no callback.
            imageReader = ImageReader.newInstance(size.getWidth(), size.getHeight(), ImageFormat.JPEG, 2);
            imageReader.setOnImageAvailableListener(reader -> onPictureTaken(cameraId, reader), handler);
            Surface previewSurface = surfaceHolder.getSurface();
            // Both the SurfaceView surface and the reader surface are outputs of the session,
            // since a capture request may only target surfaces configured here.
            cameraDevice.createCaptureSession(Arrays.asList(previewSurface, imageReader.getSurface()), new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(@NonNull CameraCaptureSession session) {
                    captureSession = session;
                    try {
                        CaptureRequest.Builder preview = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
                        preview.addTarget(previewSurface);
                        preview.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
                        if (!isFront(cameraId)) {
                            // Only the back camera sets torchAccepted, so without a configured
                            // back-camera session the flash row fails.
                            torchAccepted = checkTorch(cameraId, preview);
                        }
                        // The repeating request keeps the preview, and the torch if set, running
                        // until closeCamera closes the session.
                        session.setRepeatingRequest(preview.build(), null, handler);
                        // closeCamera's removeCallbacksAndMessages cancels this posted task if the
                        // camera is closed before it runs.
                        handler.postDelayed(() -> takePicture(cameraId), 4500);
                    } catch (Exception e) {
                        OALog.printStackTrace(e);
                        onCameraFailed(cameraId);
                    }
                }

                @Override
                public void onConfigureFailed(@NonNull CameraCaptureSession session) {
                    onCameraFailed(cameraId);
                }
            }, handler);
        } catch (Exception e) {
            OALog.printStackTrace(e);
            onCameraFailed(cameraId);
        }
    }

    /**
     * Flash test: passes when the back camera has a flash unit and the torch mode is set on the
     * preview.
     */
    private boolean checkTorch(String cameraId, CaptureRequest.Builder preview) {
        // True means only that FLASH_INFO_AVAILABLE was true and torch mode was set on the
        // builder; a null or false value, or an exception, gives false.
        try {
            Boolean flashAvailable = cameraManager.getCameraCharacteristics(cameraId).get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
            if (Boolean.TRUE.equals(flashAvailable)) {
                preview.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_TORCH);
                return true;
            }
        } catch (Exception e) {
            OALog.recordTestFailed("Camera", e.getMessage());
        }
        return false;
    }

    private void takePicture(String cameraId) {
        try {
            // A single still capture into the reader; the repeating preview request goes on around
            // it.
            CaptureRequest.Builder capture = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
            capture.addTarget(imageReader.getSurface());
            captureSession.capture(capture.build(), null, handler);
        } catch (Exception e) {
            OALog.printStackTrace(e);
            onCameraFailed(cameraId);
        }
    }

    /**
     * The JPEG is decoded; at least 1024 bytes of pixels pass. While a buyback quote is in
     * progress the picture goes up for its documents.
     */
    private void onPictureTaken(String cameraId, ImageReader reader) {
        boolean passed = false;
        // A null image from acquireLatestImage, or a null bitmap when the bytes do not decode,
        // throws inside the try and leaves passed false.
        try (Image image = reader.acquireLatestImage()) {
            ByteBuffer buffer = image.getPlanes()[0].getBuffer();
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);
            Bitmap picture = BitmapFactory.decodeByteArray(data, 0, data.length);
            // Integer division: a 640x480 picture decoded at 4 bytes a pixel is 1,228,800 bytes,
            // which is 1200 KB and passes; under 1024 bytes gives 0 and fails.
            int imageSizeInKb = picture.getByteCount() / 1024;
            OALog.d("Camera ", "Image Size " + picture.getHeight() + "/" + picture.getWidth() + " > " + imageSizeInKb);
            // The result is fixed before the file is written, so a failed write or upload still
            // leaves the camera passed.
            passed = imageSizeInKb > 0;
            // One file per facing in the cache directory, overwritten on each run.
            File file = new File(requireContext().getCacheDir(), (isFront(cameraId) ? "front" : "back") + "_camera.jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(data);
            }
            if (GaldeDexPreferences.getInstance().checkKeyExist("buyback_data")) {
                BuybackManager.getInstance().uploadImage(file, isFront(cameraId));
            }
        } catch (Exception e) {
            OALog.printStackTrace(e);
        }
        // Runs after every outcome, including an exception, so every picture ends this camera's
        // turn.
        onCameraDone(cameraId, passed);
    }

    private void onCameraFailed(String cameraId) {
        // Ignored once results are recorded, while a dialog is up, or when the id is no longer the
        // head. A late callback from a finished camera therefore cannot fail the next one, and
        // repeated failures for one camera show only one dialog.
        if (testDone || dialogShown || pendingCameras.isEmpty() || !cameraId.equals(pendingCameras.get(0))) {
            return;
        }
        closeCamera();
        // Set before the dialog is shown, so startCurrentCamera and other failure callbacks wait
        // for the user.
        dialogShown = true;
        AlertDialog alertDialog = new AlertDialog.Builder(requireContext()).create();
        alertDialog.setTitle("Camera info");
        alertDialog.setMessage(getString(isFront(cameraId) ? R.string.front_camera_error : R.string.back_camera_error));
        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", (dialog, which) -> {
            dialogShown = false;
            dialog.dismiss();
            onCameraDone(cameraId, false);
        });
        // Not cancelable, so only OK moves the test on.
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * Records the camera's result and moves on to the next camera, or to the results.
     */
    private void onCameraDone(String cameraId, boolean passed) {
        // Closing first clears the device and the pending handler tasks before the next camera
        // opens on the same surface.
        closeCamera();
        if (isFront(cameraId)) {
            frontResult = passed;
        } else {
            backResult = passed;
        }
        // remove(Object) drops the first entry equal to this id.
        pendingCameras.remove(cameraId);
        if (pendingCameras.isEmpty()) {
            recordResults();
        } else {
            startCurrentCamera();
        }
    }

    private void closeCamera() {
        // Clears every pending task and message on the shared handler, including the delayed
        // takePicture.
        handler.removeCallbacksAndMessages(null);
        try {
            if (captureSession != null) {
                captureSession.close();
            }
            if (cameraDevice != null) {
                cameraDevice.close();
            }
            if (imageReader != null) {
                imageReader.close();
            }
        } catch (Exception e) {
            OALog.printStackTrace(e);
        }
        // Nulled even when a close throws, so the cameraDevice guard in startCurrentCamera does
        // not block the next open.
        captureSession = null;
        cameraDevice = null;
        imageReader = null;
    }

    /**
     * testRunningTime is a string of milliseconds since startTime, at least 1; a start at 10000
     * and a call at 10000 give "1". testDate is a number of epoch milliseconds.
     */
    private JSONObject testDetail(String result) {
        JSONObject detail = new JSONObject();
        try {
            detail.put("testResult", result);
            detail.put("testRunningTime", String.valueOf(Math.max(1, System.currentTimeMillis() - startTime)));
            detail.put("testDate", new Date().getTime());
        } catch (JSONException e) {
            OALog.printStackTrace(e);
        }
        return detail;
    }

    /**
     * Marks the row done and writes the same result key into both status fields; a null row is
     * skipped.
     */
    private static void setResult(MhcSelectedTestsEntity test, String result, JSONObject detail) {
        if (test == null) {
            return;
        }
        test.setTestDone(true);
        test.setTestStatusKey(result);
        test.setTestComponentStatus(result);
        test.setTestcomponentdetail(detail.toString());
    }

    /**
     * With no front camera, 1011 is not available. The storage ids of the pictures uploaded by then
     * go into the camera details.
     */
    private void recordResults() {
        testDone = true;
        // A front camera that failed gives result_fail, because frontResult is false or null; with
        // no front camera the row is result_not_available whatever frontResult holds.
        String front = frontCameraId == null ? "result_not_available" : (Boolean.TRUE.equals(frontResult) ? "result_pass" : "result_fail");
        String back = Boolean.TRUE.equals(backResult) ? "result_pass" : "result_fail";
        // Flash passes only if the back camera opened and its last preview set the torch; overall
        // passes on the open alone, so a back camera whose picture failed still passes overall.
        String flash = backCameraOpened && torchAccepted ? "result_pass" : "result_fail";
        String overall = backCameraOpened ? "result_pass" : "result_fail";
        // Only rows that did not pass are logged; the overall row is never logged.
        if (!"result_pass".equals(front)) OALog.recordTestFailed("Front Camera");
        if (!"result_pass".equals(back)) OALog.recordTestFailed("Back Camera");
        if (!"result_pass".equals(flash)) OALog.recordTestFailed("Flash");

        JSONObject frontDetail = testDetail(front);
        JSONObject backDetail = testDetail(back);
        JSONObject flashDetail = testDetail(flash);
        JSONObject overallDetail = testDetail(overall);
        try {
            // Whatever storage ids BuybackManager holds at this moment go into the rows; nothing
            // here waits for an upload.
            frontDetail.put("storageReferenceId", BuybackManager.getInstance().getFrontCameraImageStorageId());
            backDetail.put("storageReferenceId", BuybackManager.getInstance().getBackCameraImageStorageId());
            // Written as true for both rows regardless of what checkTorch returned.
            flashDetail.put("isTorchCallbackCalled", true);
            overallDetail.put("isTorchCallbackCalled", true);
        } catch (JSONException e) {
            OALog.printStackTrace(e);
        }
        DbQueryExecutors.getInstance().dbOperationThread().execute(() -> {
            // Null rows are left out so the insert gets only loaded rows; setResult changes these
            // same objects after they are added and before the insert.
            ArrayList<MhcSelectedTestsEntity> tests = new ArrayList<>();
            for (MhcSelectedTestsEntity test : new MhcSelectedTestsEntity[]{frontCameraTest, backCameraTest, flashTest, overallTest}) {
                if (test != null) tests.add(test);
            }
            setResult(frontCameraTest, front, frontDetail);
            setResult(backCameraTest, back, backDetail);
            setResult(flashTest, flash, flashDetail);
            setResult(overallTest, overall, overallDetail);
            dataRepository.getAppDatabase().mhcSelectedTestsEntityDao().insertAllWithReplace(tests);
            // Finishing runs on the main thread only after the insert returns, and is skipped if
            // the fragment is no longer attached.
            DbQueryExecutors.getInstance().mainThread().execute(() -> {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            });
        });
    }
}
