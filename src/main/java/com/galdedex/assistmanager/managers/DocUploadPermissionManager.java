/*
 * Asks for camera and storage access before a document capture, then reacts to the outcome by
 * starting the camera, offering a camera/gallery bottom sheet, or sending the user to settings.
 * checkPermission stores the caller's context, fragment, view, listeners and capture options in
 * the singleton's fields and registers it as PermissionManager's sole observer. PermissionManager
 * calls update once every requested permission has a state, and handlePermissionResult picks the
 * next step from that map. The bottom sheet calls back into onCameraButtonClicked or
 * onGalleryButtonClicked, and the camera path may request storage alone, which loops back through
 * update.
 */
package com.galdedex.assistmanager.managers;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.galdedex.assistmanager.R;
import com.galdedex.assistmanager.ToastUtils;
import com.galdedex.assistmanager.interfaces.DocUploadBottomSheetCallbackListener;
import com.galdedex.assistmanager.interfaces.DocUploadBottomSheetCancelListener;
import com.galdedex.assistmanager.interfaces.DocUploadDetailsCallbackListener;
import com.galdedex.assistmanager.permissionmodels.PermissionAllowState;
import com.galdedex.assistmanager.ui.fragments.DocUploadBottomSheetFragment;
import com.galdedex.assistmanager.utils.AssistDocUtils;
import com.galdedex.assistmanager.utils.AssistPermissionUtils;
import com.galdedex.assistmanager.utils.PermissionUiUtils;
import com.galdedex.assistmanager.utils.logutil.OALog;

import java.io.File;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/**
 * Class for checking doc upload permissions
 */
public class DocUploadPermissionManager implements Observer, DocUploadBottomSheetCallbackListener {

    private static DocUploadPermissionManager instance;
    private String logTag = DocUploadPermissionManager.class.getName();

    private Context context;
    /**
     * Storage permission for this device's API level; it is also the key looked up in the
     * permission states map.
     */
    private String storagePermission;
    /**
     * Caller-supplied destination for the photo; when null, a temp file is created instead.
     */
    private Uri captureUri;
    private DocUploadDetailsCallbackListener detailsListener;
    private Fragment fragment;
    /**
     * When false, the camera button does nothing.
     */
    private boolean captureAllowed;
    /**
     * Used as the temp file name prefix; -1 means the current time is used instead.
     */
    private long timestamp;
    private String sourceLabel;
    /**
     * Set only by the overloads that take a cancel listener; the other overloads leave it
     * unchanged.
     */
    DocUploadBottomSheetCancelListener cancelListener;
    private View view;

    private DocUploadPermissionManager() {
        // WRITE_EXTERNAL_STORAGE below API 33 (TIRAMISU), READ_MEDIA_IMAGES from 33 on.
        storagePermission = Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ? Manifest.permission.WRITE_EXTERNAL_STORAGE : Manifest.permission.READ_MEDIA_IMAGES;
    }

    public static DocUploadPermissionManager getInstance() {
        if (instance == null) {
            instance = new DocUploadPermissionManager();
        }
        return instance;
    }

    @Override
    public void update(Observable observable, Object o) {
        if (observable instanceof PermissionManager) {
            handlePermissionResult(((PermissionManager) observable).getPermissionsMap());
        }
        PermissionManager.getInstance().deleteObserver(this);
    }

