/*
 * Reads and writes a few values in GaldeDexPreferences. IMEI flow info is stored as plain text,
 * the IMEI screenshot path has both key and value run through EncryptionUtil, and the notification
 * list is stored as one JSON string.
 */
package com.galdedex.assistmanager.networkmanager.utils;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.galdedex.assistmanager.sharedpref.GaldeDexPreferences;
import com.galdedex.assistmanager.utils.EncryptionUtil;

import java.util.ArrayList;

public class SharedPreferenceUtils {

    public static String getIMEIFlowInfo() {
        return GaldeDexPreferences.getInstance().getString("imei_flow_info", "");
    }

    public static String getIMEIScreenShotPath() {
        // The key name is encrypted again on read, so the lookup finds the saved entry only if
        // encrypt returns the same output for the same input each time.
        String encryptedKey = EncryptionUtil.encrypt("imei_screenshot_path");
        String encryptedValue = GaldeDexPreferences.getInstance().getString(encryptedKey, "");
        String imeiScreenShotPath = EncryptionUtil.decrypt(encryptedValue);
        // A null from decrypt becomes an empty string, so this method never returns null.
        return imeiScreenShotPath != null ? imeiScreenShotPath : "";
    }

    public static ArrayList<String> getNotifications() {
        Gson gson = new Gson();
        String json = GaldeDexPreferences.getInstance().getString("NOTIFICATIONS");
        // An absent or empty entry yields a new empty list instead of being passed to Gson.
        ArrayList<String> obj = TextUtils.isEmpty(json) ? new ArrayList<>() : gson.fromJson(json,
                new TypeToken<ArrayList<String>>() {
                }.getType());
        return obj;
    }

    public static void saveIMEIFlowInfo(String info) {
        GaldeDexPreferences.getInstance().putString("imei_flow_info", info);
    }

    public static void saveIMEIScreenShotPath(@NonNull String path) {
        GaldeDexPreferences.getInstance().putString(EncryptionUtil.encrypt("imei_screenshot_path"), EncryptionUtil.encrypt(path));
    }

    public static void setNotifications(ArrayList<String> lstName) {
        Gson gson = new Gson();
        GaldeDexPreferences.getInstance().putString("NOTIFICATIONS", gson.toJson(lstName));

    }
}
