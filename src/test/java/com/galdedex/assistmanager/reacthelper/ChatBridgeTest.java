/*
 * Exercises the ChatBridge module from OAPackage through the React bridge as JavaScript would call
 * it, with a real MainActivity run as the host. Each test calls start, which resets the AppsFlyer
 * shadow, launches MainActivity with the given intent and builds the module; tests that depend on
 * how the app was launched pass their own intent. Callback answers are turned into plain lists and
 * maps by ReactJsSide.plain and appended to answers in call order, one entry per invocation. Side
 * effects are checked through Android shadows: started intents, window flags, notifications,
 * component enabled states and AppCacheManager.
 */
package com.galdedex.assistmanager.reacthelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.view.WindowManager;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.soloader.SoLoader;
import com.galdedex.assistmanager.CommonConstants;
import com.galdedex.assistmanager.managers.AppCacheManager;
import com.galdedex.launcher.MainActivity;
import com.galdedex.newarchitecture.modules.OAPackage;
import com.galdedex.testsupport.MainActivityRun;
import com.galdedex.testsupport.ReactJsSide;
import com.galdedex.testsupport.ShadowAppsFlyer;
import com.galdedex.testsupport.ShadowNativeCollections;
import com.galdedex.testsupport.ShadowReadableNativeArray;
import com.galdedex.testsupport.ShadowReadableNativeMap;
import com.galdedex.testsupport.ShadowWritableNativeArray;
import com.galdedex.testsupport.ShadowWritableNativeMap;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * ChatBridge (OABridge) called as the JavaScript calls it, with MainActivity receiving what it
 * posts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowNativeCollections.ShadowNativeMap.class, ShadowNativeCollections.ShadowNativeArray.class,
        ShadowReadableNativeMap.class, ShadowWritableNativeMap.class,
        ShadowReadableNativeArray.class, ShadowWritableNativeArray.class, ShadowAppsFlyer.class})
public class ChatBridgeTest {

    private MainActivityRun run;
    private ReactJsSide js;
    private NativeModule chatBridge;
    private final List<Object> answers = new ArrayList<>();
    // Each entry holds the full argument array of one callback call as plain Java values, which is
    // why the assertions nest singletonList.
    private final Callback callback = args -> answers.add(ReactJsSide.plain(args));

    @BeforeClass
    public static void noNativeLoading() {
        SoLoader.setInTestMode();
    }

    // The AppsFlyer shadow is reset before the module exists, so attributedLinks holds only the
    // links from this test.
    private void start(Intent intent) throws Exception {
        ShadowAppsFlyer.reset();
        run = new MainActivityRun(intent);
        js = new ReactJsSide(run.activity);
        chatBridge = js.createModules(Collections.singletonList(new OAPackage())).get("ChatBridge");
    }

    private void start() throws Exception {
        start(new Intent());
    }

    // Both fields are checked for null because start may not have run or may have failed partway.
    @After
    public void tearDown() {
        if (js != null) {
            js.destroy();
        }
        if (run != null) {
            run.finish();
        }
    }

    private Application app() {
        return RuntimeEnvironment.getApplication();
    }

    // Sharing is expected to start a chooser that wraps the real share intent; this pops that
    // chooser and returns the inner intent.
    private Intent sharedIntent() {
        Intent chooser = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void nativeStorageGivesBackWhatWasSavedAndNothingForAnUnknownName() throws Exception {
        start();
        // saveDataToNative receives the callback but adds no answer, because the expected list
        // holds only the three get results.
        js.call(chatBridge, "saveDataToNative", "language", "en", callback);
        js.call(chatBridge, "saveToNativeStorage", "theme", "light");
        js.call(chatBridge, "getDataFromNative", "language", callback);
        js.call(chatBridge, "getToNativeStorage", "theme", callback);
        // An unknown name still calls back, with one null argument, rather than skipping the
        // callback.
        js.call(chatBridge, "getDataFromNative", "never_saved", callback);

        assertEquals(Arrays.asList(Collections.singletonList("en"), Collections.singletonList("light"),
                Collections.singletonList(null)), answers);
    }

    @Test
    public void applySecureFlagSetsAndClearsFlagSecure() throws Exception {
        start();
        // true sets FLAG_SECURE on the host activity's window, and false clears it again.
        js.call(chatBridge, "applySecureFlag", true);
        assertTrue(isSecure(run.activity));
        js.call(chatBridge, "applySecureFlag", false);
        assertFalse(isSecure(run.activity));
    }

    private static boolean isSecure(Activity activity) {
        // Only the FLAG_SECURE bit is tested, since other window flags may also be set.
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0;
    }

    @Test
    public void shareLinkSharesTheLinkAndWithoutOneTheApp() throws Exception {
        start();
        // A non-empty link is shared as EXTRA_TEXT.
        js.call(chatBridge, "shareLink", "https://links.example/plans/42");
        assertEquals("https://links.example/plans/42", sharedIntent().getStringExtra(Intent.EXTRA_TEXT));

        // An empty link falls back to sharing the app: the subject comes from share_app_subject
        // and the text names the app.
        js.call(chatBridge, "shareLink", "");
        Intent shared = sharedIntent();
        assertEquals(app().getString(com.galdedex.R.string.share_app_subject), shared.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).contains("GaldeDex"));
    }