    /**
     * A one-entry map comes from the storage-only request in onCameraButtonClicked, and any larger
     * map is treated as the camera-plus-storage request. Nothing happens if the map is null or a
     * needed key is missing.
     */
    private void handlePermissionResult(Map permissions){
        if(permissions != null){
            if(permissions.size() == 1){
                PermissionAllowState storagePermissionState = (PermissionAllowState) permissions.get(storagePermission);
                if(storagePermissionState != null){
                    // A permanent refusal can only be undone in settings, so the settings sheet is
                    // shown.
                    if(storagePermissionState == PermissionAllowState.ALWAYS_DENY){
                        PermissionUiUtils.showPermissionSettingsAlertBottomSheet(context, fragment, storagePermission, 101, context.getResources().getString(R.string.settings_alert_msg_storage), sourceLabel);
                    } else if(storagePermissionState == PermissionAllowState.ALLOW){
                        // Storage is now held, so retrying the camera path reaches the capture
                        // step.
                        onCameraButtonClicked();
                    } else {
                        // DENY or DENY_RATIONALE: the sheet is shown again, with ALLOW as the
                        // camera state because camera was not part of this request.
                        showDocUploadBottomSheetFragment(storagePermissionState, PermissionAllowState.ALLOW);
                    }
                }
            } else {
                PermissionAllowState storagePermissionState = (PermissionAllowState) permissions.get(storagePermission);
                PermissionAllowState cameraPermissionState = (PermissionAllowState) permissions.get(Manifest.permission.CAMERA);
                String webengageLabel;
                String notificationText;
                if(storagePermissionState != null && cameraPermissionState != null){
                    // Each case where at least one permission is permanently refused gets a
                    // snackbar naming the refused one or ones. ALLOW or DENY_RATIONALE states fall
                    // through to the bottom sheet.
                    if(storagePermissionState == PermissionAllowState.ALWAYS_DENY && cameraPermissionState == PermissionAllowState.ALWAYS_DENY){
                        notificationText = context.getResources().getString(R.string.snackbar_alert_msg_storage_and_camera);
                        webengageLabel = "Storage Permission Snackbar";
                        PermissionUiUtils.showSnackBar((Activity) context, fragment, view, notificationText, 101, sourceLabel, webengageLabel);
                    } else if(storagePermissionState == PermissionAllowState.DENY && cameraPermissionState == PermissionAllowState.ALWAYS_DENY){
                        notificationText = context.getResources().getString(R.string.snackbar_alert_msg_camera);
                        webengageLabel = "Camera Permission Snackbar";
                        PermissionUiUtils.showSnackBar((Activity) context, fragment, view, notificationText, 101, sourceLabel, webengageLabel);
                    } else if(storagePermissionState == PermissionAllowState.ALWAYS_DENY && cameraPermissionState == PermissionAllowState.DENY){
                        notificationText = context.getResources().getString(R.string.snackbar_alert_msg_storage);
                        webengageLabel = "Storage Permission Snackbar";
                        PermissionUiUtils.showSnackBar((Activity) context, fragment, view, notificationText, 101, sourceLabel, webengageLabel);
                    } else if(storagePermissionState == PermissionAllowState.DENY && cameraPermissionState == PermissionAllowState.DENY){
                        // Both refused this time but not permanently, so nothing is shown.
                        return;
                    } else {
                        // Example: camera ALLOW and storage DENY reach here, and the sheet
                        // receives (DENY, ALLOW), storage state first.
                        showDocUploadBottomSheetFragment(storagePermissionState, cameraPermissionState);
                    }
                }
            }
        }
    }

    /**
     * Stores every argument in the singleton, overwriting the previous caller's values. It then
     * either jumps to the settings sheet when camera and storage are both already permanently
     * refused, or starts the PermissionManager sequence whose outcome arrives in update.
     */
    public void checkPermission(@NonNull Context context, Fragment fragment, DocUploadDetailsCallbackListener detailsListener, long timestamp, Uri uri, boolean captureAllowed, View view, String sourceLabel) {
        this.fragment = fragment;
        this.detailsListener = detailsListener;
        this.captureUri = uri;
        this.captureAllowed = captureAllowed;
        this.context = context;
        this.timestamp = timestamp;
        this.view = view;
        this.sourceLabel = sourceLabel;
        // Registering replaces any other PermissionManager observer, because its addObserver
        // removes all existing ones first.
        PermissionManager.getInstance().addObserver(this);
        String[] cameraAndStorageRationaleArray = {context.getResources().getString(R.string.rationale_description_camera),
                context.getResources().getString(R.string.rationale_description_storage)};
        // Already refused means not held and no rationale would be shown; both permissions must
        // meet this to skip the request.
        if (PermissionManager.getInstance().isPermissionAlreadyAlwaysDeny(this.context, Manifest.permission.CAMERA) && PermissionManager.getInstance().isPermissionAlreadyAlwaysDeny(this.context, storagePermission)) {
            PermissionUiUtils.showPermissionSettingsAlertBottomSheet(this.context, this.fragment, storagePermission, 101, this.context.getResources().getString(R.string.settings_alert_msg_storage_and_camera), this.context.getResources().getString(R.string.storage_and_camera), sourceLabel);
        } else {
            // Rationale messages are matched to the requested permissions by index, so their order
            // must follow the order returned by getDocPermissionArray.
            PermissionManager.getInstance().requestPermission(context, this.fragment, AssistPermissionUtils.getDocPermissionArray(), cameraAndStorageRationaleArray, sourceLabel);
        }
    }

