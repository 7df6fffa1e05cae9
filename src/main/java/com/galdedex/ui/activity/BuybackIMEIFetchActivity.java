/*
 * Drives IMEI capture for the buyback flow: a tap asks for screen-capture consent, then opens the
 * system radio info screen while a foreground service takes a screenshot, and the screenshot is
 * run through OCR to pull out IMEIs. Control leaves through onActivityResult and onStop, which
 * starts the service once another screen covers this one. It comes back through an EventBus event
 * that relaunches this activity, and onResume then processes the saved screenshot. Found IMEIs are
 * broadcast through BroadcastActionSingleton with the OCR text and screenshot path before
 * finishing; otherwise the screen switches to a manual-capture or failure fragment.
 * isAutoDetectionStarted and isAutoDetectionFailed carry state between these callbacks, and a
 * delayed font check on each resume can redirect to a custom-font screen.
 */
package com.galdedex.ui.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.MainThread;
import androidx.annotation.RequiresApi;
import androidx.annotation.RestrictTo;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.galdedex.R;
import com.galdedex.assistmanager.ToastUtils;
import com.galdedex.assistmanager.analytics.AnalyticsManager;
import com.galdedex.assistmanager.analytics.EventTracker;
import com.galdedex.assistmanager.firebase.manager.FireBaseManager;
import com.galdedex.assistmanager.imeiflow.IMEICheckCustomFontActivity;
import com.galdedex.assistmanager.imeiflow.IMEIDetectorCallback;
import com.galdedex.assistmanager.imeiflow.ImeiUtils;
import com.galdedex.assistmanager.imeiflow.ProcessBitmapForOCR;
import com.galdedex.assistmanager.imeiflow.ProcessBitmapOcrUsingVision;
import com.galdedex.assistmanager.liveactions.LiveActions;
import com.galdedex.assistmanager.liveactions.broadcastEvents.BroadcastAction;
import com.galdedex.assistmanager.liveactions.broadcastEvents.BroadcastActionSingleton;
import com.galdedex.assistmanager.liveactions.broadcastEvents.BroadcastEvents;
import com.galdedex.assistmanager.managers.PermissionManager;
import com.galdedex.assistmanager.networkmanager.utils.ConnectivityUtils;
import com.galdedex.assistmanager.networkmanager.utils.SharedPreferenceUtils;
import com.galdedex.assistmanager.permissionmodels.PermissionAllowState;
import com.galdedex.assistmanager.ui.imei_verificvation.IMEIManualCaptureFailureFragment;
import com.galdedex.assistmanager.ui.imei_verificvation.IMEIManualCaptureStepFragment;
import com.galdedex.assistmanager.ui.imei_verificvation.ManualIMEIReaderListener;
import com.galdedex.assistmanager.ui.masterbase.FDIMasterActivity;
import com.galdedex.assistmanager.utils.AssistPermissionUtils;
import com.galdedex.assistmanager.utils.logutil.OALog;
import com.galdedex.databinding.ActivityImeiFetchScreenBinding;
import com.galdedex.ui.imei.ForegroundServiceAutoScreenCapture;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements ManualIMEIReaderListener so manual-capture fragments can report a screenshot or a
 * failure, and java.util.Observer to receive PermissionManager results.
 */
