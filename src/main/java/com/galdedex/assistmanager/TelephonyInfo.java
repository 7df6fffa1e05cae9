/*
 * Builds one TelephonyInfo that holds an identifier for each of two SIM slots and ready flags for
 * each slot. getInstance first reads the ids through the public TelephonyManager API when
 * READ_PHONE_STATE is granted. It falls back to reflective per-slot calls when an id is empty or
 * both slots match, then probes SIM state reflectively, trying the "Gemini" names before the plain
 * ones. When a remote-config flag is on, sendDeviceDetails packs ids, phone number, root status,
 * device info and customer id into a map for the React side. It reads the instance, so it runs
 * only after those fields are set.
 */
package com.galdedex.assistmanager;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.facebook.react.bridge.WritableNativeMap;
import com.galdedex.assistmanager.firebase.manager.FireBaseManager;
import com.galdedex.assistmanager.managers.AppCacheManager;
import com.galdedex.assistmanager.reacthelper.ReactEventUtils;
import com.galdedex.assistmanager.utils.logutil.OALog;
import com.galdedex.mhc.mhcutils.RootUtil;

import java.lang.reflect.Method;

public final class TelephonyInfo {

    /**
     * Set on the first getInstance call; later calls return it unchanged, whatever context they
     * pass.
     */
    private static TelephonyInfo instance;

    /**
     * Hold the id read for each slot, via getDeviceId/getImei or the reflective fallback; null
     * when nothing could be read.
     */
    private String imsiSim1;
    private String imsiSim2;

    /**
     * sim1Ready starts from the default-slot getSimState, and sim2Ready starts false; both are
     * then overwritten by whichever reflective probe succeeds.
     */
    private boolean sim1Ready;
    private boolean sim2Ready;

    /**
     * Looks up a public method with this name taking one int on the runtime TelephonyManager class
     * and calls it with slotID. A null result returns null, and any other object returns its
     * toString. Any lookup, access or invoke failure becomes GeminiMethodNotFoundException, so
     * callers can try another name.
     */
    private static String invokeTelephonyString(Context ctx, String predictedMethodName, int slotID) throws GeminiMethodNotFoundException {
        String inumber = null;

        TelephonyManager telephony =
                (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);

        try {
            Class<?> telephonyClass;
            // Resolves the concrete runtime class, which may expose per-slot methods beyond those
            // declared on TelephonyManager.
            telephonyClass = Class.forName(telephony.getClass().getName());

            Method getSimID = telephonyClass.getMethod(predictedMethodName, int.class);

            Object ob_phone = getSimID.invoke(telephony, slotID);

            if (ob_phone != null) {
                inumber = ob_phone.toString();
            }
        } catch (Exception e) {
            OALog.printStackTrace(e);
            throw new GeminiMethodNotFoundException(predictedMethodName);
        }

        return inumber;
    }

    /**
     * Falls through to the second name only when the first throws. A Gemini method that exists but
     * returns null yields null without trying getDeviceId.
     */
    private static String getDeviceIdForSlot(Context ctx, int slotID) {
        // Vendor-specific "Gemini" dual-SIM method first, then the plain per-slot method
        try {
            return invokeTelephonyString(ctx, "getDeviceIdGemini", slotID);
        } catch (Exception e) {
            try {
                return invokeTelephonyString(ctx, "getDeviceId", slotID);
            } catch (GeminiMethodNotFoundException ex) {
                OALog.printStackTrace(ex);
                return null;
            }
        }
    }

    /**
     * Uses the same reflective call as invokeTelephonyString but parses the result as an int
     * state, returning true only for SIM_STATE_READY. A non-numeric result throws inside the try
     * and is reported as the checked exception too.
     */
    private static boolean invokeTelephonyIsSimReady(Context ctx, String predictedMethodName, int slotID) throws GeminiMethodNotFoundException {

        TelephonyManager telephony = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);

        boolean isReady = false;

        try {
            Class<?> telephonyClass;
            telephonyClass = Class.forName(telephony.getClass().getName());

            Method getSimStateGemini = telephonyClass.getMethod(predictedMethodName, int.class);
            Object ob_simeReady = getSimStateGemini.invoke(telephony, slotID);

            if (ob_simeReady != null) {
                int simState = Integer.parseInt(ob_simeReady.toString());
                isReady = (simState == TelephonyManager.SIM_STATE_READY);
            }

        } catch (Exception e) {
            OALog.printStackTrace(e);
            throw new GeminiMethodNotFoundException(predictedMethodName);
        }

