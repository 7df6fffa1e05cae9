/*
 * Stand-in for the React Native Firebase Crashlytics helper (npm @react-native-firebase/crashlytics),
 * which no registry here serves. It hands the exception on to the served firebase-crashlytics.
 */
package io.invertase.firebase.crashlytics;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class ReactNativeFirebaseCrashlyticsNativeHelper {

    public static void recordNativeException(Throwable throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }
}
