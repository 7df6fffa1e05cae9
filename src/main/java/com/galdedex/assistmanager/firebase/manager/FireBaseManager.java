/*
 * Puts Firebase services behind static and singleton entry points. It reads remote-config values
 * for network timeout, retry count and retry delay with built-in fallbacks, and offers raw typed
 * remote-config reads. It reports non-fatal exceptions through the React Native Crashlytics helper
 * and fetches dynamic links. getFirebaseDynamicLink reads the link from the calling activity's
 * intent and routes the asynchronous result to a DynamicLinkListener through the two notify
 * helpers. No state is kept besides the lazily created instance.
 */
package com.galdedex.assistmanager.firebase.manager;

import android.app.Activity;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.galdedex.assistmanager.networkmanager.utils.FirebaseConstants;

import io.invertase.firebase.crashlytics.ReactNativeFirebaseCrashlyticsNativeHelper;

public class FireBaseManager {
    private static FireBaseManager instance;
    /**
     * Fallbacks used when remote config yields a value outside the accepted range.
     */
    public static final int DEFAULT_TIME_OUT = 10;
    public static final int DEFAULT_NUM_RETRIES = 2;
    public static final int DEFAULT_INITIAL_DELAY = 50;

    /**
     * The constructor is private, so this is the only way to get an instance.
     */
    public static FireBaseManager getInstance() {
        if (instance == null) {
            instance = new FireBaseManager();
        }

        return instance;
    }

    private FireBaseManager() { }

    public static long getTimeOut() {
        long retVal = FirebaseRemoteConfig.getInstance().getLong(FirebaseConstants.API_TIME_OUT);
        // Remote config returns 0 for a missing key, so zero or negative falls back to 10; the
        // retry and delay getters below keep zero.
        if (retVal <= 0) {
            retVal = DEFAULT_TIME_OUT;
        }
        return retVal;
    }

    public static long getNumOfRetries() {
        long retVal = FirebaseRemoteConfig.getInstance().getLong(FirebaseConstants.API_NUM_OF_RETRIES);
        // Zero is kept, so an unset key gives 0 retries rather than 2.
        if (retVal < 0) {
            retVal = DEFAULT_NUM_RETRIES;
        }
        return retVal;
    }

    public static long getRetryDelay() {
        long retVal = FirebaseRemoteConfig.getInstance().getLong(FirebaseConstants.API_RETRY_DELAY);
        // Only negative values fall back to 50; an unset key gives 0.
        if (retVal < 0) {
            retVal = DEFAULT_INITIAL_DELAY;
        }
        return retVal;
    }

    // Non-Fatal exception recording for Firebase Crashlytics
    public static void recordException(Throwable throwable) {
        // Records the throwable as a non-fatal report without rethrowing it.
        ReactNativeFirebaseCrashlyticsNativeHelper.recordNativeException(throwable);
    }

    public void getFirebaseDynamicLink(Activity callingActivity, @NonNull DynamicLinkListener dynamicLinkListener) {

        // The success listener is tied to the activity and is removed in its onStop; the failure
        // listener is not tied to it.
        FirebaseDynamicLinks.getInstance().getDynamicLink(callingActivity.getIntent())
                .addOnSuccessListener(callingActivity,
                        pendingDynamicLinkData -> notifyDynamicLinkSuccess(dynamicLinkListener, pendingDynamicLinkData))
                .addOnFailureListener(
                        e -> notifyDynamicLinkFailure(dynamicLinkListener, e));
    }

    private static void notifyDynamicLinkSuccess(DynamicLinkListener dynamicLinkListener, PendingDynamicLinkData pendingDynamicLinkData) {
        // A null result means the intent carried no dynamic link, and then the listener is never
        // called; a result without a Uri reports "".
        if (pendingDynamicLinkData != null) {
            String strDeepLink = "";
            Uri deepLink = pendingDynamicLinkData.getLink();
            if (deepLink != null) {
                strDeepLink = deepLink.toString();
            }

            if (dynamicLinkListener != null)
                dynamicLinkListener.onSuccess(strDeepLink);
        }
    }

    private static void notifyDynamicLinkFailure(DynamicLinkListener dynamicLinkListener, Exception e) {
        if (dynamicLinkListener != null)
            dynamicLinkListener.onFailure(e);
    }

    /**
     * These return remote-config values directly, with Firebase's static defaults (false, empty
     * string, 0) for absent keys.
     */
    public boolean getBooleanFromFirebaseRemoteConfig(String strKey) {
        return FirebaseRemoteConfig.getInstance().getBoolean(strKey);
    }

    public String getStringFromFirebaseRemoteConfig(String strKey) {
        return FirebaseRemoteConfig.getInstance().getString(strKey);
    }

    public long getLongFromFirebaseRemoteConfig(String strKey) {
        return FirebaseRemoteConfig.getInstance().getLong(strKey);
    }



    // Dynamic links listener interface
    public interface DynamicLinkListener {
        /**
         * Receives the deep link as a string, possibly empty.
         */
        void onSuccess(String strDeepLinkUrl);
        void onFailure(Exception e);
    }
}
