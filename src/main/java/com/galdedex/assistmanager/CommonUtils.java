/*
 * Static helpers that share no state. They cover device and settings checks, recursive directory
 * deletion, opening the system dial screen, hiding the soft keyboard, matching launcher actions,
 * showing an anchored tooltip, and a remote-config switch for per-flow logging. makeCallWithDialar
 * first calls isAirplaneModeOn, then may call getPackagesOfDialerApps to pick which app receives
 * the dial intent. isFlowSpecificLogEnabled gets its JSON through getDataFromFirebase and checks
 * the entries against the cached mobile number.
 */
package com.galdedex.assistmanager;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;

import com.fenchtose.tooltip.Tooltip;
import com.galdedex.assistmanager.firebase.manager.FireBaseManager;
import com.galdedex.assistmanager.managers.AppCacheManager;
import com.galdedex.assistmanager.utils.logutil.OALog;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CommonUtils {

    public static final String EXTRA_ARGUMENTS = "extra_arguments";

    /**
     *  This method is checking whether or not the devise is in airplane mode.
     *  True: if the devise is in airplane mode False: Otherwise.
     *
     */

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static boolean isAirplaneModeOn(Context context) {
        // Reads the global settings table, which exists from API 17, as the TargetApi annotation
        // marks. If the setting is absent, the default of 0 is used. Any nonzero stored value
        // counts as airplane mode on.
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
    }

    /**
     * Returns whether notification enabled in device.
     *
     * @param context
     *
     * @return boolean
     */
    public static boolean checkAreNotificationsEnabled(Context context) {

        // The value reflects whether notifications are allowed for the calling app. It is not a
        // device-wide switch.
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * Returns manufacturer, model, release and SDK code name of the device.
     */
    public static String getDeviceInfo() {

        String info = "";
        info += Build.MANUFACTURER + " " + Build.MODEL + " ";
        info += Build.VERSION.RELEASE + " ";
        // getFields returns the public fields of VERSION_CODES, and each one is a static int, so
        // getInt(null) reads it without an instance. The loop breaks at the first field equal to
        // SDK_INT and appends that field's name. The result looks like "<manufacturer> <model>
        // <release> <CODE_NAME>". If no field matches, the string ends with the space added after
        // the release.
        for (Field field : Build.VERSION_CODES.class.getFields()) {
            try {
                if (field.getInt(null) == android.os.Build.VERSION.SDK_INT) {
                    info += field.getName();
                    break;
                }
            } catch (IllegalAccessException ex) {
                // Only this field is skipped. The loop goes on to the remaining fields.
                OALog.printStackTrace(ex);
            }
        }
        return info;
    }

    /**
     * Deletes depth-first: each child file or subdirectory goes before its parent, because
     * File.delete only removes empty directories. If the argument is a plain file rather than a
     * directory, the method does nothing.
     */
    public static void deleteDirectory(@NonNull File fileOrDirectory) {
        if (fileOrDirectory.isDirectory()) {
            // list() returns bare names, so each one is resolved against the parent with new
            // File(parent, name).
            String[] children = fileOrDirectory.list();
            for (int i = 0; i < children.length; i++) {
                File file = new File(fileOrDirectory, children[i]);
                if (file.isDirectory()) {
                    deleteDirectory(file);
                } else {
                    boolean isFileDeleted = file.delete();
                    if (isFileDeleted) OALog.d("TAG", "--File Deleted...");
                }
            }
            // The directory is deleted only if it still exists. A failure is logged but not
            // reported to the caller.
            if (fileOrDirectory.exists()) {
                boolean isFileDeleted = fileOrDirectory.delete();
                if (isFileDeleted) OALog.d("TAG", "Dir Deleted...");
                else OALog.d("TAG", "Dir not deleted...");
            }
        }
    }

    /**
     * Queries every activity that handles ACTION_DIAL with no data. It keeps a package only when
     * the name is exactly "com.android.dialer". If none matches, the result is the empty string,
     * which makeCallWithDialar treats as "use a plain dial intent".
     */
    public static String getPackagesOfDialerApps(Context context) {
        Intent dialerIntent = new Intent();
        dialerIntent.setAction(Intent.ACTION_DIAL);
        PackageManager manager = context.getPackageManager();
        List<ResolveInfo> dialerApps = manager.queryIntentActivities(dialerIntent, 0);
        String dialerAppPackageName = "";
        for (ResolveInfo dialerApp : dialerApps) {
            ActivityInfo activity = dialerApp.activityInfo;
            if (activity.applicationInfo.packageName.equals("com.android.dialer"))
                dialerAppPackageName = activity.applicationInfo.packageName;

        }

        return dialerAppPackageName;
    }

    /**
     * If airplane mode is on, only a toast is shown and no activity starts. With directDial, a
     * plain ACTION_DIAL intent is used. Otherwise the code takes the matched dialer's launch
     * intent and switches its action to ACTION_DIAL, which targets that app. It falls back to a
     * plain intent when no package was found. ACTION_DIAL opens the dial screen with the number
     * filled in; the user still places the call.
     */
    public static void makeCallWithDialar(Context context, String mobile, boolean directDial) {
        if (CommonUtils.isAirplaneModeOn(context)) {
            ToastUtils.showToast(context, context.getString(R.string.turn_off_airplane_mode));
        } else {
            Intent callIntent;
            if (directDial) {
                callIntent = new Intent(Intent.ACTION_DIAL);
            } else {
                String dialerPackage = getPackagesOfDialerApps(context);
                if (!TextUtils.isEmpty(dialerPackage)) {
                    callIntent = context.getPackageManager().getLaunchIntentForPackage(dialerPackage);
                    callIntent.setAction(Intent.ACTION_DIAL);
                } else {
                    callIntent = new Intent(Intent.ACTION_DIAL);
                }
            }
            // The number is appended unchanged, so "12345" becomes the URI "tel:12345".
            callIntent.setData(Uri.parse("tel:" + mobile));
            context.startActivity(callIntent);
        }
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        // Flags 0 means no extra conditions on hiding. The token comes from the focused view, or
        // from the placeholder view when nothing has focus.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * The comparison ignores case, so "MAIN" matches "main". action must not be null, because
     * equalsIgnoreCase is called on it. If LAUNCHER_ACTIONS is empty, the result is false.
     */
    public static boolean isLauncherAction(String action) {
        for (String s : CommonConstants.LAUNCHER_ACTIONS) {
            if (action.equalsIgnoreCase(s)) {
                return true;
            }
        }
        return false;
    }

    public static Tooltip showTooltip(@NonNull Context context, @NonNull View anchor, @NonNull View view, ViewGroup parent, int gravity, boolean autoAdjust,
                                      int orientation) {


        // The tip's pixel width and height come from dimension resources. They are passed to
        // Tooltip.Tip as width, height and orientation, in that order.
        Resources resources = context.getResources();
        int height = resources.getDimensionPixelSize(R.dimen.tip_height);
        int width = resources.getDimensionPixelSize(R.dimen.tip_width);


        // setup tooltip
        Tooltip tooltip = new Tooltip.Builder(context)
                .anchor(anchor, gravity)
                .autoAdjust(autoAdjust)
                .checkForPreDraw(true)
                .content(view)
                .withTip(new Tooltip.Tip(width, height, orientation))
                .into(parent)
                .debug(true)
                .show();

        return tooltip;
    }

    /**
     * If the remote value is empty, logging stays enabled. Otherwise the JSON array under key
     * decides. For example, {"checkout":["all"]} enables it for every user, while
     * {"checkout":["12345"]} enables it only when the cached mobile number equals "12345",
     * ignoring case. If the key is missing, optJSONArray returns null and length() throws. That
     * exception, like malformed JSON, is caught and leaves the result false.
     */
    public static boolean isFlowSpecificLogEnabled(String key){
        boolean isEnabled = true;
        try {
            String jsonData = CommonUtils.getDataFromFirebase("user_flow_logging_data");
            if(!TextUtils.isEmpty(jsonData)){
                // The flag is cleared before parsing, so any exception thrown after this line
                // makes the method return false.
                isEnabled = false;
                JSONObject jObj = new JSONObject(jsonData);
                JSONArray jsonArray = jObj.optJSONArray(key);
                for (int i=0;i<jsonArray.length();i++ ){
                    if(jsonArray.optString(i).equalsIgnoreCase("all") || jsonArray.optString(i).equalsIgnoreCase(AppCacheManager.getInstance().getMobileNumber())){
                        isEnabled = true;
                        break;
                    }
                }
            }
        }catch(Exception ex){
            OALog.printStackTrace(ex);
        }
        return isEnabled;
    }

    /**
     * Delegates to FireBaseManager's remote-config string lookup for key.
     */
    public  static String getDataFromFirebase(String key){
        return FireBaseManager.getInstance().getStringFromFirebaseRemoteConfig(key);
    }

}