    /**
     * Capture-enabled shortcut with no fixed destination, so createCaptureUri supplies one.
     */
    public void checkPermission(@NonNull Context context, Fragment fragment, DocUploadDetailsCallbackListener detailsListener, long timestamp, View view, String sourceLabel) {
        checkPermission(context, fragment, detailsListener, timestamp, null, true, view, sourceLabel);
    }

    /**
     * Same flow as the overload above, but it also stores a cancel listener for
     * onBottomSheetCancelled.
     */
    public void checkPermission(@NonNull Context context, Fragment fragment, DocUploadDetailsCallbackListener detailsListener, DocUploadBottomSheetCancelListener cancelListener, long timestamp, Uri uri, boolean captureAllowed, View view, String sourceLabel) {
        this.fragment = fragment;
        this.detailsListener = detailsListener;
        this.captureUri = uri;
        this.captureAllowed = captureAllowed;
        this.context = context;
        this.timestamp = timestamp;
        this.view = view;
        this.sourceLabel = sourceLabel;
        this.cancelListener = cancelListener;
        PermissionManager.getInstance().addObserver(this);
        String[] cameraAndStorageRationaleArray = {context.getResources().getString(R.string.rationale_description_camera),
                context.getResources().getString(R.string.rationale_description_storage)};
        if (PermissionManager.getInstance().isPermissionAlreadyAlwaysDeny(this.context, Manifest.permission.CAMERA) && PermissionManager.getInstance().isPermissionAlreadyAlwaysDeny(this.context, storagePermission)) {
            PermissionUiUtils.showPermissionSettingsAlertBottomSheet(this.context, this.fragment, storagePermission, 101, this.context.getResources().getString(R.string.settings_alert_msg_storage_and_camera), this.context.getResources().getString(R.string.storage_and_camera), sourceLabel);
        } else {
            PermissionManager.getInstance().requestPermission(context, this.fragment, AssistPermissionUtils.getDocPermissionArray(), cameraAndStorageRationaleArray, sourceLabel);
        }
    }

    public void checkPermission(@NonNull Context context, Fragment fragment, DocUploadDetailsCallbackListener detailsListener, DocUploadBottomSheetCancelListener cancelListener, long timestamp, View view, String sourceLabel) {
        checkPermission(context, fragment, detailsListener, cancelListener, timestamp, null, true, view, sourceLabel);
    }

    /**
     * No fragment and timestamp -1, so the temp file is named from the current time.
     */
    public void checkPermission(@NonNull Context context, DocUploadDetailsCallbackListener detailsListener, View view, String sourceLabel) {
        checkPermission(context, null, detailsListener, -1, null, true, view, sourceLabel);
    }

    /**
     * With no details listener, capture paths are not reported back and no failure toast appears.
     */
    public void checkPermission(@NonNull Context context, boolean captureAllowed, View view, String sourceLabel) {
        checkPermission(context, null, null, -1, null, captureAllowed, view, sourceLabel);
    }

    /**
     * Uses the given Uri as the capture target instead of a temp file.
     */
    public void checkPermission(@NonNull Context context, Uri uri, View view, String sourceLabel) {
        checkPermission(context, null, null, -1, uri, true, view, sourceLabel);
    }

