/*
 * Caches session details, the APK version, a bridge Callback, a deeplink and a pending flag in one
 * lazily created instance, held only in memory. saveSessionData fills the session fields from
 * JSON, and clearDataOnLogout empties the login fields again.
 */
package com.galdedex.assistmanager.managers;

import com.facebook.react.bridge.Callback;

import org.json.JSONObject;

public class AppCacheManager {

    private static AppCacheManager instance;
    private String environment;
    private String mobileNumber;
    private String customerId;
    private String token;
    private String apkVersion;
    private Callback callback;
    private String deeplink;
    private boolean pendingInternalDL = false;

    public static AppCacheManager getInstance() {

        if (instance == null) {
            instance = new AppCacheManager();
        }

        return instance;
    }

    /**
     * Only the three login fields are reset; environment, APK version, callback, deeplink and the
     * pending flag survive logout.
     */
    public void clearDataOnLogout(){
        mobileNumber = null;
        customerId = null;
        token = null;
    }

    public String getAPKVersion() {
        return apkVersion;
    }

    public Callback getCallback() {
        return callback;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public String getEnvironment() {
        return environment;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getToken() {
        return token;
    }

    public boolean isPendingInternalDL() {
        return pendingInternalDL;
    }

    /**
     * optString returns an empty string for an absent key, so missing fields become empty rather
     * than null. For example, {"token":"t"} leaves mobileNumber, customerId and environment empty.
     * The customer id is read from the key custId.
     */
    public void saveSessionData(JSONObject sessionData){
        mobileNumber = sessionData.optString("mobileNumber");
        customerId = sessionData.optString("custId");
        token = sessionData.optString("token");
        environment = sessionData.optString("environment");
    }

    public void setAPKVersion(String apkVersion) {
        this.apkVersion = apkVersion;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    public void setPendingInternalDL(boolean pendingInternalDL) {
        this.pendingInternalDL = pendingInternalDL;
    }
}
