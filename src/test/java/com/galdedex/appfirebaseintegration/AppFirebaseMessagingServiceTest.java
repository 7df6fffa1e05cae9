/*
 * Drives AppFirebaseMessagingService under Robolectric, with shadow classes for React Native's
 * native maps and arrays. The first test follows data messages from the background store to React
 * once MainActivity and the OAPackage modules are up, and it checks that WebEngage sees every data
 * message. The second test checks that a new token reaches WebEngage. The steps of the first test
 * must run in order, because the message stored while the app is in the background is the one
 * React later receives.
 */
package com.galdedex.appfirebaseintegration;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;

import com.facebook.soloader.SoLoader;
import com.galdedex.assistmanager.networkmanager.utils.SharedPreferenceUtils;
import com.galdedex.testsupport.MainActivityRun;
import com.galdedex.testsupport.ReactJsSide;
import com.galdedex.testsupport.ShadowNativeCollections;
import com.galdedex.testsupport.ShadowReadableNativeArray;
import com.galdedex.testsupport.ShadowReadableNativeMap;
import com.galdedex.testsupport.ShadowWritableNativeArray;
import com.galdedex.testsupport.ShadowWritableNativeMap;
import com.galdedex.newarchitecture.modules.OAPackage;
import com.google.firebase.messaging.RemoteMessage;
import com.webengage.sdk.android.WebEngage;
import com.webengage.sdk.android.actions.render.PushNotificationData;
import com.webengage.sdk.android.callbacks.PushNotificationCallbacks;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowNativeCollections.ShadowNativeMap.class, ShadowNativeCollections.ShadowNativeArray.class,
        ShadowReadableNativeMap.class, ShadowWritableNativeMap.class,
        ShadowReadableNativeArray.class, ShadowWritableNativeArray.class})
public class AppFirebaseMessagingServiceTest {

    // Stored notifications hold the message's data as JSON, so each expected entry is the JSON of
    // its title.
    private static final String OFFER = "{\"title\":\"Offer\"}";
    private static final String REMINDER = "{\"title\":\"Reminder\"}";

    @BeforeClass
    public static void noNativeLoading() {
        // Test mode keeps SoLoader from loading native libraries, which the JVM test run cannot
        // do.
        SoLoader.setInTestMode();
    }

    @Test
    public void aDataMessageIsStoredPassedToReactAndHandedToWebEngage() throws Exception {
        List<String> pushTitles = new ArrayList<>();
        // Records the title of every push WebEngage receives, in order, for the check at the end.
        WebEngage.registerPushNotificationCallback(new PushNotificationCallbacks() {
            public PushNotificationData onPushNotificationReceived(Context context, PushNotificationData data) {
                pushTitles.add(data.getPushPayloadJSON().optString("title"));
                return data;
            }
            public void onPushNotificationShown(Context context, PushNotificationData data) { }
            public boolean onPushNotificationClicked(Context context, PushNotificationData data) { return false; }
            public void onPushNotificationDismissed(Context context, PushNotificationData data) { }
            public boolean onPushNotificationActionClicked(Context context, PushNotificationData data, String id) { return false; }
        });
        AppFirebaseMessagingService service = Robolectric.setupService(AppFirebaseMessagingService.class);

        // With the app in the background the message is only stored.
        service.onMessageReceived(new RemoteMessage.Builder("sender").addData("title", "Offer").build());
        assertEquals(Collections.singletonList(OFFER), SharedPreferenceUtils.getNotifications());

        // With MainActivity up, React gets every stored message and the store is emptied.
        MainActivityRun run = new MainActivityRun(new Intent());
        ReactJsSide js = new ReactJsSide(run.activity);
        // Creating the OAPackage modules gives React its native side, so the next message can be
        // delivered instead of only stored.
        js.createModules(Collections.singletonList(new OAPackage()));
        service.onMessageReceived(new RemoteMessage.Builder("sender").addData("title", "Reminder").build());
        // A message without data is not stored, passed on or handed over.
        service.onMessageReceived(new RemoteMessage.Builder("sender").build());

        Map<String, Object> expected = new HashMap<>();
        expected.put("type", "saveBackgroundNotification");
        expected.put("data", Arrays.asList(OFFER, REMINDER));
        // Only one event is sent: the Reminder message flushes Offer and itself together, and the
        // message without data adds nothing.
        assertEquals(1, js.events.size());
        assertEquals("COMMON_EVENT", js.events.get(0).name);
        assertEquals(expected, js.events.get(0).data);
        assertEquals(Collections.emptyList(), SharedPreferenceUtils.getNotifications());
        // WebEngage saw both data messages, whether or not the app was in the foreground, and did
        // not see the one without data.
        assertEquals(Arrays.asList("Offer", "Reminder"), pushTitles);
        js.destroy();
        run.finish();
    }

    @Test
    public void aNewTokenIsHandedToWebEngage() {
        // A fresh service is enough here; onNewToken passes the token on as WebEngage's
        // registration ID.
        Robolectric.setupService(AppFirebaseMessagingService.class).onNewToken("fcm-token-2");
        assertEquals("fcm-token-2", WebEngage.get().getRegistrationID());
    }
}
