/*
 * Runs a camera check that loads four selected-test records on the database thread, opens the
 * front camera (if present) and then the back one, shows a preview, and captures one picture from
 * each after a delay. A capture passes when the decoded image is at least 1 KB. Opening the back
 * camera also tries torch mode for the flash record and marks the overall record passed. The
 * fields cameraId, retryCount and cameraResults track the active camera and the next result slot,
 * and dialogShown stops lifecycle callbacks from reopening a camera while an error dialog is up.
 * recordResults turns the slots into statuses and JSON details, copies them into the result model,
 * saves the four records and finishes the host activity.
 */
package com.galdedex.mhc.fragments.testsgroupfragments.camera;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.galdedex.assistmanager.baseui.BaseFragment;
import com.galdedex.assistmanager.utils.logutil.OALog;
import com.galdedex.mhc.R;
import com.galdedex.mhc.interfaces.TestExecuteListener;
import com.galdedex.mhc.mhcdb.DbQueryExecutors;
import com.galdedex.mhc.mhcdb.MhcDataRepository;
import com.galdedex.mhc.mhcdb.dbentities.MhcSelectedTestsEntity;
import com.galdedex.mhc.mhcmodels.mhcresultmodels.CameraTestResultModel;
import com.galdedex.mhc.mhcutils.MhcUtils;
import com.galdedex.mhc.mhcutils.Utils;
import com.webengage.sdk.android.WebEngage;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CameraFragment extends BaseFragment {
    private MhcDataRepository dataRepository;
    private int testId;
    private Context context;
    private Activity activity;

    private long startTime;
    /**
     * The camera being tested: -1 until surfaceCreated picks one, then 1 for front and 0 for back.
     * openCamera sets it before trying to open, so the error dialog and later retries refer to the
     * camera that was attempted.
     */
    private int cameraId = -1;


    private SurfaceView surfaceView;
    private SurfaceHolder surfaceHolder;
    private TestExecuteListener testListener;
    private callbackSurfaceMethod surfaceCallback;
    /**
     * Fixed at construction. When true, orientation setup, the delayed capture, the picture itself
     * and the move to the back camera are all skipped.
     */
    private boolean appInBackground;
    private CameraTestResultModel resultModel;

    /**
     * These are null until the load posted in initLayout has finished on the database thread.
     * openCamera and recordResults write into them without a null check.
     */
    MhcSelectedTestsEntity frontCameraTest, backCameraTest, flashTest, overallTest;

    /**
     * This handler is bound to the looper of the thread that builds the fragment. It runs the
     * delayed capture and brings work back from the database thread in surfaceCreated.
     */
    private Handler handler = new Handler();
    private Camera camera;

    private boolean[] cameraResults = new boolean[2]; // 0=front and 1=back --- result pass/fail
    /**
     * Index of the next free slot in cameraResults. Each capture or front-camera failure writes
     * there and then increments it, so with a front camera the order front-then-back fills slots 0
     * and 1.
     */
    private int retryCount = 0;

    /**
     * This is compared case-insensitively with the exception message from Camera.open, and only on
     * devices where Utils.isXiaomiBelowAndroidMVersion() is true.
     */
    private final String cameraConnectError = "Fail to connect to camera service";

    /**
     * True while the error dialog is visible. onPause and onResume leave the camera alone while it
     * is set, and no second dialog is opened.
     */
    private boolean dialogShown = false;
    private boolean[] xiaomiFailures = new boolean[2]; // 0=back and 1=front
    /**
     * The torch outcome from opening the back camera; it stays result_fail if that never happens.
     */
    private String torchResult = "result_fail";

    /**
     * The context is cast to AppCompatActivity, so the caller must pass one. That activity is
     * later used for the permission request and the display rotation.
     */
    public CameraFragment(Context context, boolean appInBackground, CameraTestResultModel resultModel) {
        this.context = context;
        this.activity =  ((AppCompatActivity)context);
        this.appInBackground = appInBackground;
        this.resultModel = resultModel;
    }

    /**
     * Static accessors that let SubTestsUpdater, in the same package, read the repository and test
     * id.
     */
    static MhcDataRepository getDataRepository(CameraFragment fragment) {
        return fragment.dataRepository;
    }

    static int getTestId(CameraFragment fragment) {
        return fragment.testId;
    }

    @Override
    protected View getContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // If the arguments bundle lacks this key, Bundle.getInt returns 0.
        testId = getArguments().getInt("key_mhc_test_id");
        dataRepository = MhcUtils.getMhcTestRepository(getContext());
        // This instance is kept so releaseCamera can pass it to removeCallback.
        surfaceCallback = new callbackSurfaceMethod();
        return inflater.inflate(R.layout.fragment_camera, container, false);

    }

    @Override
    protected void initLayout(View view) {
        // This is the baseline for every testRunningTime value written in openCamera's flash
        // detail and in recordResults.
        startTime = System.currentTimeMillis();

        // The load is asynchronous, so the four entity fields stay null until this runnable has
        // finished.
        DbQueryExecutors.getInstance().dbOperationThread().execute(new Runnable() {
            @Override
            public void run() {
                frontCameraTest = dataRepository.getAppDatabase().mhcSelectedTestsEntityDao().getProvidedTest(1011);
                backCameraTest = dataRepository.getAppDatabase().mhcSelectedTestsEntityDao().getProvidedTest(1012);
                flashTest = dataRepository.getAppDatabase().mhcSelectedTestsEntityDao().getProvidedTest(1013);
                overallTest = dataRepository.getAppDatabase().mhcSelectedTestsEntityDao().getProvidedTest(1014);

            }
        });

        surfaceView = view.findViewById(R.id.cameraSurfaceView);
        // The preview surface only displays frames and takes no touches.
        surfaceView.setClickable(false);
        surfaceView.setEnabled(false);
        surfaceHolder = surfaceView.getHolder();
        // Registering the callback lets surfaceCreated start the first camera once the surface
        // exists.
        surfaceHolder.addCallback(new callbackSurfaceMethod());
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The field is replaced by the attached activity. It serves as the dialog, permission and
        // availability context from here on.
        context = activity;
        if (activity instanceof TestExecuteListener) // The listener is only set if the host activity implements the callback interface
        {
            testListener = (TestExecuteListener) activity;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPause() {
        // The camera is released and the pending capture cancelled only when no error dialog is
        // up. If a dialog is showing, its button handler still drives the next step.
        if (camera != null && !dialogShown) {
            releaseCamera();
            handler.removeCallbacksAndMessages(null);
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // When resuming mid-test, any open camera is released first. checkCameraPermission then
        // reopens the current cameraId through scheduleCapture and restarts the capture delay.
        if (!dialogShown) {
            releaseCamera();
            checkCameraPermission();
        }
    }

    /**
     * The dialog text depends on cameraId, which openCamera set to the camera that just failed.
     * For example, a failed Camera.open(1) shows the front-camera message.
     */
    private void showCameraErrorDialog() {
        dialogShown = true;
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setTitle("Camera info");
        if (cameraId == 1) {
            alertDialog.setMessage(getString(R.string.front_camera_error));
        } else {
            alertDialog.setMessage(getString(R.string.back_camera_error));
        }
        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialogShown = false;
                        dialog.dismiss();
                        if (cameraId == 1) {
                            // The front camera is marked failed without taking a picture, and the
                            // back camera's capture goes to the next slot.
                            cameraResults[retryCount++] = false;
                            retryWithBackCamera();
                        } else {
                            // If the back camera fails, its slot keeps its default false, and
                            // results are recorded right away.
                            releaseCamera();
                            recordResults();
                        }
                    }
                });
        alertDialog.show();
    }

    private void checkCameraPermission() {
        // When Utils.checkAndroidVersion() is true, the runtime CAMERA permission is checked first
        // and requested with request code 2 if missing. Otherwise a capture is scheduled without a
        // permission check.
        if (Utils.checkAndroidVersion()) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 2);
            } else {
                // Before surfaceCreated has picked a camera (cameraId -1), nothing is scheduled,
                // so an early onResume does no capture.
                if (cameraId != -1 && !appInBackground) {
                    scheduleCapture();
                }
            }
        } else if (cameraId != -1 && !appInBackground) {
            scheduleCapture();
        }
    }

    /**
     * If no camera is open, it opens cameraId first, and a failed open shows the dialog only if
     * none is already up. The capture is still posted either way.
     */
    private void scheduleCapture() {
        if (camera == null && cameraId != -1) {
            if (!openCamera(cameraId) && !dialogShown) {
                showCameraErrorDialog();
            }
        }

        // A capture still pending from an earlier call is dropped, so onResume and surfaceCreated
        // together schedule one.
        handler.removeCallbacksAndMessages(null);
        // The picture is taken 4500 ms later on the handler's thread, while the preview runs.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {

                    if (!appInBackground) {
                        takePicture(cameraId);
                    }

                } catch (Exception e) {
                    // A failure in takePicture is only logged. In that case no slot is written and
                    // no next step runs.
                    OALog.printStackTrace(e);
                }
            }
        }, 4500);
    }

    /**
     * It moves from the front to the back camera. If openCamera(0) fails here, scheduleCapture
     * tries to open camera 0 once more, and no second dialog appears while the first is still
     * shown.
     */
    private void retryWithBackCamera() {
        if (!openCamera(0) && !dialogShown) {
            showCameraErrorDialog();
        }
        if (!appInBackground)
            scheduleCapture();
    }

    /**
     * It returns true only when the camera opened and its preview started. Any previously held
     * camera is released first, so only one camera is ever held by this fragment.
     */
    private boolean openCamera(int cameraId) {
        String testResult = "result_fail";
        this.cameraId = cameraId;
        releaseCamera();

        try {
            camera = Camera.open(this.cameraId);
        } catch (Exception e) {
            // A failure sets a per-camera flag only on matching devices and only when the message
            // equals cameraConnectError. recordResults marks all tests skipped if both flags are
            // set.
            if (Utils.isXiaomiBelowAndroidMVersion()) {
                if (cameraConnectError.equalsIgnoreCase(e.getMessage())) {
                    if (this.cameraId == 1) {
                        xiaomiFailures[1] = true;
                    } else {
                        xiaomiFailures[0] = true;
                    }
                }
            }
            OALog.printStackTrace(e);
        }

        // The camera field is still null here when Camera.open threw, because releaseCamera
        // cleared it just before.
        if (camera != null) {
            try {
                // This also updates the toolbar title and shows the hint toast.
                if (!appInBackground) {
                    setCameraOrientation(camera);
                }

                camera.setErrorCallback(new Camera.ErrorCallback() {
                    @Override
                    public void onError(int i, Camera camera) {
                        OALog.d("Camera Error:", "yes Error " + i);
                    }
                });
                // The flash and overall records are touched only when the back camera opens. On a
                // device where camera 0 never opens, they keep their loaded values except where
                // recordResults overwrites the flash record.
                if (this.cameraId == 0) {
                    // This local variable shadows the field. The overall record's running time
                    // therefore measures only this flash block, while the flash record uses
                    // this.startTime from initLayout.
                    long startTime = System.currentTimeMillis();

                    /**
                     * Flash Test :- Flash Test for only back camera, if the torch mode can be set then test is pass else fail
                     */
                    try {
                        Camera.Parameters parameters = camera.getParameters();
                        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                        camera.setParameters(parameters);
                        flashTest.setTestDone(true);
                        flashTest.setTestStatusKey("result_pass");
                        flashTest.setTestComponentStatus("result_pass");
                        testResult = "result_pass";
                    } catch (Exception e) {
                        OALog.recordTestFailed("Camera", e.getMessage());
                        flashTest.setTestDone(true);
                        flashTest.setTestStatusKey("result_fail");
                        flashTest.setTestComponentStatus("result_fail");
                    }
                    // The outcome is kept so recordResults can write it again into the flash
                    // record in every non-skipped branch.
                    torchResult = testResult;

                    JSONObject flashTestDetail = new JSONObject();
                    try {
                        flashTestDetail.put("isTorchCallbackCalled", true);
                        flashTestDetail.put("testResult", testResult);
                        // If the system clock moved back since initLayout, the difference goes
                        // negative and is forced to 1 ms.
                        long timeTakenByTest = System.currentTimeMillis() - this.startTime;
                        if (timeTakenByTest < 0) {
                            timeTakenByTest = 1;
                        }

                        flashTestDetail.put("testRunningTime", String.valueOf(timeTakenByTest));
                        flashTestDetail.put("testDate", new Date().getTime());
                        flashTest.setTestcomponentdetail(flashTestDetail.toString());
                    } catch (JSONException e) {
                        OALog.printStackTrace(e);
                    }

                    // The overall record passes whenever the back camera opens, whatever the torch
                    // outcome was.
                    overallTest.setTestDone(true);
                    overallTest.setTestStatusKey("result_pass");
                    overallTest.setTestComponentStatus("result_pass");
                    JSONObject overallJsonObj = new JSONObject();
                    try {
                        overallJsonObj.put("isTorchCallbackCalled", true);
                        overallJsonObj.put("testResult", "result_pass");
                        overallJsonObj.put("testRunningTime", String.valueOf(System.currentTimeMillis() - startTime));
                        overallJsonObj.put("testDate", new Date().getTime());
                        overallTest.setTestcomponentdetail(overallJsonObj.toString());
                    } catch (JSONException e) {
                        OALog.printStackTrace(e);
                    }
                }

                // The preview is attached to the holder from initLayout. A failure here raises
                // IOException.
                camera.setPreviewDisplay(surfaceHolder);
                camera.startPreview();
                return true;
            } catch (IOException e) {
                OALog.printStackTrace(e);
                releaseCamera();
            }
        }
        return false;
    }

    /**
     * The camera field is cleared on success and also when any step throws, so the next openCamera
     * always starts with no camera held.
     */
    private void releaseCamera() {
        try {
            surfaceHolder.removeCallback(surfaceCallback);
            if (camera != null) {
                camera.setPreviewCallback(null);
                camera.setErrorCallback(null);
                camera.stopPreview();
                camera.release();
                camera = null;
            }
        } catch (Exception e) {
            OALog.printStackTrace(e);
            camera = null;
        }
    }

    //calling Surface Callback method on creation, changes and destruction of the surface view
    public class callbackSurfaceMethod implements SurfaceHolder.Callback {

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            // Runs behind initLayout's load on the DB thread, then back on the main thread: opening
            // the back camera writes the flash and overall results into the loaded entities.
            DbQueryExecutors.getInstance().dbOperationThread().execute(() -> handler.post(() -> {
                // A surface that was created again reopens the camera already in use.
                if (cameraId != -1) {
                    if (!openCamera(cameraId) && !dialogShown) {
                        showCameraErrorDialog();
                    }
                } else {
                    // The first run prefers the front camera, so the front result lands in slot 0.
                    // Without a front camera, the back camera goes first and its result takes slot
                    // 0.
                    if (Utils.isFrontCameraAvailable(context)) {
                        if (!openCamera(1) && !dialogShown) {
                            showCameraErrorDialog();
                        }
                    } else {
                        if (!openCamera(0) && !dialogShown) {
                            showCameraErrorDialog();
                        }
                    }
                }
                // Now that cameraId is set, this schedules the delayed capture, provided
                // permission is granted.
                checkCameraPermission();
            }));
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            OALog.d("Surfcae", "Change");
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {

        }
    }

    /**
     * It turns the display rotation and the sensor orientation into a display angle, updates the
     * toolbar and shows a toast. testListener is used without a check, so the host must implement
     * TestExecuteListener.
     */
    private void setCameraOrientation(Camera camera) {
        Camera.CameraInfo info = new Camera.CameraInfo();

        int rot = 0;

        Camera.getCameraInfo(cameraId, info);
        // The Surface rotation constant is mapped to degrees. An unknown value leaves rot at 0.
        int rdegrees = activity.getWindowManager().getDefaultDisplay().getRotation();
        switch (rdegrees) {
            case Surface.ROTATION_0:
                rot = 0;
                break;
            case Surface.ROTATION_90:
                rot = 90;
                break;
            case Surface.ROTATION_180:
                rot = 180;
                break;
            case Surface.ROTATION_270:
                rot = 270;
                break;
        }

        int result;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // The front camera is mirrored, so the angle is negated. For example, a sensor
            // orientation of 270 with rot 0 gives 270, then (360 - 270) % 360 = 90.
            result = (info.orientation + rot) % 360;
            result = (360 - result) % 360;
            testListener.updateToolbarTitle("Front Camera");
            showCameraToast();
        } else {
            showCameraToast();
            testListener.updateToolbarTitle("Back Camera");
            // For the back camera, a sensor orientation of 90 gives 90 when rot is 0 and 0 when
            // rot is 90. Adding 360 keeps the value non-negative before the modulo.
            result = (info.orientation - rot + 360) % 360;  // portrait
        }

        camera.setDisplayOrientation(result);
        Camera.Parameters param = camera.getParameters();

        List<String> focusModes = param.getSupportedFocusModes();
        // getSupportedFocusModes can return null, and then the focus settings are skipped.
        if (focusModes != null) {
            param.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);

            if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                param.setFlashMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
        }
        param.setRotation(result);
    }

    /**
     * The toast uses a custom layout inflated from the fragment and the application context that
     * WebEngage exposes.
     */
    private void showCameraToast() {
        getLayoutInflater();
        View layout = getLayoutInflater().inflate(R.layout.layout_cam_toast, null);

        Toast toast = new Toast(WebEngage.getApplicationContext()); // Get Toast Context
        toast.setView(layout);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        toast.show();
    }

    /**
     * It captures a JPEG and scores it by the size of the decoded bitmap. The result goes into the
     * next slot before control passes to the back camera or to recordResults.
     */
    private void takePicture(final int camId) {
        camera.takePicture(null, null, new Camera.PictureCallback() {

            @Override
            public void onPictureTaken(byte[] data, Camera arg1) {
                try {
                    Bitmap originalImage = BitmapFactory.decodeByteArray(data, 0, data.length);

                    // getByteCount is the decoded pixel size, not the JPEG size. A 640x480
                    // ARGB_8888 image gives 1,228,800 bytes, or 1200 KB, and passes. Under 1024
                    // bytes the integer division gives 0, and the capture fails.
                    int bytesReturned = originalImage.getByteCount();
                    int imageSizeInKb = bytesReturned / 1024;
                    OALog.d("Camera ", "Image Size " + originalImage.getHeight() + "/" + originalImage.getWidth() + " > " + imageSizeInKb);

                    if (imageSizeInKb > 0) {
                        cameraResults[retryCount] = true;
                        retryCount++;
                    } else {
                        cameraResults[retryCount] = false;
                        retryCount++;
                    }

                    // A front capture leads to the back camera, unless the app is in the
                    // background. A back capture ends the run.
                    if (camId == 1) {
                        if (!appInBackground) {
                            retryWithBackCamera();
                        }

                    } else {
                        recordResults();
                    }
                } catch (Exception e) {
                    releaseCamera();
                    OALog.printStackTrace(e);
                }
            }
        });
    }

    /**
     * It maps cameraResults and the torch outcome onto the four records and then saves them. Every
     * path ends in saveTests, which finishes the activity.
     */
    private void recordResults() {

        releaseCamera();
        // If the clock moved back since initLayout, the baseline is pulled to now, so the elapsed
        // times below start near zero.
        if (startTime > System.currentTimeMillis()) {
            startTime = System.currentTimeMillis();
        }

        // The result model reads slot 0 as front and slot 1 as back, whatever cameras actually
        // filled them.
        String frontCam = cameraResults[0] ? "result_pass" : "result_fail";
        String backCam = cameraResults[1] ? "result_pass" : "result_fail";
        resultModel.setFrontCameraResult(frontCam);
        resultModel.setBackCameraResult(backCam);

        // The front-camera check decides which slot belongs to which camera. With a front camera,
        // slot 0 is front and slot 1 is back.
        if (Utils.isFrontCameraAvailable(context)) {
            // When both opens failed with the connect error, front, back and flash are all marked
            // skipped. The overall record stays as loaded, because the back camera never opened.
            if (Utils.isXiaomiBelowAndroidMVersion() && xiaomiFailures[0] && xiaomiFailures[1]) {
                frontCameraTest.setTestDone(true);
                frontCameraTest.setTestStatusKey("result_skipped");
                frontCameraTest.setTestComponentStatus("result_skipped");

                backCameraTest.setTestDone(true);
                backCameraTest.setTestStatusKey("result_skipped");
                backCameraTest.setTestComponentStatus("result_skipped");

                // The elapsed time since initLayout is written as a string. A negative value
                // becomes 1, and the same clamp is repeated for each record below.
                long timeTakenByTest = System.currentTimeMillis() - this.startTime;
                if (timeTakenByTest < 0) {
                    timeTakenByTest = 1;
                }

                JSONObject frontCamJson = new JSONObject();
                JSONObject backCamJson = new JSONObject();
                try {
                    frontCamJson.put("testRunningTime", String.valueOf(timeTakenByTest));
                    backCamJson.put("testRunningTime", String.valueOf(timeTakenByTest));

                    frontCamJson.put("testResult", "result_skipped");
                    backCamJson.put("testResult", "result_skipped");

                    frontCamJson.put("testDate", new Date().getTime());
                    backCamJson.put("testDate", new Date().getTime());
                } catch (JSONException e) {
                    OALog.printStackTrace(e);
                }
                frontCameraTest.setTestcomponentdetail(frontCamJson.toString());
                backCameraTest.setTestcomponentdetail(backCamJson.toString());

                JSONObject flashJson = new JSONObject();
                try {
                    flashJson.put("isTorchCallbackCalled", true);
                    flashJson.put("testResult", "result_skipped");
                    timeTakenByTest = System.currentTimeMillis() - this.startTime;
                    if (timeTakenByTest < 0) {
                        timeTakenByTest = 1;
                    }
                    flashJson.put("testRunningTime", String.valueOf(timeTakenByTest));
                    flashJson.put("testDate", new Date().getTime());

                    flashTest.setTestDone(true);
                    flashTest.setTestStatusKey("result_skipped");
                    flashTest.setTestComponentStatus("result_skipped");
                    flashTest.setTestcomponentdetail(flashJson.toString());
                } catch (JSONException e) {
                    OALog.printStackTrace(e);
                }
            } else {
                // Each branch below covers one pass/fail combination of the two slots. The flash
                // keeps the torch outcome from openCamera.
                if (cameraResults[0] && cameraResults[1]) {
                    frontCameraTest.setTestDone(true);
                    frontCameraTest.setTestStatusKey("result_pass");
                    frontCameraTest.setTestComponentStatus("result_pass");

                    backCameraTest.setTestDone(true);
                    backCameraTest.setTestStatusKey("result_pass");
                    backCameraTest.setTestComponentStatus("result_pass");

                    long timeTakenByTest = System.currentTimeMillis() - this.startTime;
                    if (timeTakenByTest < 0) {
                        timeTakenByTest = 1;
                    }

                    JSONObject frontCamJson = new JSONObject();
                    JSONObject backCamJson = new JSONObject();
                    try {
                        frontCamJson.put("testRunningTime", String.valueOf(timeTakenByTest));
                        backCamJson.put("testRunningTime", String.valueOf(timeTakenByTest));

                        frontCamJson.put("testResult", "result_pass");
                        backCamJson.put("testResult", "result_pass");

                        frontCamJson.put("testDate", new Date().getTime());
                        backCamJson.put("testDate", new Date().getTime());
                    } catch (JSONException e) {
                        OALog.printStackTrace(e);
                    }
                    frontCameraTest.setTestcomponentdetail(frontCamJson.toString());
                    backCameraTest.setTestcomponentdetail(backCamJson.toString());

                    JSONObject flashJson = new JSONObject();
                    try {
                        flashJson.put("isTorchCallbackCalled", true);
                        flashJson.put("testResult", torchResult);
                        timeTakenByTest = System.currentTimeMillis() - this.startTime;
                        if (timeTakenByTest < 0) {
                            timeTakenByTest = 1;
                        }
                        flashJson.put("testRunningTime", String.valueOf(timeTakenByTest));
                        flashJson.put("testDate", new Date().getTime());

                        flashTest.setTestDone(true);
                        flashTest.setTestStatusKey(torchResult);
                        flashTest.setTestComponentStatus(torchResult);
                        flashTest.setTestcomponentdetail(flashJson.toString());
                    } catch (JSONException e) {
                        OALog.printStackTrace(e);
                    }
                } else if (cameraResults[0] && !cameraResults[1]) {
                    // The front camera passed and the back camera failed. A Flash failure is
                    // logged only when the torch did not pass.
                    frontCameraTest.setTestDone(true);
                    frontCameraTest.setTestStatusKey("result_pass");
                    frontCameraTest.setTestComponentStatus("result_pass");

                    backCameraTest.setTestDone(true);
                    backCameraTest.setTestStatusKey("result_fail");
                    backCameraTest.setTestComponentStatus("result_fail");
                    OALog.recordTestFailed("Back Camera");

                    long timeTakenByTest = System.currentTimeMillis() - this.startTime;
                    if (timeTakenByTest < 0) {
                        timeTakenByTest = 1;
                    }

                    JSONObject frontCamJson = new JSONObject();
                    JSONObject backCamJson = new JSONObject();
                    try {
                        frontCamJson.put("testRunningTime", String.valueOf(timeTakenByTest));
                        backCamJson.put("testRunningTime", String.valueOf(timeTakenByTest));

                        frontCamJson.put("testResult", "result_pass");
                        backCamJson.put("testResult", "result_fail");

                        frontCamJson.put("testDate", new Date().getTime());
                        backCamJson.put("testDate", new Date().getTime());
                    } catch (JSONException e) {
                        OALog.printStackTrace(e);
                    }
                    frontCameraTest.setTestcomponentdetail(frontCamJson.toString());
                    backCameraTest.setTestcomponentdetail(backCamJson.toString());

                    JSONObject flashJson = new JSONObject();
                    try {
                        flashJson.put("isTorchCallbackCalled", true);
                        flashJson.put("testResult", torchResult);
                        timeTakenByTest = System.currentTimeMillis() - this.startTime;
                        if (timeTakenByTest < 0) {
                            timeTakenByTest = 1;
                        }
                        flashJson.put("testRunningTime", String.valueOf(timeTakenByTest));
                        flashJson.put("testDate", new Date().getTime());

                        flashTest.setTestDone(true);
                        flashTest.setTestStatusKey(torchResult);
                        flashTest.setTestComponentStatus(torchResult);
                        if (!"result_pass".equals(torchResult)) OALog.recordTestFailed("Flash");
                        flashTest.setTestcomponentdetail(flashJson.toString());
                    } catch (JSONException e) {
                        OALog.printStackTrace(e);
                    }
                } else if (!cameraResults[0] && cameraResults[1]) {
                    // The front camera failed and the back camera passed. The flash status still
                    // copies torchResult.
                    frontCameraTest.setTestDone(true);
                    frontCameraTest.setTestStatusKey("result_fail");
                    frontCameraTest.setTestComponentStatus("result_fail");
                    OALog.recordTestFailed("Front Camera");

                    backCameraTest.setTestDone(true);
                    backCameraTest.setTestStatusKey("result_pass");
                    backCameraTest.setTestComponentStatus("result_pass");

                    long timeTakenByTest = System.currentTimeMillis() - this.startTime;
                    if (timeTakenByTest < 0) {
                        timeTakenByTest = 1;
                    }

                    JSONObject frontCamJson = new JSONObject();
                    JSONObject backCamJson = new JSONObject();
                    try {
                        frontCamJson.put("testRunningTime", String.valueOf(timeTakenByTest));
                        backCamJson.put("testRunningTime", String.valueOf(timeTakenByTest));

                        frontCamJson.put("testResult", "result_fail");
                        backCamJson.put("testResult", "result_pass");

                        frontCamJson.put("testDate", new Date().getTime());
                        backCamJson.put("testDate", new Date().getTime());
                    } catch (JSONException e) {
                        OALog.printStackTrace(e);
                    }
                    frontCameraTest.setTestcomponentdetail(frontCamJson.toString());
                    backCameraTest.setTestcomponentdetail(backCamJson.toString());

                    JSONObject flashJson = new JSONObject();
                    try {
                        flashJson.put("isTorchCallbackCalled", true);
                        flashJson.put("testResult", torchResult);
                        timeTakenByTest = System.currentTimeMillis() - this.startTime;
                        if (timeTakenByTest < 0) {
                            timeTakenByTest = 1;
                        }
                        flashJson.put("testRunningTime", String.valueOf(timeTakenByTest));
                        flashJson.put("testDate", new Date().getTime());

                        flashTest.setTestDone(true);
                        flashTest.setTestStatusKey(torchResult);
                        flashTest.setTestComponentStatus(torchResult);
                        flashTest.setTestcomponentdetail(flashJson.toString());
                    } catch (JSONException e) {
                        OALog.printStackTrace(e);
                    }

                } else if (!cameraResults[0] && !cameraResults[1]) {
                    // Both captures failed. The flash record again copies torchResult, and a
                    // failure is logged if it is not a pass.
                    frontCameraTest.setTestDone(true);
                    frontCameraTest.setTestStatusKey("result_fail");
                    frontCameraTest.setTestComponentStatus("result_fail");
                    OALog.recordTestFailed("Front Camera");

                    backCameraTest.setTestDone(true);
                    backCameraTest.setTestStatusKey("result_fail");
                    backCameraTest.setTestComponentStatus("result_fail");
                    OALog.recordTestFailed("Back Camera");

                    long timeTakenByTest = System.currentTimeMillis() - this.startTime;
                    if (timeTakenByTest < 0) {
                        timeTakenByTest = 1;
                    }

                    JSONObject frontCamJson = new JSONObject();
                    JSONObject backCamJson = new JSONObject();
                    try {
                        frontCamJson.put("testRunningTime", String.valueOf(timeTakenByTest));
                        backCamJson.put("testRunningTime", String.valueOf(timeTakenByTest));

                        frontCamJson.put("testResult", "result_fail");
                        backCamJson.put("testResult", "result_fail");

                        frontCamJson.put("testDate", new Date().getTime());
                        backCamJson.put("testDate", new Date().getTime());
                    } catch (JSONException e) {
                        OALog.printStackTrace(e);
                    }
                    frontCameraTest.setTestcomponentdetail(frontCamJson.toString());
                    backCameraTest.setTestcomponentdetail(backCamJson.toString());

                    JSONObject flashJson = new JSONObject();
                    try {
                        flashJson.put("isTorchCallbackCalled", true);
                        flashJson.put("testResult", torchResult);
                        timeTakenByTest = System.currentTimeMillis() - this.startTime;
                        if (timeTakenByTest < 0) {
                            timeTakenByTest = 1;
                        }
                        flashJson.put("testRunningTime", String.valueOf(timeTakenByTest));
                        flashJson.put("testDate", new Date().getTime());

                        flashTest.setTestDone(true);
                        flashTest.setTestStatusKey(torchResult);
                        flashTest.setTestComponentStatus(torchResult);
                        if (!"result_pass".equals(torchResult)) OALog.recordTestFailed("Flash");
                        flashTest.setTestcomponentdetail(flashJson.toString());
                    } catch (JSONException e) {
                        OALog.printStackTrace(e);
                    }
                }
            }
        } else {
            // Without a front camera, only the back camera was captured and its result sits in
            // slot 0. Slot 0 therefore decides the back status, and the front is marked not
            // available.
            if (cameraResults[0]) {
                frontCameraTest.setTestDone(true);
                frontCameraTest.setTestStatusKey("result_not_available");
                frontCameraTest.setTestComponentStatus("result_not_available");

                backCameraTest.setTestDone(true);
                backCameraTest.setTestStatusKey("result_pass");
                backCameraTest.setTestComponentStatus("result_pass");

                long timeTakenByTest = System.currentTimeMillis() - this.startTime;
                if (timeTakenByTest < 0) {
                    timeTakenByTest = 1;
                }

                JSONObject frontCamJson = new JSONObject();
                JSONObject backCamJson = new JSONObject();
                try {
                    frontCamJson.put("testRunningTime", String.valueOf(timeTakenByTest));
                    backCamJson.put("testRunningTime", String.valueOf(timeTakenByTest));

                    frontCamJson.put("testResult", "result_not_available");
                    backCamJson.put("testResult", "result_pass");

                    frontCamJson.put("testDate", new Date().getTime());
                    backCamJson.put("testDate", new Date().getTime());
                } catch (JSONException e) {
                    OALog.printStackTrace(e);
                }
                frontCameraTest.setTestcomponentdetail(frontCamJson.toString());
                backCameraTest.setTestcomponentdetail(backCamJson.toString());

                JSONObject flashJson = new JSONObject();
                try {
                    flashJson.put("isTorchCallbackCalled", true);
                    flashJson.put("testResult", torchResult);
                    timeTakenByTest = System.currentTimeMillis() - this.startTime;
                    if (timeTakenByTest < 0) {
                        timeTakenByTest = 1;
                    }
                    flashJson.put("testRunningTime", String.valueOf(timeTakenByTest));
                    flashJson.put("testDate", new Date().getTime());

                    flashTest.setTestDone(true);
                    flashTest.setTestStatusKey(torchResult);
                    flashTest.setTestComponentStatus(torchResult);
                    flashTest.setTestcomponentdetail(flashJson.toString());
                } catch (JSONException e) {
                    OALog.printStackTrace(e);
                }
            } else {
                // The back capture in slot 0 failed or never ran. The front is still not
                // available, and both are logged as failures.
                frontCameraTest.setTestDone(true);
                frontCameraTest.setTestStatusKey("result_not_available");
                frontCameraTest.setTestComponentStatus("result_not_available");
                OALog.recordTestFailed("Front Camera");

                backCameraTest.setTestDone(true);
                backCameraTest.setTestStatusKey("result_fail");
                backCameraTest.setTestComponentStatus("result_fail");
                OALog.recordTestFailed("Back Camera");

                long timeTakenByTest = System.currentTimeMillis() - this.startTime;
                if (timeTakenByTest < 0) {
                    timeTakenByTest = 1;
                }

                JSONObject frontCamJson = new JSONObject();
                JSONObject backCamJson = new JSONObject();
                try {
                    frontCamJson.put("testRunningTime", String.valueOf(timeTakenByTest));
                    backCamJson.put("testRunningTime", String.valueOf(timeTakenByTest));

                    frontCamJson.put("testResult", "result_not_available");
                    backCamJson.put("testResult", "result_fail");

                    frontCamJson.put("testDate", new Date().getTime());
                    backCamJson.put("testDate", new Date().getTime());
                } catch (JSONException e) {
                    OALog.printStackTrace(e);
                }
                frontCameraTest.setTestcomponentdetail(frontCamJson.toString());
                backCameraTest.setTestcomponentdetail(backCamJson.toString());

                JSONObject flashJson = new JSONObject();
                try {
                    flashJson.put("isTorchCallbackCalled", true);
                    flashJson.put("testResult", torchResult);
                    timeTakenByTest = System.currentTimeMillis() - this.startTime;
                    if (timeTakenByTest < 0) {
                        timeTakenByTest = 1;
                    }
                    flashJson.put("testRunningTime", String.valueOf(timeTakenByTest));
                    flashJson.put("testDate", new Date().getTime());

                    flashTest.setTestDone(true);
                    flashTest.setTestStatusKey(torchResult);
                    flashTest.setTestComponentStatus(torchResult);
                    if (!"result_pass".equals(torchResult)) OALog.recordTestFailed("Flash");
                    flashTest.setTestcomponentdetail(flashJson.toString());
                } catch (JSONException e) {
                    OALog.printStackTrace(e);
                }
            }
        }

        // All four records are saved together, including overallTest, which only openCamera
        // changes.
        ArrayList<MhcSelectedTestsEntity> tests = new ArrayList<>();
        tests.add(frontCameraTest);
        tests.add(backCameraTest);
        tests.add(flashTest);
        tests.add(overallTest);
        saveTests(tests);
    }

    /**
     * The insert replaces existing rows by key. It runs on the database thread, and the host
     * activity is finished afterwards from that same thread.
     */
    private void saveTests(final ArrayList tests) {
        DbQueryExecutors.getInstance().dbOperationThread().execute(new Runnable() {
            @Override
            public void run() {
                dataRepository.getAppDatabase().mhcSelectedTestsEntityDao().insertAllWithReplace(tests);
                getActivity().finish();
            }
        });
    }
}