    @Test
    public void handleActionOnNativeActsOnLauncherActionsAndAnswersEveryCallback() throws Exception {
        start();
        // The fields are sent in the shape JavaScript sends; custId and token end up in
        // AppCacheManager.
        JavaOnlyMap session = JavaOnlyMap.of("mobileNumber", "9800000001", "custId", "C77",
                "token", "t-1", "environment", "uat");
        js.call(chatBridge, "handleActionOnNative", "SAVE_ESSENTIAL_DATA", session, callback);
        assertEquals("C77", AppCacheManager.getInstance().getCustomerId());
        assertEquals("t-1", AppCacheManager.getInstance().getToken());

        // An empty map is enough for SECURE_SCREEN to set the flag.
        js.call(chatBridge, "handleActionOnNative", "SECURE_SCREEN", new JavaOnlyMap(), callback);
        assertTrue(isSecure(run.activity));

        // A null map is accepted here; the action restarts MainActivity with
        // FLAG_ACTIVITY_CLEAR_TOP, so activities above it are cleared.
        js.call(chatBridge, "handleActionOnNative", "ROOT_TO_TOP", null, callback);
        Intent toTop = shadowOf(app()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toTop.getComponent().getClassName());
        assertTrue((toTop.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        // The deep link is handed to AppsFlyer as an attributed link.
        js.call(chatBridge, "handleActionOnNative", "HANDLE_NATIVE_DEEPLINK", JavaOnlyMap.of("url", "galdedex://app/mobile/mhc"), callback);
        assertEquals(Collections.singletonList(URI.create("galdedex://app/mobile/mhc")), ShadowAppsFlyer.attributedLinks);

        // Any other action is membership tab data: it reaches MainActivity and is answered too.
        js.call(chatBridge, "handleActionOnNative", "MEMBERSHIP_DETAILS", JavaOnlyMap.of("plan", "gold"), callback);
        // Five actions, five answers: every action calls back, including the one the bridge does
        // not name.
        assertEquals(5, answers.size());
    }

    @Test
    public void openLinkHandsTheLinkToAppsFlyer() throws Exception {
        start();
        js.call(chatBridge, "openLink", "https://links.example/offers?id=9");
        assertEquals(Collections.singletonList(URI.create("https://links.example/offers?id=9")),
                ShadowAppsFlyer.attributedLinks);
    }

    @Test
    public void handleLogoutClearsTheSession() throws Exception {
        start();
        // The session is saved directly so that logout has a customer id and a token to clear.
        AppCacheManager.getInstance().saveSessionData(new org.json.JSONObject("{\"custId\":\"C1\",\"token\":\"t\"}"));
        js.call(chatBridge, "handleLogout");
        assertNull(AppCacheManager.getInstance().getCustomerId());
        assertNull(AppCacheManager.getInstance().getToken());
    }

    @Test
    public void selectUserEmailIdResolvesWithTheAccountThePickerGives() throws Exception {
        start();
        List<Object> resolved = new ArrayList<>();
        // resolve records the value, while reject records the string "rejected", so a rejection
        // would make the final assertion fail visibly.
        js.call(chatBridge, "selectUserEmailID", new PromiseImpl(args -> resolved.add(args[0]), args -> resolved.add("rejected")));

        // The account picker is started for a result with REQ_EMAIL_ID; receiveResult then replays
        // an OK result carrying the chosen account name, the way the picker returns it.
        ShadowActivity.IntentForResult picker = shadowOf(run.activity).getNextStartedActivityForResult();
        assertEquals(CommonConstants.REQ_EMAIL_ID, picker.requestCode);
        shadowOf(run.activity).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, "asha@mail.example"));
        assertEquals(Collections.singletonList("asha@mail.example"), resolved);
    }