@MainThread
@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class BuybackIMEIFetchActivity extends FDIMasterActivity implements ManualIMEIReaderListener, Observer {

    /**
     * Request code for the screen-capture consent dialog; 122 is used separately for the radio
     * info screen.
     */
    private static final int REQUEST_CODE = 100;
    /**
     * Static, so one value is shared by every instance in the process; an automatically captured
     * screenshot is only processed while this is non-empty.
     */
    private static String activityReferenceId;
    private ActivityImeiFetchScreenBinding activityImeiFetchScreenBinding;
    Handler mHandler;
    private MediaProjectionManager mProjectionManager;
    private ProgressDialog progressDialog;
    private CompositeDisposable _disposables = new CompositeDisposable();
    /**
     * -122 means no pending projection result; onActivityResult stores RESULT_OK here and onStop
     * consumes it.
     */
    int resultCodeTemp = -122;
    private boolean isAutoDetectionStarted = false;
    /**
     * Tri-state: null until a capture result is known, then set from the screenshot event or
     * forced to true when switching to manual capture.
     */
    private Boolean isAutoDetectionFailed = null;
    /**
     * Consent data from the projection dialog, held until onStop passes it to the capture service.
     */
    Intent onActivityResultData = null;
    /**
     * True when stored IMEI flow info exists at start; makes the next font check go straight to
     * manual capture, then is cleared.
     */
    private boolean isRestarted = false;
    /**
     * IMEIs passed in by the launcher; an automatic OCR result is accepted only if one of its
     * IMEIs appears in this text.
     */
    private String memIMEIsText = null;
    /**
     * Path and OCR text of the last processed screenshot, attached to the success broadcast.
     */
    private String screenshotPath = null;
    private String allOCRText = null;

    @Override
    protected View getContentView() {
        // The handler is used by onResume for the delayed font check and by onStop.
        mHandler = new Handler();
        activityImeiFetchScreenBinding = DataBindingUtil.setContentView(this, R.layout.activity_imei_fetch_screen);
        return activityImeiFetchScreenBinding.getRoot();
    }

    // Reads the system font map via reflection; null when it is not accessible.
    protected Map<String, Typeface> getSystemFontList() {
        try {
            final Typeface typeface = Typeface.create(Typeface.DEFAULT, 0);
            final Field field = Typeface.class.getDeclaredField("sSystemFontMap");
            field.setAccessible(true);
            return (Map<String, Typeface>) field.get(typeface);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void initLayout() {
        if (getIntent() != null) {
            activityReferenceId = getIntent().getStringExtra("activityReferenceId");
            memIMEIsText = getIntent().hasExtra("memIMEIsText") ? getIntent().getStringExtra("memIMEIsText") : null;
        }

        // Logs whether the reference id is empty, since automatic processing is skipped without
        // it.
        ImeiUtils.logWebEngageEventsForDebugging("initLayout_ACT_REF_ID_STATUS", "status", "" + TextUtils.isEmpty(activityReferenceId));
        activityImeiFetchScreenBinding.imgClose.setOnClickListener(onClickListener);
        activityImeiFetchScreenBinding.btnAction.setCustomLabel(getString(com.galdedex.assistmanager.R.string.fd_start_capturing_imei_label));
        activityImeiFetchScreenBinding.btnAction.setOnClickListener(onClickListener);
        mProjectionManager = (MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Getting IMEI...");

        // Needed to receive IMEI_SCREENSHOT_CAPTURED from the capture service; paired with
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
        // Non-empty stored flow info marks this launch as a restart of an earlier flow.
        if (!TextUtils.isEmpty(SharedPreferenceUtils.getIMEIFlowInfo())) {
            isRestarted = true;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result of the radio info screen started below with request code 122; the returned intent
        // is launched as is.
        if (requestCode == 122 && resultCode == RESULT_OK) {
            startActivity(data);
            return;
        }
        // Consent granted: the projection data is not used yet but stored, so onStop can start the
        // capture service after the radio info screen has come to the front.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            resultCodeTemp = resultCode;
            onActivityResultData = data;

            try {
                PackageManager packageManager = getPackageManager();
                // The settings package is tried first and the phone package second;
                // queryIntentActivities gives an empty list when a component does not exist.
                Intent infoIntentSetting = getRadioInfoPackageIntent("com.android.settings", "com.android.settings.RadioInfo");
                List<ResolveInfo> resolveInfoSettings = packageManager.queryIntentActivities(infoIntentSetting, 0);

                Intent infoIntentPhone = getRadioInfoPackageIntent("com.android.phone", "com.android.phone.settings.RadioInfo");
                List<ResolveInfo> resolveInfoPhone = packageManager.queryIntentActivities(infoIntentPhone, 0);

                if (resolveInfoSettings != null && resolveInfoSettings.size() > 0) {
                    ImeiUtils.logWebEngageEvents("DEBUG_OPENING_IMEI_SCREEN", "LOCATION", "SETTINGS");
                    startActivityForResult(infoIntentSetting, 122);
                } else if (resolveInfoPhone != null && resolveInfoPhone.size() > 0) {
                    ImeiUtils.logWebEngageEvents("DEBUG_OPENING_IMEI_SCREEN", "LOCATION", "PHONE");
                    startActivityForResult(infoIntentPhone, 122);
                } else {
                    // With neither screen available only a toast is shown, but the stored consent
                    // still makes onStop start the service when this activity stops.
                    ToastUtils.showToast(this, "Not app found to handle this action");
                }
            } catch (Exception e) {
                ImeiUtils.logWebEngageEvents("DEBUG_OPENING_IMEI_SCREEN_EX", "EXCEPTION", e.getMessage());
            }
        } else {

            // Any other result, including a cancelled consent dialog, clears the pending data so
            // onStop starts nothing.
            resultCodeTemp = -122;
            onActivityResultData = null;
        }
    }

    @Override
    public void onBackPressed() {
        // Sends the same event as a successful capture but without a details map, telling
        // listeners the flow ended with no IMEIs.
        BroadcastActionSingleton.getInstance().getLiveAppAction().setValue(new BroadcastAction(BroadcastEvents.IMEI_RECEIVED_FROM_OCR_FLOW));
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Disposes any subscriptions still held when the activity is destroyed.
        _disposables.dispose();
    }

    @Override
    public void onFailure() {
        // Hides the start screen so only the failure fragment shows; it is put on the back stack.
        activityImeiFetchScreenBinding.mainLayout.setVisibility(View.GONE);
        addFragmentWithBackStack(activityImeiFetchScreenBinding.fragmentContainer.getId(), new IMEIManualCaptureFailureFragment(), IMEIManualCaptureFailureFragment.class.getName());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LiveActions event) {
        switch (event.getLiveActionEvent()) {
            // A non-empty String value counts as success; null, a non-String value or an empty
            // string count as failure.
            case IMEI_SCREENSHOT_CAPTURED: {
                if (event.getLiveActionValue() != null && event.getLiveActionValue() instanceof String) {
                    if (!TextUtils.isEmpty(((String) event.getLiveActionValue()))) {
                        isAutoDetectionFailed = false;
                    } else {
                        isAutoDetectionFailed = true;
                    }
                } else {
                    isAutoDetectionFailed = true;
                }
                OALog.i("IMEI:onMessage", "" + isAutoDetectionFailed + "," + event.getLiveActionValue());
                // Relaunches this activity with CLEAR_TOP and the result flag, bringing it back in
                // front so onResume can process the screenshot.
                Intent intent = new Intent(this, BuybackIMEIFetchActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("isAutoDetectionFailed", isAutoDetectionFailed);
                startActivity(intent);
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only overwrites the flag when the relaunch intent carries it.
        if (intent.hasExtra("isAutoDetectionFailed")) {
            OALog.i("IMEI:NewIntent", "" + intent.getBooleanExtra("isAutoDetectionFailed", false));
            isAutoDetectionFailed = intent.getBooleanExtra("isAutoDetectionFailed", false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        ImeiUtils.logWebEngageEventsForDebugging("IMEI Screen OnResumes", "onResume", "Called");
        // Screenshot processing runs first; the font check runs 100 ms later and reads the flags
        // that processing may have changed.
        processProvidedIntentFromService();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                checkDeviceFont();
            }
        }, 100L);
    }

    @Override
    protected void onStop() {
        // Starting the service here rather than in onActivityResult makes capture begin only after
        // the radio info screen has replaced this one; the fields are cleared so each consent
        // starts the service once.
        if (resultCodeTemp != -122 && onActivityResultData != null) {
            startService(resultCodeTemp, onActivityResultData);
            isAutoDetectionStarted = true;
            resultCodeTemp = -122;
            onActivityResultData = null;
        }
        if (mHandler != null) {
            mHandler.removeCallbacks(null);
        }
        super.onStop();
    }

    @Override
    public void onSuccess(String screenshotPath) {
        // Manual path: the path is saved and processed with fromAutomaticCapture false, so a miss
        // shows the failure fragment instead of the manual steps.
        ImeiUtils.saveIMEIScreenShotPath(screenshotPath);
        processCapturedImage(screenshotPath, false);
    }

    public void startService(int resultCode, Intent data) {
        // ContextCompat uses startForegroundService on API 26 and above and startService below.
        ContextCompat.startForegroundService(getApplicationContext(), ForegroundServiceAutoScreenCapture.getStartIntent(getApplicationContext(), resultCode, data));
    }

    public void stopService() {
        stopService(ForegroundServiceAutoScreenCapture.getStopIntent(getApplicationContext()));
    }

    @Override
    public void update(Observable observable, Object o) {
        // Only PermissionManager notifications are handled, but the observer is removed after any
        // notification, so each permission request registers it again.
        if (observable instanceof PermissionManager) {
            PermissionManager permissionManager = (PermissionManager) observable;
            Map<String, PermissionAllowState> permissionAllowStateMap = permissionManager.getPermissionsMap();
            checkPermissionsAllowed(permissionAllowStateMap);
        }
        PermissionManager.getInstance().deleteObserver(BuybackIMEIFetchActivity.this);
    }


    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Closing sends the same no-details event as the back button before finishing.
            if (view.getId() == R.id.img_close) {
                    BroadcastActionSingleton.getInstance().getLiveAppAction().setValue(new BroadcastAction(BroadcastEvents.IMEI_RECEIVED_FROM_OCR_FLOW));
                    finish();
            } else if (view.getId() == R.id.btn_action) {

                    // Capture needs a connection; without one only a message is shown.
                    if (ConnectivityUtils.isConnected(getApplicationContext())) {
                        logWebEngageEvent("Capture IMEI", "Location", "Mobile");
                        startProjection();
                    } else {
                        ToastUtils.showToast(BuybackIMEIFetchActivity.this, getString(R.string.no_internet_msg));
                    }
            }

        }
    };

    private boolean checkAutoDetectionFailed() {
        OALog.i("IMEI:checkAutoDetectionFailed", "" + isAutoDetectionStarted + "::" + isAutoDetectionFailed);
        // True only when automatic capture ran and the flag is Boolean true; null counts as not
        // failed.
        return isAutoDetectionStarted && isAutoDetectionFailed != null && isAutoDetectionFailed;
    }

    private boolean hasMediaProjectionPermission() {
        // Below Android 14 (API 34) no check is made and the result is always true.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE
                || AssistPermissionUtils.hasPermission(this, Manifest.permission.FOREGROUND_SERVICE_MEDIA_PROJECTION);
    }

    private void checkDeviceFont() {
        // getKeyWithValue never returns null; an empty list means the demo text view's typeface
        // matches no system font entry, which sends the user to the custom-font screen.
        List<String> appFont = getKeyWithValue(getSystemFontList(), activityImeiFetchScreenBinding.txtviewFontDemo.getTypeface());
        if (appFont != null && appFont.size() == 0) {
            activityImeiFetchScreenBinding.btnAction.setIsEnable(true);
            Intent intent = new Intent(BuybackIMEIFetchActivity.this, IMEICheckCustomFontActivity.class);
            intent.putExtra("isFromBuyBack", true);
            startActivity(intent);
            finish();
        } else {
            // A failed automatic capture keeps the start screen hidden, a restart forces manual
            // capture once, and otherwise the start screen is shown and enabled.
            if (checkAutoDetectionFailed()) {
                activityImeiFetchScreenBinding.mainLayout.setVisibility(View.GONE);
            } else if (isRestarted) {
                // Setting both flags makes checkAutoDetectionFailed true, which
                // startManualIMEICapturing requires.
                isAutoDetectionStarted = true;
                isAutoDetectionFailed = true;
                startManualIMEICapturing();
                isRestarted = false;
            } else {
                activityImeiFetchScreenBinding.mainLayout.setVisibility(View.VISIBLE);
                activityImeiFetchScreenBinding.btnAction.setIsEnable(true);
            }
        }
    }

    private void checkPermissionsAllowed(Map<String, PermissionAllowState> permissionAllowStateMap) {
        if (permissionAllowStateMap == null) {
            return;
        }
        // Handles only the single-permission request made by requestForRequiredPermissions: a map
        // of just FOREGROUND_SERVICE_MEDIA_PROJECTION set to ALLOW retries startProjection, which
        // now passes the permission check.
        if (permissionAllowStateMap.size() == 1 && permissionAllowStateMap.get(Manifest.permission.FOREGROUND_SERVICE_MEDIA_PROJECTION) == PermissionAllowState.ALLOW) {
            startProjection();
        }
    }

    /**
     * Collects every key whose value equals the typeface; a null map yields a one-element list, so
     * an unreadable font map never triggers the custom-font redirect.
     */
    private static List<String> getKeyWithValue(Map map, Typeface value) {
        List<String> mList = new ArrayList<String>();

        if (map != null) {
            for (Object e : map.entrySet()) {
                if (((Map.Entry) e).getValue() != null && ((Map.Entry) e).getValue().equals(value)) {
                    mList.add((String) ((Map.Entry) e).getKey());
                }
            }
        } else
            mList.add("DUMMY");

        return mList;
    }

    /**
     * Builds an explicit launch intent for the given package and activity, so resolving it matches
     * only that component.
     */
    private Intent getRadioInfoPackageIntent(String pkgName, String pkgMainActName) {
        Intent intent = new Intent(
                Intent.ACTION_MAIN);
        intent.setComponent(new ComponentName(pkgName, pkgMainActName));
        intent.addCategory(Intent.CATEGORY_DEVELOPMENT_PREFERENCE);
        Intent qqIntent = new Intent(Intent.ACTION_CHOOSER);
        qqIntent.putExtra(Intent.EXTRA_TITLE, "Select App");
        qqIntent.putExtra(Intent.EXTRA_INTENT, intent);
        return intent;
    }

    /**
     * Lists the media-projection service permission only while it is not held, so the list can be
     * empty.
     */
    private ArrayList<String> getRequiredPermissions() {
        ArrayList<String> permissionsArray = new ArrayList<>();
        if (!AssistPermissionUtils.hasPermission(this, Manifest.permission.FOREGROUND_SERVICE_MEDIA_PROJECTION)) {
            permissionsArray.add(Manifest.permission.FOREGROUND_SERVICE_MEDIA_PROJECTION);
        }
        return permissionsArray;
    }

    private void requestForRequiredPermissions() {
        // The observer is registered before the request so update receives the result; update
        // removes it again.
        PermissionManager.getInstance().addObserver(BuybackIMEIFetchActivity.this);
        PermissionManager.getInstance().requestPermission(this, getRequiredPermissions().toArray(new String[0]),
                getString(com.galdedex.assistmanager.R.string.rationale_description_storage_for_imei), "");
    }

    private String getScreenShotPathFromDir() {
        // A saved path wins; otherwise the first file in the screenshot directory is used, and
        // when none is found the saved path is cleared and an empty string returned.
        String path = ImeiUtils.getIMEIScreenShotPath();
        if (TextUtils.isEmpty(path)) {
            File parent = ImeiUtils.getMainDirectoryName(this);
            if (parent != null) {
                File[] files = parent.listFiles();
                if (files != null && files.length > 0) {
                    path = files[0].getAbsolutePath();
                } else {
                    ImeiUtils.saveIMEIScreenShotPath("");
                    path = "";
                }
            } else {
                ImeiUtils.saveIMEIScreenShotPath("");
                path = "";
            }
        }

        return path;
    }

    /**
     * The OCR string from the callback is not needed here because processImageInBackground already
     * stores it in allOCRText.
     */
    private void processCapturedImage(String path, boolean fromAutomaticCapture) {
        processImageInBackground(path, new IMEIDetectorCallback() {
            @Override
            public void onIMEIScanned(ArrayList<String> imeiNumbers, String ocrString) {
                processImageSuccess(imeiNumbers, fromAutomaticCapture);
            }
        });
    }

    private void processImageInBackground(String screenshotPath, IMEIDetectorCallback callback) {

        // Kept so a successful result can report which screenshot it came from.
        this.screenshotPath = screenshotPath;

        Bitmap bitmap;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            // After a failed automatic capture the whole image is decoded at full size from a Uri
            // via the content resolver; otherwise the file is decoded and cropped.
            if (checkAutoDetectionFailed()) {
                options.inSampleSize = 1;
                bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(Uri.parse(screenshotPath)), null, options);
            } else {
                // Only the upper half of the screenshot is scanned
                Bitmap bitmap2 = BitmapFactory.decodeFile(screenshotPath, options);
                // Keeps the top half from (0,0): a 1080x2400 screenshot becomes 1080x1200, and an
                // odd height such as 2401 gives 1200 by integer division.
                bitmap = Bitmap.createBitmap(bitmap2, 0, 0, bitmap2.getWidth(), bitmap2.getHeight() / 2);
            }


            // Final copy so the anonymous callback can reach the bitmap for the fallback scan.
            final Bitmap finalBitmap = bitmap;

            new ProcessBitmapForOCR().processBitmapNew(bitmap, new IMEIDetectorCallback() {
                @Override
                public void onIMEIScanned(ArrayList<String> imeiNumbers, String ocrString) {
                    allOCRText = ocrString;

                    // When the first OCR pass finds nothing, the second recognizer's single result
                    // becomes the whole list; if that result is an empty string, the joined text
                    // is empty and processImageSuccess takes the failure branch.
                    if (imeiNumbers == null || imeiNumbers.size() == 0) {
                        imeiNumbers = new ArrayList<>();
                        ProcessBitmapOcrUsingVision processBitmapOcrUsingVision = new ProcessBitmapOcrUsingVision();
                        imeiNumbers.add(processBitmapOcrUsingVision.processBitmap(finalBitmap));
                    }
                    if (callback != null) {
                        callback.onIMEIScanned(imeiNumbers, allOCRText);
                    }

                }
            });
        } catch (Exception e) {
            // On a decode or crop exception the callback is never called, so processImageSuccess
            // does not run for this image.
            ImeiUtils.logWebEngageEventsForDebugging("DEBUG_BITMAP_CREATION ", "value", "" + e.getMessage());
        }
    }

    private void processImageSuccess(ArrayList<String> imeiNumbers, boolean fromAutomaticCapture) {
        try {
            Map<String, Object> props = new HashMap<>();
            // The service is stopped and the dialog dismissed before either outcome is handled.
            stopService();
            progressDialog.dismiss();
            boolean isIMEIValid = imeiNumbers != null && imeiNumbers.size() > 0;
            // For example ["123","456"] joins to "123,456"; a null or empty list gives null.
            String detectedIMEIs = isIMEIValid ? String.join(",", imeiNumbers) : null;
            ImeiUtils.logWebEngageEventsForDebugging("processImageSuccess_isIMEIValid", "status", "true::" + detectedIMEIs);
            if (!TextUtils.isEmpty(detectedIMEIs)) {
                detectedIMEIs = "" + detectedIMEIs;
                // Newlines are removed only from the joined text; the memIMEIsText check below
                // uses the list entries as they are.
                detectedIMEIs = detectedIMEIs.replaceAll("\n", "");

                // Applies to automatic capture only: with memIMEIsText "111,222", detected ["222"]
                // is accepted, while ["333"] switches to manual capture and nothing is broadcast.
                if (fromAutomaticCapture && (!TextUtils.isEmpty(memIMEIsText))) {
                    boolean addImageLatersCase = false;
                    for (String imei : imeiNumbers) {
                        if (memIMEIsText.contains(imei)) {
                            addImageLatersCase = true;
                            break;
                        }
                    }

                    if (!addImageLatersCase) {
                        isAutoDetectionFailed = true;
                        startManualIMEICapturing();
                        return;
                    }
                }

                props.put("Result", true);
                ImeiUtils.logWebEngageEvents("DEBUG_IMEI_CAPTURED_RESULT_SUCCESS", "value", detectedIMEIs);

                HashMap<String, Object> detailsMap = new HashMap<>();
                detailsMap.put("detectedIMEIs", detectedIMEIs);
                detailsMap.put("ocrText", allOCRText);
                detailsMap.put("screenshotPath", screenshotPath);
                // Success hands the IMEIs, OCR text and screenshot path to listeners and closes
                // this screen.
                BroadcastActionSingleton.getInstance().getLiveAppAction().setValue(new BroadcastAction(detailsMap, BroadcastEvents.IMEI_RECEIVED_FROM_OCR_FLOW));
                finish();
            } else {
                // The unusable screenshot is deleted and the saved path cleared so a later lookup
                // does not pick it up again.
                String imeiScreenShotPath = getScreenShotPathFromDir();
                if (!TextUtils.isEmpty(imeiScreenShotPath)) {
                    File fileDelete = new File(imeiScreenShotPath);
                    if (fileDelete.delete()) {
                        OALog.d("TAG", "File deleted...");
                    } else {
                        OALog.d("TAG", "File not deleted...");
                    }
                }
                ImeiUtils.logWebEngageEventsForDebugging("DEBUG_IMEI_CAPTURED_RESULT_FAILURE", "value", "" + imeiScreenShotPath);
                ImeiUtils.saveIMEIScreenShotPath("");
                props.put("Result", false);
                props.put("Value", detectedIMEIs);

                // An automatic miss moves to the manual steps (setting the flag they require); a
                // manual miss shows the failure fragment.
                if (fromAutomaticCapture) {
                    isAutoDetectionFailed = true;
                    startManualIMEICapturing();
                } else {
                    onFailure();
                }

            }
        } catch (Exception exception) {
            ImeiUtils.logWebEngageEventsForDebugging("DEBUG_PROCESS_IMAGE_SUCCESS_EX", "value", "" + exception.getMessage());
            FireBaseManager.recordException(exception);
        }
    }

    private void processProvidedIntentFromService() {
        // Only acts after onStop has started the capture service; an ordinary resume skips this.
        if (isAutoDetectionStarted) {
            String imeiScreenShotPath = getScreenShotPathFromDir();
            ImeiUtils.logWebEngageEventsForDebugging("IMEIScreen ShotPath", "IMEIScreen", "" + imeiScreenShotPath);
            boolean isFileExists = false;
            if (!TextUtils.isEmpty(imeiScreenShotPath)) {
                File imeiFile = new File(imeiScreenShotPath);
                isFileExists = imeiFile.exists();
            }

            ImeiUtils.logWebEngageEventsForDebugging("processProvidedIntentFromService_file", "status", "" + isFileExists);
            // Processing needs an existing screenshot and a non-empty reference id; with the file
            // but no id, only a log entry is written.
            if (!TextUtils.isEmpty(imeiScreenShotPath) && isFileExists) {

                if (!TextUtils.isEmpty(activityReferenceId)) {
                    try {
                        progressDialog.show();
                        processCapturedImage(imeiScreenShotPath, true);
                    } catch (Exception ex) {
                        ImeiUtils.logWebEngageEventsForDebugging("DEBUG_PROCESS_CAPTURED_IMAGE_EX", "value", "logException : " + ex.getMessage());
                        FireBaseManager.recordException(ex);
                    }
                } else {
                    ImeiUtils.logWebEngageEventsForDebugging("DEBUG_PROCESS_CAPTURED_IMAGE_FAIL", "value", "" + activityReferenceId);
                }
            } else {
                // No screenshot: the service is stopped and manual capture attempted, which only
                // shows when the screenshot event reported a failure.
                stopService();
                startManualIMEICapturing();
            }

        }
    }

    private void startProjection() {
        if (!hasMediaProjectionPermission()) {
            requestForRequiredPermissions();
        } else {
            // The consent result comes back to onActivityResult with REQUEST_CODE.
            startActivityForResult(mProjectionManager.createScreenCaptureIntent(), REQUEST_CODE);
        }
    }

    private void startManualIMEICapturing() {
        OALog.i("IMEI:startManualIMEICapturing", "" + checkAutoDetectionFailed());
        // The start screen must still be visible or invisible, and it is set to GONE here, so
        // repeated calls add the step fragment at most once.
        if (checkAutoDetectionFailed() && (activityImeiFetchScreenBinding.mainLayout.getVisibility() == View.VISIBLE || activityImeiFetchScreenBinding.mainLayout.getVisibility() == View.INVISIBLE)) {
            activityImeiFetchScreenBinding.mainLayout.setVisibility(View.GONE);
            addFragment(activityImeiFetchScreenBinding.fragmentContainer.getId(), IMEIManualCaptureStepFragment.getNewInstance("buyback"), IMEIManualCaptureStepFragment.class.getName());
        }
    }

    /**
     * The caller's key and value are sent with a fixed Location of Mobile; a caller passing the
     * key Location has its value replaced by Mobile.
     */
    private void logWebEngageEvent(String eventName, String key, String value) {
        Map<String, Object> prop = new HashMap<>();
        prop.put(key, value);
        prop.put("Location", "Mobile");
        AnalyticsManager.getInstance().trackEvent(eventName, prop, EventTracker.WEB_ENGAGE);
    }

}
