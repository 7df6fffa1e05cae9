/*
 * Stand-in for the React Native Firebase Crashlytics helper (npm @react-native-firebase/crashlytics),
 * which no registry here serves. It hands the exception on to the served firebase-crashlytics when
 * the Crashlytics component is registered with the default FirebaseApp; this app's manifest does
 * not register it (its registrar needs firebase-sessions and Google's settings server).
 */
package io.invertase.firebase.crashlytics;

import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class ReactNativeFirebaseCrashlyticsNativeHelper {

    public static void recordNativeException(Throwable throwable) {
        FirebaseCrashlytics crashlytics = FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
        // Without the component the exception is silently dropped, where
        // FirebaseCrashlytics.getInstance() would throw.
        if (crashlytics != null) {
            crashlytics.recordException(throwable);
        }
    }
}