    @Test
    public void showLocalNotificationPostsTheChatMessage() throws Exception {
        start();
        js.call(chatBridge, "showLocalNotification", "Support", "Your repair is booked");
        NotificationManager manager = (NotificationManager) app().getSystemService(Application.NOTIFICATION_SERVICE);
        // The first posted notification's title and text come straight from the two arguments.
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Support", shadowOf(notification).getContentTitle().toString());
        assertEquals("Your repair is booked", shadowOf(notification).getContentText().toString());
    }

    @Test
    public void getIconReportsTheLauncherAliasAndChangeIconSwitchesIt() throws Exception {
        // The alias component names are the MainActivity class name with the icon name appended,
        // which is how getIcon's answer and changeIcon's argument line up with components.
        PackageManager pm = app().getPackageManager();
        ComponentName defaultIcon = new ComponentName(app(), "com.galdedex.MainActivityapp_icon_default");
        ComponentName christmas = new ComponentName(app(), "com.galdedex.MainActivityapp_icon_christmas");
        // The package's launch intent is used instead of an empty intent because getIcon's answer
        // depends on the component the app was launched through.
        start(pm.getLaunchIntentForPackage(app().getPackageName()));
        js.call(chatBridge, "getIcon", callback);
        assertEquals(Collections.singletonList(Collections.singletonList("app_icon_default")), answers);

        // Switching enables the new alias and disables the default one, so only one launcher entry
        // stays active.
        js.call(chatBridge, "changeIcon", "app_icon_christmas");
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(christmas));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(defaultIcon));
    }

    @Test
    public void getInstalledUpiAppListListsTheAppsThatPayByUpi() throws Exception {
        start();
        // Registers two activities that accept VIEW intents with the upi scheme and the DEFAULT
        // category, the kind of query the bridge is expected to match.
        for (String pkg : new String[]{"in.pay.one", "in.pay.two"}) {
            ComponentName payActivity = new ComponentName(pkg, pkg + ".PayActivity");
            shadowOf(app().getPackageManager()).addActivityIfNotPresent(payActivity);
            IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            filter.addDataScheme("upi");
            shadowOf(app().getPackageManager()).addIntentFilterForActivity(payActivity, filter);
        }
        js.call(chatBridge, "getInstalledUPIAppList", callback);

        // The first callback's first argument is the list of app maps.
        List<?> apps = (List<?>) ((List<?>) answers.get(0)).get(0);
        assertEquals(2, apps.size());
        List<Object> packages = new ArrayList<>();
        for (Object app : apps) {
            // Each entry must have a name; packages are compared with containsAll, so no order is
            // assumed.
            assertNotNull(((Map<?, ?>) app).get("name"));
            packages.add(((Map<?, ?>) app).get("packageName"));
        }
        assertTrue(packages.containsAll(Arrays.asList("in.pay.one", "in.pay.two")));
    }

    /** changeIcon with no activity in the foreground leaves the launcher icons as they are. */
    @Test
    public void changeIconWithNoActivityInTheForegroundDoesNothing() throws Exception {
        PackageManager pm = app().getPackageManager();
        ComponentName christmas = new ComponentName(app(), "com.galdedex.MainActivityapp_icon_christmas");
        start();
        int before = pm.getComponentEnabledSetting(christmas);
        // onHostDestroy drops the current activity, and the next assertion confirms it is gone
        // before the call.
        js.context.onHostDestroy();
        assertNull(js.context.getCurrentActivity());

        js.call(chatBridge, "changeIcon", "app_icon_christmas");
        // The unchanged enabled state shows that changeIcon makes no change when no activity is in
        // the foreground.
        assertEquals(before, pm.getComponentEnabledSetting(christmas));
    }
}
