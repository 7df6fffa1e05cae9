package com.galdedex.assistmanager.networkmanager.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.galdedex.assistmanager.utils.logutil.OALog;

import java.util.List;

/**
 * Class containing utility method for network
 */

public class ConnectivityUtils {

    /**
     * Return the active {@link NetworkInfo}, or null if the connectivity service is unavailable.
     *
     * @param context context to fetch network information
     * @return active network info or null
     */
    @Nullable
    public static NetworkInfo getActiveNetwork(Context context) {
        // getSystemService may return null. In that case this returns null, so callers must treat
        // a null result as both "no manager" and "no active network".
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return null;
        }
        return connectivityManager.getActiveNetworkInfo();
    }

    /**
     * Return {@link NetworkInfo}.
     *
     * @param context context to fetch network information
     * @return active network info
     */
    public static NetworkInfo getNetworkInfo(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo();
    }

    /**
     * Check if there is any connectivity
     *
     * @param context context to fetch network information
     * @return true if a network is connected
     */
    public static boolean isConnected(Context context) {
        NetworkInfo info = ConnectivityUtils.getNetworkInfo(context);
        // No active network, shown by null info, counts as disconnected.
        return (info != null && info.isConnected());
    }

    /**
     * Method to do boolean operation on network code for OK
     *
     * @param context context to fetch network information
     * @return true if network is working fine or else false
     */
    public static boolean isNetworkEnabled(@NonNull Context context) {
        NetworkInfo activeNetwork = getActiveNetwork(context);
        // True only when there is an active network that reports connected. A network that is
        // still connecting gives false.
        if (activeNetwork != null && activeNetwork.isConnected()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Method to check if device is in Airplane mode or not.
     *
     * @param context application Context.
     * @return true if airplane mode is on , false otherwise.
     */
    public static boolean isAirplaneModeOn(final Context context) {
        OALog.sendTestLogs("SIM", "START: Checking if Airplane Mode is enabled.");
        // The default of 0 makes a missing setting read as off. Any non-zero value counts as on.
        int airplaneMode = Settings.Global.getInt(
                context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0);
        boolean isAirplaneMode = (airplaneMode != 0);

        OALog.sendTestLogs("SIM", "INFO: Airplane Mode state retrieved: " + airplaneMode + " (0 = OFF, 1 = ON)");
        OALog.sendTestLogs("SIM", "RESULT: Airplane Mode is " + (isAirplaneMode ? "ON" : "OFF"));

        return isAirplaneMode;
    }

    /**
     * Method to check if the device's mobile cell network is working or not.
     *
     * @param context application context.
     * @return true if everything is fine(No airplane mode and registered to a sim) , false otherwise.
     */
    public static boolean isMobileCellNetworkWorking(final Context context) {
        OALog.sendTestLogs("SIM", "START: Checking if mobile cell network is working.");

        // Both checks always run, availability first. Each one writes its own logs even when the
        // first result already decides the answer.
        boolean isMobileCellNetworkAvailable = isMobileCellNetworkAvailable(context);
        OALog.sendTestLogs("SIM", "INFO: Mobile cell network availability check result: " + isMobileCellNetworkAvailable);

        boolean isAirplaneModeOn = isAirplaneModeOn(context);
        OALog.sendTestLogs("SIM", "INFO: Airplane mode status check result: " + (isAirplaneModeOn ? "ENABLED" : "DISABLED"));

        // Both conditions are required. Airplane mode on gives false whatever the SIM state.
        boolean isWorking = isMobileCellNetworkAvailable && !isAirplaneModeOn;

        OALog.sendTestLogs("SIM", "RESULT: Mobile cell network is " + (isWorking ? "WORKING" : "NOT WORKING"));
        OALog.sendTestLogs("SIM", "END: Completed mobile cell network working status check.");

        return isWorking;
    }


    /**
     * Method to check if a sim is present and active and connected to mobile network or not.
     *
     * @param context application Context
     * @return true if sim is connected with cell network, false otherwise.
     */
    public static boolean isMobileCellNetworkAvailable(final Context context) {
        OALog.sendTestLogs("SIM", "START: Checking mobile cell network availability.");
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager == null) {
            OALog.sendTestLogs("SIM", "ERROR: TelephonyManager is null. Cannot proceed with network check.");

            return false;
        }
        // getPhoneCount and getSimState(slot) need API 26. Older devices can only query the
        // default SIM.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // API 26 or higher
            int numSIMs = telephonyManager.getPhoneCount();
            OALog.sendTestLogs("SIM", "INFO: API >= 26 detected. Total SIM slots: " + numSIMs);
            // The first READY slot returns true. Operator names are only logged here, so a READY
            // SIM with an empty operator still counts. The pre-26 branch does not allow that.
            for (int i = 0; i < numSIMs; i++) {
                int simState = telephonyManager.getSimState(i);
                OALog.sendTestLogs("SIM", "INFO: Checking SIM slot " + i + " | State: " + simState + " (5 = READY)");

                if (simState == TelephonyManager.SIM_STATE_READY) {
                    String operatorName = telephonyManager.getNetworkOperatorName();
                    OALog.sendTestLogs("SIM", "INFO: SIM slot " + i + " | Operator: " + (operatorName != null && !operatorName.isEmpty() ? operatorName : "Unknown or Empty"));
                    String simOperatorName = telephonyManager.getSimOperatorName();
                    final String finalSimOperatorName = "INFO: SIM slot " + i + " | simOperatorName: "
                            + (simOperatorName != null && !simOperatorName.isEmpty() ? simOperatorName : "Unknown or Empty");
                    OALog.sendTestLogs("SIM", finalSimOperatorName);
                    return true;
                } else {
                    OALog.sendTestLogs("SIM", "WARNING: SIM slot " + i + " is not in READY state.");
                }
            }
            // Reached only when no slot is READY. The subscription-based result is returned
            // directly, so the final log below is skipped on this path.
            return recheckMobileNetwork(context);
        } else {
            // API < 26
            int simState = telephonyManager.getSimState();
            OALog.sendTestLogs("SIM", "INFO: API < 26 detected. Checking default SIM slot | State: " + simState + " (5 = READY)");

            if (simState == TelephonyManager.SIM_STATE_READY) {
                String operatorName = telephonyManager.getNetworkOperatorName();
                OALog.sendTestLogs("SIM", "INFO: Default SIM | Operator: " + (operatorName != null && !operatorName.isEmpty() ? operatorName : "Unknown or Empty"));
                // Below API 26, READY is not enough. The network operator name must also be
                // non-empty.
                if (operatorName != null && !operatorName.isEmpty()) {
                    OALog.sendTestLogs("SIM", "SUCCESS: Active network found on the default SIM slot.");
                    return true;
                } else {
                    OALog.sendTestLogs("SIM", "WARNING: Default SIM is READY but operator name is empty.");
                }
            } else {
                OALog.sendTestLogs("SIM", "WARNING: Default SIM is not in READY state.");
            }
        }

        // Only the pre-26 branch reaches this line.
        OALog.sendTestLogs("SIM", "RESULT: No active mobile network found.");
        return false;
    }


    /**
     * Method to recheck to the connected SIM slot with available cellular network
     *
     * @param context application context.
     * @return true if an active subscription has a ready SIM, false otherwise.
     */
    public static boolean recheckMobileNetwork(Context context) {
        // Below API 26 this always returns false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // API 26 or higher
            SubscriptionManager subscriptionManager = SubscriptionManager.from(context);
            OALog.sendTestLogs("SIM", "INFO: SubscriptionManager instance created.");

            // Check for permission before accessing SubscriptionManager
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                OALog.sendTestLogs("SIM", "ERROR: READ_PHONE_STATE permission is not granted. Requesting permission...");
                // Requesting is asynchronous. The answer goes to the Activity's permission
                // callback with request code 100, so this call returns false without running the
                // subscription query below.
                if (context instanceof Activity) {
                    // Permission is not granted, ask for it
                    ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.READ_PHONE_STATE}, 100);
                } else {
                    OALog.sendTestLogs("SIM", "ERROR: Context is not an Activity. Cannot request permissions.");
                }
                return false;
            }

            List<SubscriptionInfo> subscriptionInfoList = subscriptionManager.getActiveSubscriptionInfoList();
            if (subscriptionInfoList != null && !subscriptionInfoList.isEmpty()) {
                OALog.sendTestLogs("SIM", "INFO: Found " + subscriptionInfoList.size() + " active subscription(s).");
                for (SubscriptionInfo subscriptionInfo : subscriptionInfoList) {
                    int subscriptionId = subscriptionInfo.getSubscriptionId();
                    int slotIndex = subscriptionInfo.getSimSlotIndex();
                    OALog.sendTestLogs("SIM", "INFO: Processing subscriptionId " + subscriptionId + " on SIM slot " + slotIndex + ".");

                    // createForSubscriptionId binds the manager to this subscription, so the state
                    // and operator calls describe this SIM rather than the default one.
                    TelephonyManager subscriptionSpecificTelephonyManager = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).createForSubscriptionId(subscriptionId);

                    int simState = subscriptionSpecificTelephonyManager.getSimState();
                    OALog.sendTestLogs("SIM", "INFO: Checking SIM slot " + slotIndex + " | State: " + simState + " (5 = READY)");

                    // The first READY subscription wins. Operator names are logged only and do not
                    // affect the result.
                    if (simState == TelephonyManager.SIM_STATE_READY) {
                        String operatorName = subscriptionSpecificTelephonyManager.getNetworkOperatorName();
                        OALog.sendTestLogs("SIM", "SIM slot " + slotIndex + " Operator: " + (operatorName != null && !operatorName.isEmpty() ? operatorName : "Unknown or Empty"));
                        String simOperatorName = subscriptionSpecificTelephonyManager.getSimOperatorName();
                        OALog.sendTestLogs("SIM", "SIM slot " + slotIndex + " simOperatorName: " + (simOperatorName != null && !simOperatorName.isEmpty() ? simOperatorName : "Unknown or Empty"));

                        return true;
                    }
                    OALog.sendTestLogs("SIM", "WARNING: No active subscriptions found via SubscriptionManager.");
                }
            } else {
                OALog.sendTestLogs("SIM", "WARNING: No active subscription info found.");
            }
        }
        return false;
    }
}
