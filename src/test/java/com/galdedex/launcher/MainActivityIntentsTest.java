/*
 * Drives MainActivity through the ways work reaches it from outside. Push and in-app notification
 * callbacks, launch intents and new intents all end up as React events or AppsFlyer links. Each
 * test first calls start, which builds the activity, a ReactJsSide bound to it and the ChatBridge
 * module. It then acts and reads the COMMON_EVENT messages the JS side recorded. tearDown undoes
 * start, so every test must call start exactly once.
 */
package com.galdedex.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.facebook.react.bridge.NativeModule;
import com.facebook.soloader.SoLoader;
import com.galdedex.newarchitecture.modules.OAPackage;
import com.galdedex.testsupport.MainActivityRun;
import com.galdedex.testsupport.ReactJsSide;
import com.galdedex.testsupport.ShadowAppsFlyer;
import com.galdedex.testsupport.ShadowNativeCollections;
import com.galdedex.testsupport.ShadowReadableNativeArray;
import com.galdedex.testsupport.ShadowReadableNativeMap;
import com.galdedex.testsupport.ShadowWritableNativeArray;
import com.galdedex.testsupport.ShadowWritableNativeMap;
import com.galdedex.webengageintegration.AppPushNotificationCallbacksImpl;
import com.galdedex.webengageintegration.InAppNotificationCallbacksImpl;
import com.webengage.sdk.android.actions.render.InAppNotificationData;
import com.webengage.sdk.android.actions.render.PushNotificationData;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.URI;
import java.util.Collections;
import java.util.Map;

/**
 * What reaches MainActivity from outside (push and in-app notifications, deep links) and goes on
 * from it to React and AppsFlyer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowNativeCollections.ShadowNativeMap.class, ShadowNativeCollections.ShadowNativeArray.class,
        ShadowReadableNativeMap.class, ShadowWritableNativeMap.class,
        ShadowReadableNativeArray.class, ShadowWritableNativeArray.class, ShadowAppsFlyer.class})
public class MainActivityIntentsTest {

    // The test clicks the one call-to-action here, whose id is cta1.
    private static final String PUSH = "{\"title\":\"Offer\",\"callToActions\":[{\"id\":\"cta1\",\"actionLink\":\"app://offers\"}]}";

    // Set by start and ended by tearDown. Each test gets a new activity run.
    private MainActivityRun run;
    private ReactJsSide js;
    private NativeModule chatBridge;

    @BeforeClass
    public static void noNativeLoading() {
        SoLoader.setInTestMode();
    }

    // ShadowAppsFlyer keeps links in static state, so it is reset before the activity can hand it
    // anything. The JS side needs the running activity, and ChatBridge needs the JS side, which
    // fixes the order of these steps.
    private void start(Intent intent) throws Exception {
        ShadowAppsFlyer.reset();
        run = new MainActivityRun(intent);
        js = new ReactJsSide(run.activity);
        // Of OAPackage's modules, only ChatBridge is kept. Tests call its methods as the
        // JavaScript would.
        chatBridge = js.createModules(Collections.singletonList(new OAPackage())).get("ChatBridge");
    }

    @After
    public void tearDown() {
        // Tears down React before the activity it was built on is finished.
        js.destroy();
        run.finish();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The data of the one COMMON_EVENT of that type React got. */
    private Map<?, ?> commonEvent(String type) {
        Map<?, ?> found = null;
        for (ReactJsSide.Event event : js.events) {
            // Every recorded event's data is cast to a Map, including events with other names, so
            // non-map data would throw here.
            Map<?, ?> payload = (Map<?, ?>) event.data;
            if (event.name.equals("COMMON_EVENT") && type.equals(payload.get("type"))) {
                // A second matching event fails the test. When none match, null is returned.
                assertNull("one " + type, found);
                found = (Map<?, ?>) payload.get("data");
            }
        }
        return found;
    }

    @Test
    public void aPushCallToActionOpensMainActivityWhichPassesTheNotificationToReact() throws Exception {
        start(new Intent());
        AppPushNotificationCallbacksImpl callbacks = new AppPushNotificationCallbacksImpl();

        // A plain click with no call-to-action returns false and starts no activity.
        assertFalse(callbacks.onPushNotificationClicked(app(), new PushNotificationData(new JSONObject("{\"title\":\"Plain\"}"))));
        assertNull(shadowOf(app()).getNextStartedActivity());

        // The action id cta1 matches the one in PUSH. The callback then returns true and opens
        // MainActivity.
        assertTrue(callbacks.onPushNotificationActionClicked(app(), new PushNotificationData(new JSONObject(PUSH)), "cta1"));
        Intent opened = shadowOf(app()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        // Hands the opened intent to the running activity as the system would for an activity
        // already on top.
        run.controller.newIntent(opened);

        Map<?, ?> push = commonEvent("handlePushNotification");
        assertEquals("click", push.get("flow"));
        // The notification travels as a JSON string under message_data. The title Offer comes from
        // PUSH.
        JSONObject payload = new JSONObject((String) push.get("notificationPayload"));
        assertEquals("Offer", payload.getJSONObject("message_data").getString("title"));
    }

    @Test
    public void aNotificationThatOpenedTheAppReachesReactWhenItsSplashIsVisited() throws Exception {
        // These two extras mark a launch that came from a notification.
        Intent fromNotification = new Intent(app(), MainActivity.class)
                .putExtra("fromNotification", true)
                .putExtra("notificationPayload", "{\"message_data\":" + PUSH + "}");
        start(fromNotification);
        // The push is held back while the splash has not yet been visited.
        assertNull(commonEvent("handlePushNotification"));

        js.call(chatBridge, "splashVisited");
        // The same notification now reaches React, with flow "open" rather than the "click" of a
        // clicked call-to-action.
        assertEquals("open", commonEvent("handlePushNotification").get("flow"));
    }

    @Test
    public void anInAppNotificationActionRoutesReactToItsDeepLink() throws Exception {
        start(new Intent());
        // Two actions. The clicked id act-1 differs in case from ACT-1, so the match below ignores
        // case and skips the first action.
        JSONObject inApp = new JSONObject("{\"actions\":[{\"actionEId\":\"other\",\"actionLink\":\"https://app.example/home\"},"
                + "{\"actionEId\":\"ACT-1\",\"actionLink\":\"https://app.example/home/offers\"}]}");

        assertTrue(new InAppNotificationCallbacksImpl().onInAppNotificationClicked(app(), new InAppNotificationData(inApp), "act-1"));

        Map<?, ?> route = commonEvent("route");
        // The route carries offers, taken from the matched action's link, not from the first
        // action's link. It is also marked as an internal link.
        assertEquals("offers", route.get("deeplink"));
        assertEquals(true, route.get("isInternalDL"));
    }

    @Test
    public void aDeepLinkInTheIntentGoesToAppsFlyerAndAnIntentWithoutOneIsOnlyLogged() throws Exception {
        // Only the launch intent carries a link. The new intent that follows has none, so it adds
        // nothing to the AppsFlyer list.
        start(new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/mobile/mhc?source=sms")));
        run.controller.newIntent(new Intent());

        assertEquals(Collections.singletonList(URI.create("https://app.example/mobile/mhc?source=sms")),
                ShadowAppsFlyer.attributedLinks);
    }
}