        return isReady;
    }

    /**
     * Returns silently without READ_PHONE_STATE. Any exception inside, such as a SecurityException
     * from a telephony call, drops the whole report.
     */
    private static void sendDeviceDetails(Context context) {
        TelephonyManager telephonyManager = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));

        if(ContextCompat.checkSelfPermission(context, android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED){
            return;
        }

        try {
            String deviceId = telephonyManager.getDeviceId();
            String imei1 = "";
            String imei2 = "";
            String phoneCount = "";

            int version = android.os.Build.VERSION.SDK_INT;

            imei1 = telephonyManager.getDeviceId(0);//IMEI bymethod
            imei2 = telephonyManager.getDeviceId(1);//IMEI by method
            phoneCount = String.valueOf(telephonyManager.getPhoneCount());

            // On API 26 and above, the per-slot getImei values replace the getDeviceId ones.
            if (version >= Build.VERSION_CODES.O) {
                imei1 = telephonyManager.getImei(0);//IMEI by method
                imei2 = telephonyManager.getImei(1);//IMEI by method

            }
            WritableNativeMap map = new WritableNativeMap();
            map.putString("deviceid_default", deviceId);
            map.putString("phone_count", phoneCount);

            map.putString("imei_1", imei1);
            map.putString("imei_2", imei2);

            // The singleton is non-null here because only getInstance calls this, after creating
            // it.
            map.putString("imei_refl_1", instance.getImsiSIM1());
            map.putString("imei_refl_2", instance.getImsiSIM2());

            map.putString("device_rooted", "" + RootUtil.isDeviceRooted());
            map.putString("device_info", CommonUtils.getDeviceInfo());

            String mob_number = telephonyManager.getLine1Number();

            map.putString("mobile_number", mob_number);
            String cusId = AppCacheManager.getInstance().getCustomerId();
            map.putString("cus_id", cusId);

            ReactEventUtils.sendCustomerDeviceDetail(map);

        } catch (Exception e) {
        }
    }

    private TelephonyInfo() {
    }

    public static TelephonyInfo getInstance(Context context) {

        if (instance == null) {

            // Assigned before the probes, so a failure anywhere in the try still leaves a partly
            // filled instance that this and every later call returns.
            instance = new TelephonyInfo();

            try {
                TelephonyManager telephonyManager = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));

                if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    // This default id is overwritten right after by the slot-0 value, so it only
                    // survives if the per-slot calls are not reached.
                    instance.imsiSim1 = telephonyManager.getDeviceId();
                    instance.imsiSim2 = null;

                    int version = android.os.Build.VERSION.SDK_INT;

                    instance.imsiSim1 = telephonyManager.getDeviceId(0);//IMEI bymethod
                    instance.imsiSim2 = telephonyManager.getDeviceId(1);//IMEI by method

                    if (version >= Build.VERSION_CODES.O) {
                        instance.imsiSim1 = telephonyManager.getImei(0);//IMEI by method
                        instance.imsiSim2 = telephonyManager.getImei(1);//IMEI by method

                    }
                }

                // The reflective fallback also runs when the permission was missing, since the
                // fields are then still null.
                if (TextUtils.isEmpty(instance.imsiSim1)) {
                    instance.imsiSim1 = getDeviceIdForSlot(context,0);
                }

                if (TextUtils.isEmpty(instance.imsiSim2)) {
                    instance.imsiSim2 = getDeviceIdForSlot(context,1);
                } else {
                    // Matching ids for both slots (ignoring case) are treated as a single-slot
                    // read, so slot 1 is queried again reflectively.
                    if (false == TextUtils.isEmpty(instance.imsiSim1) &&
                            instance.imsiSim1.equalsIgnoreCase(instance.imsiSim2)) {
                        instance.imsiSim2 = getDeviceIdForSlot(context,1);
                    }
                }

                // An all-zero id for the second slot falls back to the first slot's id
                if (false == TextUtils.isEmpty(instance.imsiSim2) &&
                        instance.imsiSim2.matches("^[0]+$")) {
                    instance.imsiSim2 = instance.imsiSim1;
                }

                instance.sim1Ready = (telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY);
                instance.sim2Ready = false;

                try {
                    // If slot 0 succeeds but slot 1 throws, sim1Ready keeps the Gemini result
                    // unless the getSimState pair overwrites it. A failure midway there leaves the
                    // values from the last successful call.
                    instance.sim1Ready = invokeTelephonyIsSimReady(context,"getSimStateGemini", 0);
                    instance.sim2Ready = invokeTelephonyIsSimReady(context,"getSimStateGemini", 1);
                } catch (GeminiMethodNotFoundException ex) {
                    OALog.printStackTrace(ex);

                    try {
                        instance.sim1Ready = invokeTelephonyIsSimReady(context,"getSimState", 0);
                        instance.sim2Ready = invokeTelephonyIsSimReady(context,"getSimState", 1);
                    } catch (GeminiMethodNotFoundException ex2) {
                        OALog.printStackTrace(ex2);
                    }
                }

                // Device details are sent only when this flag is true, and only during the first
                // getInstance call.
                if (FireBaseManager.getInstance().getBooleanFromFirebaseRemoteConfig("oa_device_info")) {
                    sendDeviceDetails(context);
                }

            } catch (Exception ex) {

            }
        }

        return instance;
    }

    public String getImsiSIM1() {
        return imsiSim1;
    }

    public String getImsiSIM2() {
        return imsiSim2;
    }

    /**
     * Raised when a reflective call by the given name fails for any reason, not only when the
     * method is missing; the message carries the name.
     */
    private static class GeminiMethodNotFoundException extends Exception {

        private static final long serialVersionUID = -996812356902545308L;

        public GeminiMethodNotFoundException(String info) {
            super(info);
        }
    }
}
