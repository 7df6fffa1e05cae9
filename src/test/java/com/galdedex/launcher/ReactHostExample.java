/*
 * Works as a runnable walk-through rather than an assertion test. It starts the app from its
 * launcher intent and builds native modules from the app's packages through ReactJsSide. It then
 * calls ChatBridge and InAppUpdate methods in sequence, printing each call with the events,
 * callbacks and promise results it causes. Some calls need the fake Android state to be set up
 * first, such as an installed UPI app or a pending Play update, and the account picker's result is
 * fed back by hand. The modules map is filled once and then shared by all call lookups.
 */
package com.galdedex.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.WindowManager;

import com.facebook.react.BaseReactPackage;
import com.facebook.react.PackageList;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.soloader.SoLoader;
import com.galdedex.application.MainApplication;
import com.galdedex.assistmanager.inappupdates.InAppUpdatePackage;
import com.galdedex.assistmanager.managers.AppCacheManager;
import com.galdedex.assistmanager.rnactivatevoucharwebview.CustomRNWebViewActVPackage;
import com.galdedex.newarchitecture.modules.OAPackage;
import com.galdedex.testsupport.MainActivityRun;
import com.galdedex.testsupport.ReactJsSide;
import com.galdedex.testsupport.ShadowAppUpdateManagerFactory;
import com.galdedex.testsupport.ShadowAppsFlyer;
import com.galdedex.testsupport.ShadowNativeCollections;
import com.galdedex.testsupport.ShadowReadableNativeArray;
import com.galdedex.testsupport.ShadowReadableNativeMap;
import com.galdedex.testsupport.ShadowWritableNativeArray;
import com.galdedex.testsupport.ShadowWritableNativeMap;
import com.google.android.play.core.install.model.AppUpdateType;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * The React Native host's part, run under Robolectric: the app starts (MainApplication, then
 * MainActivity from its launcher icon), a ReactApplicationContext is made for the current activity
 * with the message-queue threads React Native sets up, the app's packages give their native
 * modules, and the modules' methods are called as the JavaScript calls them. What comes back
 * (callbacks, promises, events) is printed. Run it with the README's example command; the test run
 * leaves it out. Google Play is the app-update library's FakeAppUpdateManager, AppsFlyer only
 * keeps the links it gets.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowNativeCollections.ShadowNativeMap.class, ShadowNativeCollections.ShadowNativeArray.class,
        ShadowReadableNativeMap.class, ShadowWritableNativeMap.class,
        ShadowReadableNativeArray.class, ShadowWritableNativeArray.class,
        ShadowAppUpdateManagerFactory.class, ShadowAppsFlyer.class})
public class ReactHostExample {

    // Records the events modules emit. call compares its event list before and after each method.
    private ReactJsSide js;
    // Module name to module, as returned by createModules. call looks modules up here.
    private Map<String, NativeModule> modules;

