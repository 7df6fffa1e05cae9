/*
 * Collects permission name constants and bundle keys for permission screens. It also has helpers
 * to check a permission, decide whether to show a rationale, open this app's system settings page,
 * and choose the document permissions for the running Android version. The rationale helper reads
 * a shared preference flag keyed by the permission name, which callers are expected to set after
 * the first request, so one check can tell a first request from a lasting denial.
 */
package com.galdedex.assistmanager.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.galdedex.assistmanager.sharedpref.GaldeDexPreferences;

public class AssistPermissionUtils {
    public static final String PERMISSION_COARSE_LOCATION = Manifest.permission.ACCESS_COARSE_LOCATION;
    public static final String PERMISSION_FINE_LOCATION = Manifest.permission.ACCESS_FINE_LOCATION;
    public static final String PERMISSION_CALL_PHONE = Manifest.permission.CALL_PHONE;
    public static final String PERMISSION_READ_SMS = Manifest.permission.READ_SMS;
    public static final String PERMISSION_READ_PHONE_STATE = Manifest.permission.READ_PHONE_STATE;
    public static final String PERMISSION_BLUETOOTH = Manifest.permission.BLUETOOTH_CONNECT;
    public static final String PERMISSION_READ_CONTACTS = Manifest.permission.READ_CONTACTS;
    public static final String PERMISSION_WRITE_EXTERNAL_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    public static final String PERMISSION_READ_MEDIA_IMAGE = Manifest.permission.READ_MEDIA_IMAGES;
    public static final String PERMISSION_READ_EXTERNAL_STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE;
    public static final String PERMISSION_CAMERA = Manifest.permission.CAMERA;
    public static final String PERMISSION_WRITE_CALENDAR = Manifest.permission.WRITE_CALENDAR;
    public static final String PERMISSION_CAPTURE_VIDEO_OUTPUT = Manifest.permission.CAPTURE_VIDEO_OUTPUT;
    public static final String PERMISSION_FOREGROUND_MEDIA_PROJECTION = "android.permission.FOREGROUND_SERVICE_MEDIA_PROJECTION";
    public static final String PERMISSION_RECORD_AUDIO = Manifest.permission.RECORD_AUDIO;
    public static final String PERMISSION_HONOR = "hihonor.android.permission.HW_SIGNATURE_OR_SYSTEM";

    public static final String BUNDLE_PERMISSION_KEY = "permission";
    public static final String BUNDLE_PERMISSION_REQUEST_CODE_KEY = "request_code";
    public static final String BUNDLE_PERMISSION_SETTING_ALERT_MSG_KEY = "permission_msg";
    public static final String BUNDLE_PERMISSION_SETTING_PERMISSION_TITLE_KEY = "permission_title_key";
    public static final String BUNDLE_PERMISSION_SETTING_BUTTON_TEXT_KEY = "button_text_key";
    public static final String BUNDLE_PERMISSION_SETTING_LOCATION_WEBENGAGE_KEY = "permission_location_webengage_key";
    public static final String BUNDLE_PERMISSION_RATIONALE_MESSAGE_KEY = "rationale_message";
    public static final int REQUEST_CODE = 101;
    public static final int REQUEST_CODE_CALENDAR = 102;

    /**
     * Permissions requested together for the speaker test: audio recording plus external storage
     * write.
     */
    public static final String[] speakerTestPermissionsArray = new String[]{PERMISSION_RECORD_AUDIO,PERMISSION_WRITE_EXTERNAL_STORAGE};


    public static boolean shouldAskRunTimePermissions() {
        // Always true, so the first branch in hasPermission and in
        // shouldShowRequestPermissionRationale never decides their result.
        return true;
    }

    public static boolean hasPermission(@NonNull Context context, String permission) {
        // The result is purely the runtime grant state of the named permission; a null permission
        // becomes the name "null" through String.valueOf and is checked under that name.
        return !shouldAskRunTimePermissions()
            || context.checkSelfPermission(String.valueOf(permission)) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Checks the 'shouldShowRequestPermissionRationale' permission
     * The call should be made in {@link androidx.core.app.ActivityCompat.OnRequestPermissionsResultCallback#onRequestPermissionsResult(int, String[], int[])}
     *
     * If shouldShowRequestPermissionRationale returns false :
     *      1. User has selected the never ask again option in the permission request dialog
     *      2. User has denied the permission for the first time in the permission request dialog
     *
     * To track if the user is seeing the permission dialog for first time or is already denied it
     * call this mehtod and save the permission in the shared preference.
     *
     * @param context
     *        The context of the activity to get the PermissionChecker
     * @param permission
     *        Single permission to be checked
     *
     * @return boolean
     */
    public static boolean shouldShowRequestPermissionRationale(@NonNull Context context, String permission) {
        // True when no preference flag has been stored as true for this permission, which covers
        // the very first request; once the flag is true, the activity's own answer decides.
        // Example: with the flag unset it returns true, and with the flag true after the user
        // chose never ask again it returns false, the point where a caller can send the user to
        // settings. The context must be a FragmentActivity or the cast throws, but the cast is
        // only reached when the flag is true.
        return !shouldAskRunTimePermissions()
            || !GaldeDexPreferences.getInstance().getBoolean(permission, false)
            || ((FragmentActivity) context).shouldShowRequestPermissionRationale(permission);
    }


    public static void goToAppSettings(@NonNull Activity activity, int requestCode) {
        // Opens this package's app details page in system settings, and the result comes back to
        // the activity under the given request code.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        activity.startActivityForResult(intent,requestCode);
    }

    public static void goToAppSettings(@NonNull Fragment fragment){
        // Uses REQUEST_CODE (101) as the default request code.
        goToAppSettings(fragment, REQUEST_CODE);
    }

    public static void goToAppSettings(@NonNull Fragment fragment, int requestCode) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", fragment.getContext().getPackageName(), null));
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        fragment.startActivityForResult(intent,requestCode);
    }

    public static String[] getDocPermissionArray() {
        // Camera is always included; below API 33 (TIRAMISU) storage write is added, and on 33 and
        // above image media read is added instead. Example: on API 30 the array is CAMERA and
        // WRITE_EXTERNAL_STORAGE.
        return new String[] {PERMISSION_CAMERA,Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ? PERMISSION_WRITE_EXTERNAL_STORAGE : PERMISSION_READ_MEDIA_IMAGE};
    }

    public static boolean isAndroidVersionGreaterThanNougat() {
        // True on API 26 (O) and above.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}
