/*
 * Static helpers for a device health check feature: they score weighted test results, probe the
 * hardware and settings of the phone, format sizes, dates and screen figures for display, schedule
 * a background upload, and build fixed lookup tables of test and permission codes. Every method is
 * static and stands alone, so no call order is needed. The only state they share is the three
 * public flags below and the database singleton reached through the repository getter. The Wi-Fi
 * and Bluetooth probes write START, INFO or ERROR, and END lines to the test log around each
 * check, so the log shows which branch decided the result.
 */
package com.galdedex.mhc.mhcutils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.hardware.Camera;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.galdedex.assistmanager.R;
import com.galdedex.assistmanager.analytics.AnalyticsManager;
import com.galdedex.assistmanager.analytics.EventTracker;
import com.galdedex.assistmanager.managers.PermissionManager;
import com.galdedex.assistmanager.utils.logutil.OALog;
import com.galdedex.mhc.mhcdb.AppDatabase;
import com.galdedex.mhc.mhcdb.MhcDataRepository;
import com.galdedex.mhc.mhcdb.dbentities.MhcSelectedTestsEntity;
import com.galdedex.mhc.mhcmodels.MhcPermissionModel;
import com.galdedex.mhc.mhcmodels.MhcResultModel;
import com.galdedex.mhc.mhcmodels.ServerTestMappingModel;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MhcUtils {
    /**
     * Process-wide flags that start false; no method in this class reads or writes them, so their
     * meaning is set entirely by the callers that share them.
     */
    public static boolean isFromNetworkSetting = false;
    public static boolean isFromWifiSetting = false;
    public static boolean isFromBluetoothSetting = false;

    /**
     * Uses the application context, so the database handle does not hold on to an Activity passed
     * in by a caller.
     */
    private static AppDatabase getDatabase(Context context) {
        return AppDatabase
                .getMhcTestInboxDatabase(context.getApplicationContext());
    }

    /**
     * Sums weights in two totals. A pass adds its weight to both the score and the maximum. A skip
     * or fail adds it only to the maximum. Any other status key is left out of both. Example: pass
     * weight 2, fail weight 1, and a pending test of weight 5 give score 2, maximum 3 and ratio
     * 0.667.
     */
    public static MhcResultModel calculateResult(List<MhcSelectedTestsEntity> mhcSelectedTest) {
        float mhcResultScore = 0;
        float mhcResultScorePass = 0;

        for (MhcSelectedTestsEntity mhcSelectedTestsEntity : mhcSelectedTest) {
            if (mhcSelectedTestsEntity.getTestStatusKey().equalsIgnoreCase("result_pass")) {
                mhcResultScore = mhcResultScore + mhcSelectedTestsEntity.getTestWeight();
                mhcResultScorePass = mhcResultScorePass + mhcSelectedTestsEntity.getTestWeight();
            }
            if (mhcSelectedTestsEntity.getTestStatusKey().equalsIgnoreCase("result_skipped") || mhcSelectedTestsEntity.getTestStatusKey().equalsIgnoreCase("result_fail")) {
                mhcResultScorePass = mhcResultScorePass + mhcSelectedTestsEntity.getTestWeight();
            }
        }
        // When the maximum is 0, for an empty list or only unscored statuses, the ratio falls back
        // to the raw score, which is then 0, so no division by zero happens.
        float totalScore = mhcResultScorePass > 0 ? mhcResultScore / mhcResultScorePass : mhcResultScore;
        return new MhcResultModel(mhcResultScore, mhcResultScorePass, totalScore);
    }

    /**
     * Same scoring as calculateResult, except that every status other than pass counts against the
     * maximum. The example above gives score 2, maximum 8 and ratio 0.25 here.
     */
    public static MhcResultModel calculateResultForBuyBack(List<MhcSelectedTestsEntity> mhcSelectedTest) {
        float mhcResultScore = 0;
        float mhcResultScorePass = 0;

        for (MhcSelectedTestsEntity mhcSelectedTestsEntity : mhcSelectedTest) {
            if (mhcSelectedTestsEntity.getTestStatusKey().equalsIgnoreCase("result_pass")) {
                mhcResultScore = mhcResultScore + mhcSelectedTestsEntity.getTestWeight();
                mhcResultScorePass = mhcResultScorePass + mhcSelectedTestsEntity.getTestWeight();
            }
            if (!mhcSelectedTestsEntity.getTestStatusKey().equalsIgnoreCase("result_pass")) {
                mhcResultScorePass = mhcResultScorePass + mhcSelectedTestsEntity.getTestWeight();
            }
        }
        float totalScore = mhcResultScorePass > 0 ? mhcResultScore / mhcResultScorePass : mhcResultScore;

        OALog.d("mhcResultScore", "mhcResultScore totalScore:"+mhcResultScore);
        OALog.d("mhcResultScore", "mhcResultScore maxScore:"+mhcResultScorePass);
        OALog.d("mhcResultScore", "mhcResultScore :"+totalScore);
        return new MhcResultModel(mhcResultScore, mhcResultScorePass, totalScore);
    }

    /**
     * Needs at least one character, since substring(0, 1) is taken. "hello" becomes "Hello", and
     * the rest of the string keeps its case.
     */
    public static String capitalize(String line) {
        return line.substring(0, 1).toUpperCase() + line.substring(1);
    }

    /**
     * The repository comes from the singleton getInstance, built over the database tied to the
     * application context.
     */
    public static MhcDataRepository getMhcTestRepository(Context context) {
        return MhcDataRepository.getInstance(MhcUtils.getDatabase(context));
    }

    /**
     * Checks whether the device declares the Wi-Fi feature at all, not whether Wi-Fi is on. The
     * result is logged and then returned unchanged.
     */
    public static boolean checkWifiHardware(@NonNull Context context) {
        OALog.sendTestLogs("Wifi", "START: Checking if the device has WiFi hardware.");
        boolean hasWifiFeature = context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_WIFI);
        String outputStatus = hasWifiFeature ? "AVAILABLE" : "NOT AVAILABLE";

        OALog.sendTestLogs("Wifi", "INFO: WiFi hardware availability: " + outputStatus);
        OALog.sendTestLogs("Wifi", "END: Completed WiFi hardware check with result: " + hasWifiFeature);

        return hasWifiFeature;
    }

    public static boolean checkBluetoothHardware(@NonNull Context context) {
        OALog.sendTestLogs("Bluetooth", "START: Checking if the device has Bluetooth hardware.");
        boolean hasBluetoothFeature = context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH);
        String outputStatus = hasBluetoothFeature ? "AVAILABLE" : "NOT AVAILABLE";

        OALog.sendTestLogs("Bluetooth", "INFO: Bluetooth hardware availability: " + outputStatus);
        OALog.sendTestLogs("Bluetooth", "END: Completed Bluetooth hardware check with result: " + hasBluetoothFeature);

        return hasBluetoothFeature;
    }

    /**
     * Returns a boxed Boolean that is never null. When there is no default adapter, as on a device
     * without Bluetooth, the result is false.
     */
    public static Boolean isBlueToothOn() {
        OALog.sendTestLogs("Bluetooth", "START: Checking if Bluetooth is enabled.");
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        if (mBluetoothAdapter != null) {
            boolean isEnabled = mBluetoothAdapter.isEnabled();
            String status = isEnabled ? "ENABLED" : "DISABLED";
            OALog.sendTestLogs("Bluetooth", "INFO: BluetoothAdapter instance retrieved successfully. Bluetooth enabled status: " + status);
            OALog.sendTestLogs("Bluetooth", "END: Completed Bluetooth enabled check with result: " + isEnabled);
            return isEnabled;
        } else {
            OALog.sendTestLogs("Bluetooth", "ERROR: BluetoothAdapter is NULL. Cannot determine Bluetooth status.");
            OALog.sendTestLogs("Bluetooth", "END: Completed Bluetooth enabled check with result: false");
            return false;
        }
    }

    /**
     * Looks only at the currently active network. A device joined to Wi-Fi whose active network is
     * another transport therefore reports false. A null manager, null active network or null
     * capabilities also give false.
     */
    public static boolean isConnectedToWiFiNetwork(Context context) {
        OALog.sendTestLogs("Wifi", "START: Checking if the device is connected to a WiFi network.");
        boolean isWiFiConnected = false;

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            OALog.sendTestLogs("Wifi", "INFO: ConnectivityManager instance retrieved successfully.");
            Network activeNetwork = connectivityManager.getActiveNetwork();
            OALog.sendTestLogs("Wifi", "INFO: Retrieved active network: " + (activeNetwork != null ? activeNetwork.toString() : "NULL"));

            if (activeNetwork != null) {
                NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(activeNetwork);

                // Check for Wi-Fi capabilities
                if (capabilities != null) {
                    isWiFiConnected = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
                }

                String status = isWiFiConnected ? "CONNECTED" : "NOT CONNECTED";
                OALog.sendTestLogs("Wifi", "INFO: Network capabilities retrieved. WiFi connection status: " + status);
                OALog.sendTestLogs("Wifi", "END: Completed WiFi network connection check with result: " + isWiFiConnected);

                return isWiFiConnected;
            } else {
                OALog.sendTestLogs("Wifi", "WARNING: Active network is NULL. Device is considered NOT CONNECTED to WiFi.");
            }
        } else {
            OALog.sendTestLogs("Wifi", "ERROR: ConnectivityManager instance is NULL. Cannot determine WiFi connection status.");
        }

        OALog.sendTestLogs("Wifi", "END: Completed WiFi network connection check with result: false");
        return false; // Default return if any condition fails
    }

    /**
     * Reports whether the Wi-Fi radio is switched on, which can be true while no network is
     * joined. Use isConnectedToWiFiNetwork to check for a connection.
     */
    public static boolean isMobileWifiEnabled(Context context) {
        OALog.sendTestLogs("Wifi", "START: Checking if mobile WiFi is enabled.");
        boolean wifiEnabled = false;

        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager != null) {
            wifiEnabled = wifiManager.isWifiEnabled();
            String status = wifiEnabled ? "ENABLED" : "DISABLED";
            OALog.sendTestLogs("Wifi", "INFO: WiFiManager instance retrieved successfully. WiFi enabled status: " + status);
        } else {
            OALog.sendTestLogs("Wifi", "ERROR: WifiManager instance is NULL. Cannot determine WiFi enabled status.");
        }

        OALog.sendTestLogs("Wifi", "END: Completed mobile WiFi enabled check with result: " + wifiEnabled);
        return wifiEnabled;
    }

    public static void disableBluetooth(Context context) {
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        // Turns the adapter off only when one exists and the BLUETOOTH_CONNECT permission is held;
        // otherwise it does nothing and reports nothing.
        if (mBluetoothAdapter != null
                && PermissionManager.getInstance().hasPermission(context, Manifest.permission.BLUETOOTH_CONNECT)) {
            mBluetoothAdapter.disable();
        }
    }

    /**
     * Queues one upload run of PostMhcDataWorkerService that waits for any connected network and
     * starts at least 100 ms later.
     */
    public static void executeMhcPostDataWorker() {
        Constraints.Builder builder1 = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED);
        OneTimeWorkRequest.Builder oneTimeWorkRequestBuilder = new OneTimeWorkRequest.Builder(PostMhcDataWorkerService.class);
        oneTimeWorkRequestBuilder.setConstraints(builder1.build()).addTag(PostMhcDataWorkerService.class.getName());
        oneTimeWorkRequestBuilder.setInitialDelay(100, TimeUnit.MILLISECONDS);

        // The unique work name is the worker's canonical class name. With REPLACE, a request still
        // pending under that name is dropped for this new one, so repeated calls leave at most one
        // queued run.
        WorkManager.getInstance()
                .beginUniqueWork(PostMhcDataWorkerService.class.getCanonicalName(),
                        ExistingWorkPolicy.REPLACE,
                        oneTimeWorkRequestBuilder.build())
                .enqueue();
    }

    /**
     * Returns the whole asset file as a UTF-8 string, or null if it cannot be opened or read; the
     * error is only logged.
     */
    public static String getAssetsJSON(Context context) {
        // Getting JSON from assets
        String questionTestsJson = null;
        try {
            InputStream is = context.getAssets().open("mhc_tests.json");
            // Getting the file Size
            int size = is.available();
            byte[] buffer = new byte[size];
            // storing the text
            is.read(buffer);
            is.close();
            questionTestsJson = new String(buffer, "UTF-8");
        } catch (IOException e) {
            OALog.printStackTrace(e);
        }
        return questionTestsJson;
    }

    /**
     * A null receiver with ACTION_BATTERY_CHANGED reads the sticky battery broadcast without
     * registering anything lasting.
     */
    public static int getBatteryPercentage(Context context) {
        Intent batteryIntent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

        int level = batteryIntent != null ? batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) : -1;
        int scale = batteryIntent != null ? batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1) : -1;

        // The level is divided by the scale and truncated, so level 45 with scale 100 gives 45,
        // and level 1 with scale 3 gives 33.
        return (int) ((level / (float) scale) * 100.0f);
    }

    /**
     * Opens the given camera, scans its supported picture sizes and returns the largest one's
     * pixel count divided by 1,024,000. A 4000 by 3000 size gives 12,000,000 / 1,024,000, about
     * 11.72. Any exception, for example from opening the camera, gives 0. A camera that lists no
     * sizes gives -1.
     */
    public static float getCameraResolutionInMp(int cameraId) {
        float resolutionInMp;
        try {
            Camera.getNumberOfCameras();
            Camera.getCameraInfo(cameraId, new Camera.CameraInfo());
            Camera camera = Camera.open(cameraId);
            Camera.Parameters parameters = camera.getParameters();
            resolutionInMp = -1;
            long maxPixels = -1;
            // Pick the largest supported picture size
            for (int i = 0; i < parameters.getSupportedPictureSizes().size(); i++) {
                long pixels = parameters.getSupportedPictureSizes().get(i).width
                        * parameters.getSupportedPictureSizes().get(i).height;
                if (pixels > maxPixels) {
                    resolutionInMp = pixels / 1024000f;
                    maxPixels = pixels;
                }
            }
            camera.release();
        } catch (Exception e) {
            resolutionInMp = 0;
        }
        return resolutionInMp;
    }

    /**
     * Returns the telephony device id only when READ_PHONE_STATE is held according to
     * PermissionManager. Any exception leaves the empty string.
     */
    @SuppressLint("MissingPermission")
    public static String getDeviceId(@NonNull Context context) {
        String androidId = "";
        try {
            if (PermissionManager.getInstance().hasPermission(context, Manifest.permission.READ_PHONE_STATE)) {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                androidId = telephonyManager.getDeviceId();
            }
        } catch (Exception e) {
            // Not available; an empty id is returned
        }
        return androidId;
    }

    /**
     * Same lookup as getDeviceId, but the permission is checked with ContextCompat instead of
     * PermissionManager.
     */
    public static String getDeviceImei(Context context) {
        String androidId = "";
        try {
            if (ContextCompat.checkSelfPermission(context,
                    Manifest.permission.READ_PHONE_STATE)
                    == PackageManager.PERMISSION_GRANTED) {

                final TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(
                        Context.TELEPHONY_SERVICE);
                String device_id = telephonyManager.getDeviceId();
                androidId = device_id;
            }
        } catch (Exception e) {
            // Not available; an empty id is returned
        }
        return androidId;
    }

    public static String getDeviceAndroidOsVersion() {
        // Prefixes the release string with "v", so release "14" becomes "v14".
        return "v" + Build.VERSION.RELEASE;
    }

    /**
     * Whole 24-hour spans from d1 to d2, truncated, plus one, so the count includes both ends. The
     * same instant gives 1, and 48 hours apart gives 3.
     */
    public static int getDifferenceDays(Date d1, Date d2) {
        int daysCount = (int) ((d2.getTime() - d1.getTime()) / (24 * 60 * 60 * 1000)) + 1;
        return daysCount;
    }

    /**
     * Joins the items with a bare comma and no spaces: ["a", "b"] gives "a,b", and an empty list
     * gives an empty builder.
     */
    public static StringBuilder convertUsingStringBuilder(List<String> listString) {
        StringBuilder sb = new StringBuilder();
        for (String s : listString) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append(s);
        }
        return sb;
    }

    /**
     * Puts the first letter of each space-separated word in upper case and the rest in lower case,
     * so "hELLO wORLD" becomes "Hello World". Only ASCII A to Z and a to z are changed, and only a
     * space counts as a word break.
     */
    public static String convertWordsFirstLatterToUpper(String str) {
        char[] chars = str.toCharArray();
        for (int i = 0; i < str.length(); i++) {
            // First letter of a word goes upper case, every other letter lower case
            if ((i == 0 && chars[i] != ' ') || (chars[i] != ' ' && chars[i - 1] == ' ')) {
                if (chars[i] >= 'a' && chars[i] <= 'z') {
                    chars[i] = (char) (chars[i] - 'a' + 'A');
                }
            } else if (chars[i] >= 'A' && chars[i] <= 'Z') {
                chars[i] = (char) (chars[i] + 'a' - 'A');
            }
        }
        return new String(chars);
    }

    /**
     * Returns "height by width" in pixels, for example "2400 by 1080". Real metrics include system
     * bars. If they fail or report zero for both sides, the system resources' display metrics are
     * used instead.
     */
    public static String getDeviceWidthHeight(@NonNull Activity activity) {
        String output = "";
        int deviceWidth = 0, deviceHeight = 0;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        Display display = activity.getWindowManager().getDefaultDisplay();
        try {
            display.getRealMetrics(displayMetrics);
            deviceWidth = displayMetrics.widthPixels;
            deviceHeight = displayMetrics.heightPixels;
        } catch (Exception e1) {
            // Falls back to the system display metrics below
        }
        if (deviceHeight == 0 && deviceWidth == 0) {
            deviceWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
            deviceHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
        }
        output = deviceHeight + " by " + deviceWidth;
        return output;
    }

    /**
     * Scales by densityDpi over the 160 dpi baseline and truncates. For example, 16 dp at 480 dpi
     * gives 48 px.
     */
    public static int convertDpToPixel(float dp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        int px = (int) (dp * (metrics.densityDpi / 160f));
        return px;
    }

    /**
     * @return diagonal screen size in inches, followed by a double quote
     */
    public static String getDisplaySizeInInch(@NonNull Activity activityContext) {
        // Uses the separate x and y physical dpi. Example: 1080 by 2400 px at 400 dpi on both axes
        // gives 2.7 and 6.0 inches, a diagonal of about 6.58, formatted as 6.6 with a double quote
        // appended.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activityContext.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        float yInches = displayMetrics.heightPixels / displayMetrics.ydpi;
        float xInches = displayMetrics.widthPixels / displayMetrics.xdpi;
        double diagonalInches = Math.sqrt(Math.pow(xInches, 2) + Math.pow(yInches, 2));
        DecimalFormat df = new DecimalFormat("##.0");
        String finalScreenDimensionInInches = df.format(diagonalInches) + '"';
        return finalScreenDimensionInInches;
    }

    /**
     * On API 33 (TIRAMISU) and above, the media image read permission is returned in place of the
     * write-external-storage permission.
     */
    public static String getStoragePermission() {
        String strPermission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            strPermission = "android.permission.READ_MEDIA_IMAGES";
        }
        return strPermission;
    }

    /**
     * Groups telephony network type constants into generation labels. Only the value 13 yields
     * "4G", and any value not listed yields "Unknown".
     */
    public static String getNetworkType(int networkType) {
        String result = "";
        switch (networkType) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                result = "2G";
                break;
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
                result = "3G";
                break;
            case 13:
                result = "4G";
                break;
            default:
                result = "Unknown";
        }
        return result;
    }

    /**
     * Elapsed milliseconds become seconds, and fileSize is divided by them, so the speed is in
     * fileSize's own unit per second. The file argument is only logged, in KB. Equal start and end
     * times make diff 0, and the double division then gives Infinity or NaN instead of throwing.
     */
    public static double getSpeed(long _startTime, long _endTime, double fileSize, File file) {
        OALog.e("timeStamp before  ", _startTime + "");
        OALog.e("timeStamp after ", _endTime + "");
        OALog.e("Read file Size ", getFileSize(file) + "");

        double diff = (double) (_endTime - _startTime) / 1000.0;
        OALog.e("time in seconds ", diff + "");
        double speed = fileSize / diff;
        OALog.e("speed ", speed + "");
        return speed;
    }

    public static double getFileSize(File input) {
        // Converts the byte length to kilobytes with 1024 per KB, so 2048 bytes gives 2.0.
        return input.length() / 1024.0;
    }

    /**
     * Records an analytics "MHC Share" event with Location set to MHC before opening the system
     * chooser with a plain-text subject and body from resources.
     */
    public static void shareWithFriends(Context activityContext) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("Location", "MHC");

        AnalyticsManager.getInstance()
                .trackEvent("MHC Share",
                        properties, EventTracker.WEB_ENGAGE);

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        String shareBody = activityContext.getResources().getString(com.galdedex.mhc.R.string.mhc_share_body);
        String shareSubject = activityContext.getResources().getString(com.galdedex.mhc.R.string.share_subject);
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, shareSubject);
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        activityContext.startActivity(Intent.createChooser(sendIntent, "Share via"));
    }

    /**
     * Adds an English ordinal suffix to the day of the month, followed by the short month name.
     * Days 11 to 18 always take "th". Otherwise the last digit decides, so 1, 22 and 23 give 1st,
     * 22nd and 23rd, and 19 falls through to "th".
     */
    public static String getFormattedDate(Date date) {
        String dueDateSuffix = "";
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        if (day > 10 && day < 19)
            dueDateSuffix = new SimpleDateFormat("d'th' MMM").format(date);
        else {
            switch (day % 10) {
                case 1:
                    dueDateSuffix= new SimpleDateFormat("d'st' MMM").format(date);
                    break;
                case 2:
                    dueDateSuffix= new SimpleDateFormat("d'nd' MMM").format(date);
                    break;
                case 3:
                    dueDateSuffix= new SimpleDateFormat("d'rd' MMM").format(date);
                    break;
                default:
                    dueDateSuffix= new SimpleDateFormat("d'th' MMM").format(date);
            }
        }

        return dueDateSuffix;
    }

    /**
     * Reads only the first line of /proc/meminfo and keeps the last run of digits on it, a value
     * in kilobytes. An empty match leaves the empty string, and an IOException is logged and also
     * returns it.
     */
    public static String getTotalMemorySize() {
        DecimalFormat df = new DecimalFormat("#.##");
        String strRamSize = "";
        try (RandomAccessFile reader = new RandomAccessFile("/proc/meminfo", "r")) {
            String load = reader.readLine();

            Pattern p = Pattern.compile("(\\d+)");
            Matcher m = p.matcher(load);
            String value = "";
            while (m.find()) {
                value = m.group(1);
            }
            if (!TextUtils.isEmpty(value)) {
                double result = Double.parseDouble(value);
                // Picks the largest unit whose value exceeds 1 and rounds it to a whole number.
                // Example: 5,860,000 kB gives about 5.59 GB, shown as "6 GB".
                double mb = (result / 1024.0);
                double gb = (result / 1048576.0);
                double tb = (result / 1073741824.0);
                if (tb > 1) {
                    result = tb;
                    strRamSize = df.format(Math.round(result)).concat(" TB");
                } else if (gb > 1) {
                    result = gb;
                    strRamSize = df.format(Math.round(result)).concat(" GB");
                } else if (mb > 1) {
                    result = mb;
                    strRamSize = df.format(Math.round(result)).concat(" MB");
                } else {
                    strRamSize = df.format(Math.round(result)).concat(" KB");
                }
            }
        } catch (IOException e) {
            OALog.printStackTrace(e);
        }
        return strRamSize;
    }

    /**
     * Returns a three-slot array of width in px, height in px and diagonal inches. Unlike
     * getDisplaySizeInInch, it divides both sides by densityDpi, not by xdpi and ydpi. The inches
     * text uses String.format with the default locale, so the decimal separator follows the device
     * language.
     */
    public static String[] getScreenDimension(@NonNull Activity context) {
        String[] arrScreenMeasurements = new String[3];
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);

        int width = dm.widthPixels;
        int height = dm.heightPixels;
        int dens = dm.densityDpi;
        double wi = (double) width / (double) dens;
        double hi = (double) height / (double) dens;
        double x = Math.pow(wi, 2);
        double y = Math.pow(hi, 2);

        double screenInches = Math.sqrt(x + y);
        arrScreenMeasurements[0] = String.valueOf(width) + " px";
        arrScreenMeasurements[1] = String.valueOf(height) + " px";
        arrScreenMeasurements[2] = String.format("%.2f", screenInches) + " inches";

        return arrScreenMeasurements;
    }

    public static void showToast(Context context, String message, int duration) {
        Toast.makeText(context, message, duration).show();
    }

    public static void showToast(Context context, String message) {
        showToast(context, message, Toast.LENGTH_LONG);
    }

    /**
     * Picks the unit from the base-1024 logarithm, truncated. For 1536 bytes that is 1, giving 1.5
     * and "1.5 KB". Sizes of 0 or less return the bare string "0" with no unit.
     */
    public static String getFileSize(long size) {
        if (size <= 0) return "0";
        final String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    /**
     * Total capacity of the data partition is the block size times the block count, formatted
     * through getFileSize.
     */
    public static String getTotalInternalMemorySize() {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long totalBlocks = stat.getBlockCount();
        return getFileSize(totalBlocks * blockSize);
    }

    /**
     * Builds a new map on each call from fixed integer codes to a localized explanation message
     * and the Android permission it concerns.
     */
    public static HashMap<Integer, MhcPermissionModel> prepareMhcPermissionMap(Context context){
        HashMap<Integer, MhcPermissionModel> mapPermissions = new HashMap<>();
        mapPermissions.put(101, new MhcPermissionModel(context.getResources().getString(R.string.settings_alert_msg_mhc_camera), Manifest.permission.CAMERA));
        mapPermissions.put(102, new MhcPermissionModel(context.getResources().getString(R.string.settings_alert_msg_mhc_speaker), Manifest.permission.RECORD_AUDIO));
        mapPermissions.put(103, new MhcPermissionModel(context.getResources().getString(R.string.settings_alert_msg_mhc_gps), Manifest.permission.ACCESS_FINE_LOCATION));
        mapPermissions.put(107, new MhcPermissionModel(context.getResources().getString(R.string.settings_alert_msg_mhc_storage), Manifest.permission.WRITE_EXTERNAL_STORAGE));
        mapPermissions.put(108, new MhcPermissionModel(context.getResources().getString(R.string.settings_alert_msg_mhc_antenna), Manifest.permission.READ_PHONE_STATE));
        mapPermissions.put(107, new MhcPermissionModel(context.getResources().getString(R.string.settings_alert_msg_mhc_bluetooth), Manifest.permission.BLUETOOTH_CONNECT));
        return mapPermissions;
    }

    /**
     * Each key equals the first constructor argument of its entry, so a test id can be looked up
     * to get its paired code strings. A new map is built on every call, so changes made by one
     * caller are not seen by others.
     */
    public static HashMap<Integer, ServerTestMappingModel> mapServerTestIds(){
        //<Mhc test id, server id>
        HashMap<Integer, ServerTestMappingModel> mapServerIds = new HashMap<>();
        mapServerIds.put(1001, new ServerTestMappingModel(1001, "Q_MULTITOUCH", "multitouch"));
        mapServerIds.put(1011, new ServerTestMappingModel(1011, "Q_FRONTCAMERA", "frontCamera"));
        mapServerIds.put(1012, new ServerTestMappingModel(1012, "Q_BACKCAMERA", "backCamera"));
        mapServerIds.put(1013, new ServerTestMappingModel(1013, "Q_FLASH", "flash"));
        mapServerIds.put(1014, new ServerTestMappingModel(1014, "Q_AUTOFOCUS", "autoFocus"));
        mapServerIds.put(1021, new ServerTestMappingModel(1021, "Q_MIC", "mic"));
        mapServerIds.put(1022, new ServerTestMappingModel(1022, "Q_SPEAKER", "speaker"));
        mapServerIds.put(1023, new ServerTestMappingModel(1023, "Q_VIBRATION", "vibration"));
        mapServerIds.put(1031, new ServerTestMappingModel(1031, "Q_GPS", "gps"));
        mapServerIds.put(1032, new ServerTestMappingModel(1032, "Q_NFC", "nfc"));
        mapServerIds.put(1041, new ServerTestMappingModel(1041, "Q_VOLUMEUPBUTTON", "volumeUpButton"));
        mapServerIds.put(1042, new ServerTestMappingModel(1042, "Q_VOLUMEDOWNBUTTON", "volumeDownButton"));
        mapServerIds.put(1043, new ServerTestMappingModel(1043, "Q_BACK", "back"));
        mapServerIds.put(1051, new ServerTestMappingModel(1051, "Q_ACCELEROMETER", "accelerometer"));
        mapServerIds.put(1052, new ServerTestMappingModel(1052, "Q_MAGNETOMETER", "magnetometer"));
        mapServerIds.put(1053, new ServerTestMappingModel(1053, "Q_PROXIMITY", "proximity"));
        mapServerIds.put(1054, new ServerTestMappingModel(1054, "Q_GYROSCOPE", "gyroscope"));
        mapServerIds.put(1055, new ServerTestMappingModel(1055, "Q_FINGERPRINT", "fingerprint"));
        mapServerIds.put(1061, new ServerTestMappingModel(1061, "Q_HEADPHONEJACK", "headphoneJack"));
        mapServerIds.put(1062, new ServerTestMappingModel(1062, "Q_CHARGINGPORT", "chargingPort"));
        mapServerIds.put(1071, new ServerTestMappingModel(1071, "Q_WIFI", "wifi"));
        mapServerIds.put(1072, new ServerTestMappingModel(1072, "Q_BLUETOOTH", "bluetooth"));
        mapServerIds.put(1073, new ServerTestMappingModel(1073, "Q_ANTENNA", "antenna"));
        mapServerIds.put(1074, new ServerTestMappingModel(1074, "Q_RAM", "ram"));
        mapServerIds.put(1075, new ServerTestMappingModel(1075, "Q_BATTERY", "battery"));
        mapServerIds.put(1076, new ServerTestMappingModel(1076, "Q_STORAGE", "storage"));
        return mapServerIds;
    }
}