    @BeforeClass
    public static void soLoaderInTestMode() {
        SoLoader.setInTestMode();
    }

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Starts MainActivity with the same intent a launcher icon would send.
        MainActivityRun main = new MainActivityRun(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        Activity activity = main.activity;
        js = new ReactJsSide(activity);

        // The packages MainApplication's React Native host lists.
        List<ReactPackage> packages = new PackageList(((MainApplication) app).getReactNativeHost()).getPackages();
        // These three packages are added on top of the autolinked list.
        packages.add(new CustomRNWebViewActVPackage());
        packages.add(new InAppUpdatePackage());
        packages.add(new OAPackage());
        // React Native asks a BaseReactPackage (its own main package) for each module by name
        // when JavaScript first needs it; the others give all their modules at once.
        List<ReactPackage> usable = new ArrayList<>();
        for (ReactPackage reactPackage : packages) {
            // BaseReactPackage modules are built lazily by name, so createModules would get none
            // from them. They are only reported.
            if (reactPackage instanceof BaseReactPackage) {
                System.out.println(reactPackage.getClass().getSimpleName() + ": modules made by name on demand");
            } else {
                usable.add(reactPackage);
            }
        }
        modules = js.createModules(usable);
        System.out.println("Native modules: " + modules.keySet());

        // Saves the language and then reads it back, so getDataFromNative should report en.
        call("ChatBridge", "saveDataToNative", "language", "en", callback("saveDataToNative"));
        call("ChatBridge", "getDataFromNative", "language", callback("getDataFromNative"));
        call("ChatBridge", "getIcon", callback("getIcon"));
        // Switches FLAG_SECURE on. The next line reads the window flags to show whether it took
        // effect.
        call("ChatBridge", "applySecureFlag", true);
        System.out.println("  FLAG_SECURE on the activity: "
                + ((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0));
        // Stores session data from the map. The printed customer id shows whether C77 reached
        // AppCacheManager.
        call("ChatBridge", "handleActionOnNative", "SAVE_ESSENTIAL_DATA",
                JavaOnlyMap.of("mobileNumber", "9800000001", "custId", "C77", "token", "t-1", "environment", "uat"),
                callback("handleActionOnNative"));
        System.out.println("  session customer id: " + AppCacheManager.getInstance().getCustomerId());
        // The link should show up in ShadowAppsFlyer's recorded list printed next.
        call("ChatBridge", "openLink", "https://links.example/offers?id=9");
        System.out.println("  links handed to AppsFlyer: " + ShadowAppsFlyer.attributedLinks);

        // Must run before the UPI query, or the package manager has no app that handles upi links
        // to list.
        installUpiApp(app, "in.pay.one");
        call("ChatBridge", "getInstalledUPIAppList", callback("getInstalledUPIAppList"));

        call("ChatBridge", "showLocalNotification", "Support", "Your repair is booked");
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification notification : shadowOf(notifications).getAllNotifications()) {
            System.out.println("  notification: " + shadowOf(notification).getContentTitle() + " / "
                    + shadowOf(notification).getContentText());
        }

        // The two lambdas print whichever side of the promise the module settles.
        call("ChatBridge", "selectUserEmailID", new PromiseImpl(
                args -> System.out.println("  promise resolved: " + Arrays.toString(args)),
                args -> System.out.println("  promise rejected: " + Arrays.toString(args))));
        // The account picker answers with the account the user chose.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, "asha@mail.example"));

        call("ChatBridge", "splashVisited");

        // The fake Play manager now offers version code 829 as an immediate update, so checkUpdate
        // takes the immediate flow.
        ShadowAppUpdateManagerFactory.playStore(app).setUpdateAvailable(829, AppUpdateType.IMMEDIATE);
        call("InAppUpdate", "checkUpdate", callback("checkUpdate"));
        System.out.println("  Play's immediate update screen shown: "
                + ShadowAppUpdateManagerFactory.playStore(app).isImmediateFlowVisible());

        // React is destroyed before the activity finishes, in the reverse order of setup.
        js.destroy();
        main.finish();
    }

    /** Calls the method as the JavaScript would and prints the events it emitted. */
    private void call(String module, String method, Object... args) throws Exception {
        // Callbacks and promises are shown as placeholders. Other arguments are turned into plain
        // values before printing.
        List<Object> shown = new ArrayList<>();
        for (Object arg : args) {
            shown.add(arg instanceof Callback ? "<callback>" : arg instanceof Promise ? "<promise>" : ReactJsSide.plain(arg));
        }
        System.out.println(module + "." + method + shown);
        // Events recorded before the call are skipped, so only this method's events are printed.
        int seen = js.events.size();
        js.call(modules.get(module), method, args);
        for (ReactJsSide.Event event : js.events.subList(seen, js.events.size())) {
            System.out.println("  event: " + event);
        }
    }

    private static Callback callback(String method) {
        // Each callback prints its arguments, tagged with the method that received it.
        return args -> System.out.println("  " + method + " callback: " + ReactJsSide.plain(args));
    }

    private static void installUpiApp(Application app, String packageName) {
        // Registers an activity in the given package with a VIEW/DEFAULT filter for the upi
        // scheme, so queries for upi: intents resolve to it.
        ComponentName payActivity = new ComponentName(packageName, packageName + ".PayActivity");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(payActivity);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("upi");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(payActivity, filter);
    }
}
