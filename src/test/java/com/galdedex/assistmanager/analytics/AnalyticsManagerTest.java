/*
 * Checks AnalyticsManager end to end on the JVM: trackEvent reaches React as one COMMON_EVENT
 * through OABridge, and receiveData hands a push payload to WebEngage. reactContextRecording
 * builds a ReactApplicationContext whose CatalystInstance, queue configuration, queue thread and
 * device event emitter are dynamic proxies. The emitter records the arguments of each emit call.
 * OABridge must be built on that context before trackEvent, and the push callback must be
 * registered before receiveData.
 */
package com.galdedex.assistmanager.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import com.facebook.react.bridge.CatalystInstance;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.queue.MessageQueueThread;
import com.facebook.react.bridge.queue.ReactQueueConfiguration;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.facebook.soloader.SoLoader;
import com.galdedex.assistmanager.reacthelper.OABridge;
import com.galdedex.testsupport.ShadowNativeCollections;
import com.galdedex.testsupport.ShadowReadableNativeArray;
import com.galdedex.testsupport.ShadowReadableNativeMap;
import com.galdedex.testsupport.ShadowWritableNativeArray;
import com.galdedex.testsupport.ShadowWritableNativeMap;
import com.webengage.sdk.android.WebEngage;
import com.webengage.sdk.android.actions.render.PushNotificationData;
import com.webengage.sdk.android.callbacks.PushNotificationCallbacks;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowNativeCollections.ShadowNativeMap.class, ShadowNativeCollections.ShadowNativeArray.class,
        ShadowReadableNativeMap.class, ShadowWritableNativeMap.class,
        ShadowReadableNativeArray.class, ShadowWritableNativeArray.class})
public class AnalyticsManagerTest {

    @BeforeClass
    public static void noNativeLoading() {
        SoLoader.setInTestMode();
    }

    @SuppressWarnings("unchecked")
    private static <T> T stand(Class<T> type, InvocationHandler handler) {
        // Creates a dynamic proxy of one interface and sends every call to the handler; each
        // handler here decides what to return by method name or return type.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, handler);
    }

    // Return value for calls a proxy does not handle: false for boolean, a boxed 0 for other
    // primitives, and null for objects and void.
    private static Object defaultFor(Class<?> type) {
        if (type == boolean.class) {
            return false;
        }
        return type.isPrimitive() && type != void.class ? 0 : null;
    }

    /**
     * A React context whose JavaScript side is a recorder of the device events it is sent: the
     * JavaScript engine itself does not run on the JVM.
     */
    private static ReactApplicationContext reactContextRecording(List<Object[]> emitted) {
        MessageQueueThread thread = stand(MessageQueueThread.class, (p, m, a) -> defaultFor(m.getReturnType()));
        ReactQueueConfiguration queues = stand(ReactQueueConfiguration.class,
                (p, m, a) -> m.getReturnType() == MessageQueueThread.class ? thread : defaultFor(m.getReturnType()));
        DeviceEventManagerModule.RCTDeviceEventEmitter emitter = stand(DeviceEventManagerModule.RCTDeviceEventEmitter.class,
                (p, m, a) -> {
                    if (m.getName().equals("emit")) {
                        // Stores the whole argument array: index 0 is the event name and index 1
                        // the payload.
                        emitted.add(a);
                    }
                    return null;
                });
        // The instance supplies the queue configuration and returns the recording emitter for
        // every JS module request, whatever class is asked for.
        CatalystInstance instance = stand(CatalystInstance.class, (p, m, a) -> {
            if (m.getName().equals("getReactQueueConfiguration")) {
                return queues;
            } else if (m.getName().equals("getJSModule")) {
                return emitter;
            }
            return defaultFor(m.getReturnType());
        });
        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        // initializeWithInstance wires the proxy instance into the context, so emit calls on this
        // context's JS modules land in emitted.
        context.initializeWithInstance(instance);
        return context;
    }

    @Test
    public void eventsReachReactThroughTheBridgeAndPushDataReachesWebEngage() throws Exception {
        AnalyticsManager analytics = AnalyticsManager.getInstance();
        analytics.init(RuntimeEnvironment.getApplication());

        List<Object[]> emitted = new ArrayList<>();
        // Constructed only for its effect: the checks below depend on trackEvent finding this
        // bridge even though the test keeps no reference to it.
        new OABridge(reactContextRecording(emitted));
        Map<String, Object> attributes = new HashMap<>();
        attributes.put("Location", "Doc upload");
        attributes.put("Action", "Allow");
        // Tracked for WebEngage only, which the payload reports as withAppFlyer false.
        analytics.trackEvent("Camera Permission", attributes, EventTracker.WEB_ENGAGE);

        assertEquals(1, emitted.size());
        assertEquals(OABridge.COMMON_EVENT, emitted.get(0)[0]);
        ReadableMap payload = (ReadableMap) emitted.get(0)[1];
        // The payload wraps the event as type logAnalyticsEvent, with the name and attributes
        // under data, as read back below.
        assertEquals("logAnalyticsEvent", payload.getString("type"));
        ReadableMap data = payload.getMap("data");
        assertEquals("Camera Permission", data.getString("name"));
        assertEquals("Allow", data.getMap("attributes").getString("Action"));
        assertEquals("Doc upload", data.getMap("attributes").getString("Location"));
        assertFalse(data.getBoolean("withAppFlyer"));

        List<JSONObject> pushes = new ArrayList<>();
        // Registered before receiveData so that the push is recorded; only the received callback
        // does anything.
        WebEngage.registerPushNotificationCallback(new PushNotificationCallbacks() {
            @Override
            public PushNotificationData onPushNotificationReceived(Context context, PushNotificationData notification) {
                pushes.add(notification.getPushPayloadJSON());
                return notification;
            }

            @Override
            public void onPushNotificationShown(Context context, PushNotificationData notification) {
            }

            @Override
            public boolean onPushNotificationClicked(Context context, PushNotificationData notification) {
                return false;
            }

            @Override
            public void onPushNotificationDismissed(Context context, PushNotificationData notification) {
            }

            @Override
            public boolean onPushNotificationActionClicked(Context context, PushNotificationData notification, String actionId) {
                return false;
            }
        });
        // A single-entry data map reaches WebEngage as a payload whose title field holds the map's
        // value.
        analytics.receiveData(Collections.singletonMap("title", "Your claim moved ahead"));
        assertEquals("Your claim moved ahead", pushes.get(0).getString("title"));
    }
}
