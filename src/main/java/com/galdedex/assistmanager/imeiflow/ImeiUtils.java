/*
 * Helpers for the IMEI screenshot flow: they send WebEngage analytics events tagged with a
 * secondary-device mode, send debug events behind a flag, save a bitmap as a JPEG under the app's
 * external pictures folder, and store or read the screenshot path in shared preferences.
 * getMainDirectoryName supplies the folder that storeBitmapInApp writes into, and the preference
 * helpers keep a path between calls.
 */
package com.galdedex.assistmanager.imeiflow;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.galdedex.assistmanager.CommonUtils;
import com.galdedex.assistmanager.analytics.AnalyticsManager;
import com.galdedex.assistmanager.analytics.EventTracker;
import com.galdedex.assistmanager.networkmanager.utils.SharedPreferenceUtils;
import com.galdedex.assistmanager.utils.logutil.OALog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

public class ImeiUtils {

    /**
     * Every event carries the given label and value plus a fixed Mode entry; if paramLabel is
     * "Mode", the fixed value replaces the caller's because it is put second.
     */
    public static void logWebEngageEvents(String eventName, String paramLabel, String paramValue) {
        Map<String, Object> Items = new HashMap<>();
        Items.put(paramLabel, paramValue);
        Items.put("Mode", "Secondary Device");
        AnalyticsManager.getInstance().trackEvent(eventName, Items, EventTracker.WEB_ENGAGE);
    }

    /**
     * Sends nothing unless the "FD" flow-specific log flag is on, so in normal runs these calls
     * cost only the flag check.
     */
    public static void logWebEngageEventsForDebugging(String eventName, String paramLabel, String paramValue) {
        if (CommonUtils.isFlowSpecificLogEnabled("FD")) {
            logWebEngageEvents(eventName, paramLabel, paramValue);
        }
    }

    /**
     * Writes the bitmap as JPEG at quality 85, creating missing parent folders first, and returns
     * the target File even when writing failed, so the return value alone does not show success.
     */
    public static File storeBitmapInApp(Bitmap bitmap, String fileName, File mMainDirectory) {
        File dir = new File(mMainDirectory.getAbsolutePath());
        logWebEngageEventsForDebugging("storeBitmapInApp", "dir_exists", String.valueOf(dir.exists()));
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(mMainDirectory.getAbsolutePath(), fileName);
        try {
            FileOutputStream fOut = new FileOutputStream(file);

            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, fOut);
            fOut.flush();
            fOut.close();


        } catch (Exception e) {
            logWebEngageEventsForDebugging("storeBitmapInApp", "status", ""+e.getMessage());
            OALog.printStackTrace(e);
        }

        return file;
    }

    public static File getMainDirectoryName(Context context) {
        //Here we will use getExternalFilesDir and inside that we will make our Demo folder
        //benefit of getExternalFilesDir is that whenever the app uninstalls the images will get deleted automatically.
        File mainDirectory = new File(context.getExternalFilesDir(
                Environment.DIRECTORY_PICTURES), "Demo");
        logWebEngageEventsForDebugging("getMainDirectoryName", "maindir_exists", ""+mainDirectory.exists());
        //If File is not present create directory
        if (!mainDirectory.exists()) {
            // mkdir creates only the Demo folder and not any missing parents; the outcome is only
            // logged, and the File is returned either way.
            boolean mkdir = mainDirectory.mkdir();
            logWebEngageEventsForDebugging("getMainDirectoryName", "maindir_mkdir", ""+mkdir);
            if (mkdir) {
                new StringBuilder().append("Main Directory Created : ").append(mainDirectory);
            }
        }

        return mainDirectory;
    }

    public static void saveIMEIScreenShotPath(@NonNull String imagePath) {
        // The logged status is true when the path is empty, not when saving succeeded.
        logWebEngageEventsForDebugging("saveIMEIScreenShotPathInPrefs", "status", ""+TextUtils.isEmpty(imagePath));
        SharedPreferenceUtils.saveIMEIScreenShotPath(imagePath);
    }

    public static String getIMEIScreenShotPath() {
        String imageAbsolutePath = SharedPreferenceUtils.getIMEIScreenShotPath();
        logWebEngageEventsForDebugging("getIMEIScreenShotPathFromPrefs", "status", ""+TextUtils.isEmpty(imageAbsolutePath));
        return imageAbsolutePath;
    }
}