    @Override
    public void onCameraButtonClicked() {
        if (!captureAllowed) {
            return;
        }
        // Storage must be held before capture. Without it, only storage is requested, and a grant
        // comes back through update to this method.
        if (PermissionManager.getInstance().hasPermission(context, storagePermission)) {
            Uri uri = captureUri != null ? captureUri : createCaptureUri(context);
            AssistDocUtils.takeDocPicture((Activity) context, uri);
        } else {
            // update removed this observer after the last sequence, so it has to be added again.
            PermissionManager.getInstance().addObserver(DocUploadPermissionManager.this);
            PermissionManager.getInstance().requestPermission(context, new String[]{storagePermission},
                    context.getResources().getString(R.string.rationale_description_storage), sourceLabel);
        }
    }

    @Override
    public void onGalleryButtonClicked() {
        // Opens the picker without a permission check; context must be an Activity.
        AssistDocUtils.selectDocPicture((Activity) context);
    }

    @Override
    public void onBottomSheetCancelled(boolean cancelled) {
        // Forwards the event only when a cancel listener was stored; otherwise the event is
        // dropped.
        if(cancelListener != null) {
            cancelListener.onBottomSheetCancelled(cancelled);
        }
    }

    /**
     * Creates a temp .png in the app's external images directory, reports its absolute path to the
     * details listener, and returns a Uri for it. The Uri is null if any step throws.
     */
    private Uri createCaptureUri(Context context) {
        Uri uri = null;
        File picFile = null;
        try {
            StringBuffer fileNameBuffer = new StringBuffer("");
            // createTempFile needs a prefix of at least three characters and adds random
            // characters before the suffix. For example, a timestamp of 42 gives the prefix 42,
            // which throws IllegalArgumentException, leaving picFile and uri null and showing the
            // toast.
            fileNameBuffer.append(timestamp != -1 ? timestamp : System.currentTimeMillis());
            picFile = File.createTempFile(fileNameBuffer.toString(),
                    ".png", context.getExternalFilesDir("images"));
            uri = toContentUri(picFile,context);
        } catch (Exception ex) {
            OALog.printStackTrace(ex);
        }
        // If the file was created but building the Uri threw, the listener still receives the path
        // while null is returned.
        if (detailsListener != null) {
            if (picFile != null) {
                detailsListener.docDetailsWithCapturePath(picFile.getAbsolutePath());
            } else {
                ToastUtils.showToast(context,context.getString(R.string.unable_to_capture_image_text),
                        Toast.LENGTH_SHORT);
            }
        }
        return uri;
    }

    /**
     * From API 24 (N), a file Uri handed to another app throws, so a FileProvider content Uri is
     * built. The authority, package name plus .docimage.fileprovider, must match a provider
     * declared for this app, and the file must lie under one of its configured paths, or
     * getUriForFile throws.
     */
    private Uri toContentUri(File picFile, Context context) {
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Context appContext = context.getApplicationContext();
            String authority = new StringBuffer().append(appContext.getApplicationContext().getPackageName()).append(".docimage.fileprovider").toString();
            uri = FileProvider.getUriForFile(appContext,
                    authority, picFile);
        } else {
            // Before API 24, a plain file Uri is accepted.
            uri = Uri.fromFile(picFile);
        }
        return uri;
    }

    /**
     * The first argument is the storage state and the second the camera state, as both callers
     * pass them. The sheet gets this object as its listener, so its buttons call back here.
     * commitAllowingStateLoss lets the transaction run even after the activity saved its state, at
     * the cost of it being lost on restore. context must be a FragmentActivity.
     */
    public void showDocUploadBottomSheetFragment(PermissionAllowState permissionAllowState, PermissionAllowState permissionAllowState1){
        DocUploadBottomSheetFragment docUploadBottomSheetFragment = new DocUploadBottomSheetFragment();
        docUploadBottomSheetFragment.setSelectedDocDetails(permissionAllowState, permissionAllowState1, this);
        FragmentManager fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
        fragmentManager.beginTransaction().add(docUploadBottomSheetFragment, "BottomSheetFragment_Doc_Upload" ).commitAllowingStateLoss();
    }
}
