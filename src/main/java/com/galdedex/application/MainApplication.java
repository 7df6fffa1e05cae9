/*
 * Boots the app and hosts React Native. onCreate prepares native loading and light mode,
 * initializes the SDKs and analytics, registers the lifecycle callbacks and the crash handler,
 * then requests the FCM token for WebEngage. The ReactNativeHost serves a Hermes,
 * CodePush-supplied bundle with the autolinked packages plus three app packages. Lifecycle
 * callbacks record the top activity and drive a two-second timer: a pause schedules
 * mAppInBackground to turn true, and a resume cancels it and sets the flag false.
 */
package com.galdedex.application;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Process;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDexApplication;

import com.facebook.react.PackageList;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactHost;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.ReactRootView;
import com.facebook.react.config.ReactFeatureFlags;
import com.facebook.react.defaults.DefaultReactHost;
import com.facebook.react.defaults.DefaultReactNativeHost;
import com.facebook.soloader.SoLoader;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.jaredrummler.android.device.DeviceName;
import com.microsoft.codepush.react.CodePush;
import com.galdedex.ResourceProvider;
import com.galdedex.assistmanager.CommonApplication;
import com.galdedex.assistmanager.analytics.AnalyticsManager;
import com.galdedex.assistmanager.appconfig.OAConfig;
import com.galdedex.assistmanager.helpers.GoogleAnalyticsHelper;
import com.galdedex.assistmanager.inappupdates.InAppUpdatePackage;
import com.galdedex.assistmanager.managers.AppCacheManager;
import com.galdedex.assistmanager.networkmanager.newarch.retrofit.AssistNetworkManager;
import com.galdedex.assistmanager.rnactivatevoucharwebview.CustomRNWebViewActVPackage;
import com.galdedex.assistmanager.sharedpref.GaldeDexPreferences;
import com.galdedex.assistmanager.utils.EncryptionUtil;
import com.galdedex.assistmanager.utils.logutil.OALog;
import com.galdedex.exception.ExceptionDialogActivity;
import com.galdedex.newarchitecture.modules.OAPackage;
import com.galdedex.webengageintegration.AppPushNotificationCallbacksImpl;
import com.galdedex.webengageintegration.InAppNotificationCallbacksImpl;
import com.webengage.WebengageBridge;
import com.webengage.sdk.android.WebEngage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MainApplication extends MultiDexApplication implements ReactApplication {

    private static MainApplication instance;
    /**
     * Becomes true two seconds after an activity pause unless a resume comes first.
     */
    public boolean mAppInBackground;
    /**
     * getLoadedViews returns this same list; nothing in this class adds to it or removes from it.
     */
    public ArrayList<ReactRootView> loadedViews = new ArrayList<>();
    /**
     * The last activity to resume; pausing or destroying that activity does not clear this field.
     */
    public Activity activityOnTop = null;
    private Timer timer;
    private TimerTask timerTask;


    private final ReactNativeHost reactNativeHost = new DefaultReactNativeHost(this) {
        @Override
        public boolean getUseDeveloperSupport() {
            // With developer support off, the JS bundle is loaded from getJSBundleFile rather than
            // from a development server.
            return false;
        }

        @Override
        protected List<ReactPackage> getPackages() {
            @SuppressWarnings("UnnecessaryLocalVariable")
            List<ReactPackage> packages = new PackageList(this).getPackages();

            packages.add(new CustomRNWebViewActVPackage());
            packages.add(new InAppUpdatePackage());
            packages.add(new OAPackage());
            return packages;
        }


        @Override
        protected Boolean isHermesEnabled() {
            return Boolean.TRUE;
        }

        @Override
        protected String getJSMainModuleName() {
            return "index";
        }

        @Override
        protected String getJSBundleFile() {
            // CodePush returns the path of an installed update bundle if there is one, otherwise
            // the bundle shipped in the APK.
            return CodePush.getJSBundleFile();
        }

        @Override
        protected boolean isNewArchEnabled() {
            return false;
        }
    };
    private final String tag = MainApplication.class.getSimpleName();

    public ArrayList<ReactRootView> getLoadedViews() {
        return loadedViews;
    }

    private void initAnalytics() {
        GoogleAnalyticsHelper.getInstance().init(this);
    }

    /**
     * Preferences are initialized first because the fresh-install check at the end of this method
     * reads them.
     */
    private void initSdks() {
        GaldeDexPreferences.init(this);
        new OAConfig();
        AssistNetworkManager.init(this);
        AnalyticsManager.getInstance().init(this.getApplicationContext());
        // Version and application ID are literals here, so they must stay in step with the APK
        // version set below and the version in the install event.
        CommonApplication.getIntance().init("15.24", "com.galdedex");
        WebEngage.registerPushNotificationCallback(new AppPushNotificationCallbacksImpl());
        WebEngage.registerInAppNotificationCallback(new InAppNotificationCallbacksImpl());
        AppCacheManager.getInstance().setAPKVersion("15.24");

        MainApplication.setInstance(this);
        try {
            // A keystore load failure is only logged, and startup continues.
            EncryptionUtil.loadKeyStore(new File(getFilesDir(), ".assist_keystore"));
        } catch (Exception e) {
            OALog.printStackTrace(e);
        }

        try {
            OALog.i("MainApplication", "GaldeDexPreferences.getInstance() ::"+GaldeDexPreferences.getInstance().getBoolean("isFreshAppInstalled", true));
            // Runs on a first launch (key absent) or while the flag is still true: the flag is set
            // false first, then one install event is logged. Example: the label becomes
            // AppVersionInstall_15.24_828.
            if (!GaldeDexPreferences.getInstance().checkKeyExist("isFreshAppInstalled")
             || GaldeDexPreferences.getInstance().getBoolean("isFreshAppInstalled", true)) {
                GaldeDexPreferences.getInstance().putBoolean("isFreshAppInstalled", false);
                String values = "15.24" + "_" + 828;
                GoogleAnalyticsHelper.getInstance().logEvent("start_water", "Water", "AppVersionInstall_" + values, "App New Install/Update", null);
            }
        } catch (Exception e) {
            OALog.printStackTrace(e);
            // If anything above throws, the flag goes back to true so the next launch tries the
            // event again.
            GaldeDexPreferences.getInstance().putBoolean("isFreshAppInstalled", true);
        }
    }

    /**
     * Null until onCreate reaches initSdks.
     */
    public static MainApplication getInstance() {
        return instance;
    }

    protected static void setInstance(MainApplication instance) {
        MainApplication.instance = instance;
    }

    @Override
    public ReactHost getReactHost() {
        // Built from reactNativeHost with the application context, so both hosts use the same
        // packages and bundle settings.
        return DefaultReactHost.getDefaultReactHost(getApplicationContext(), reactNativeHost);
    }

    @Override
    public ReactNativeHost getReactNativeHost() {
        return reactNativeHost;
    }

    @SuppressWarnings("FieldCanBeLocal")
    private ActivityLifecycleCallbacks lifecycleCallbacks = new ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            OALog.i("lifecycleOnCreated", activity.getClass().getSimpleName());

        }

        @Override
        public void onActivityStarted(Activity activity) {
            OALog.i("lifecycleOnStarted", activity.getClass().getSimpleName());

        }

        @Override
        public void onActivityResumed(Activity activity) {
            OALog.i("lifecycleOnResume", activity.getClass().getSimpleName());
            MainApplication.this.onActivityResumed();
            activityOnTop = activity;

        }

        @Override
        public void onActivityPaused(Activity activity) {
            OALog.i("lifecycleOnPaused", activity.getClass().getSimpleName());
            MainApplication.this.onActivityPaused();
        }

        @Override
        public void onActivityStopped(Activity activity) {
            OALog.i("lifecycleOnStoped", activity.getClass().getSimpleName());

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            OALog.i("lifecycleOnDestroyed", activity.getClass().getSimpleName());
        }
    };

    /**
     * Each pause starts a new Timer whose task sets the background flag after 2000 ms. Example: a
     * pause at t=0 and a resume at t=1500 cancel it, so the flag stays false; with no resume by
     * t=2000 the flag becomes true.
     */
    public void onActivityPaused() {
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                setAppInBackground(true);
            }
        };
        try {
            // schedule throws IllegalStateException for an already cancelled timer or task; both
            // are new here, and the exception is only logged.
            timer.schedule(timerTask, 2000);
        } catch (IllegalStateException e) {
            OALog.printStackTrace(e);
        }
    }

    /**
     * Cancelling the Timer as well as its task drops the pending flag change and ends the Timer's
     * background thread.
     */
    public void onActivityResumed() {
        if (timerTask != null) {
            timerTask.cancel();
        }
        if (timer != null) {
            timer.cancel();
        }
        setAppInBackground(false);
    }


    @Override
    public void onCreate() {
        super.onCreate();
        WebengageBridge.getInstance();
        //To Disable experimental new architecture in RN App and to use existing
        ReactFeatureFlags.useTurboModules = false;

        // Initialize SoLoader
        SoLoader.init(this, false);

        // Forces light mode; any failure is swallowed so startup goes on.
        try {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        } catch (Exception exp) {
            //ignore this
        }
        DeviceName.init(this );

        // The END log reports the milliseconds from here until the crash handler has been
        // registered.
        long startTime = System.currentTimeMillis();
        ResourceProvider.init(getApplicationContext());
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        OALog.i(this.tag, "onCreate() START " + startTime);
        initSdks();
        initAnalytics();
        registerActivityLifecycleCallbacks(lifecycleCallbacks);
        // Installed after SDK setup, so an exception thrown earlier in onCreate reaches whatever
        // handler was the default before.
        showCrashAlertOnUncaughtException();
        OALog.i(this.tag, "onCreate() END " + (System.currentTimeMillis() - startTime));
        // FirebaseInitProvider makes the default FirebaseApp before onCreate; where the host starts
        // no providers (Robolectric) it is made here. Otherwise this returns the existing app.
        FirebaseApp.initializeApp(this);
        // Fetches the current FCM token and passes it to WebEngage when the task completes; the
        // messaging service's onNewToken covers tokens issued later.
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(
                        task -> setWebEngageRegistrationId(task));
    }

    /**
     * A failed task is ignored, leaving WebEngage's registration ID unchanged.
     */
    private static void setWebEngageRegistrationId(Task<String> task) {

        if (!task.isSuccessful()) {
            return;
        }

        // Get new FCM registration token
        String registrationId = task.getResult();

        // Set registration id to webengage
        WebEngage.get().setRegistrationID(registrationId);
    }

    /**
     * An exception that nothing catches, on any thread, ends the app with the crash alert:
     * ExceptionDialogActivity starts on a task of its own (its button reloads the app) and this
     * process ends.
     */
    private void showCrashAlertOnUncaughtException() {
        // Replaces the process-wide default handler without keeping or calling the previous one.
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            OALog.printStackTrace(throwable);
            Intent intent = new Intent(getApplicationContext(), ExceptionDialogActivity.class);
            // NEW_TASK is needed to start an activity from a non-activity context, and CLEAR_TASK
            // empties that task before the dialog starts.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            // The process ends right after the start request has been handed to the system.
            Process.killProcess(Process.myPid());
        });
    }

    @Override
    public void onTerminate() {
        OALog.i(MainApplication.class.getSimpleName(), "onTerminate()");
        super.onTerminate();
    }


    /**
     * Called from the main thread on resume and from the Timer thread after a pause.
     */
    public void setAppInBackground(boolean appInBackground) {
        mAppInBackground = appInBackground;
    }
}
