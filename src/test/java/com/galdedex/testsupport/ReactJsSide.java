/*
 * Stands in for React Native's JavaScript side so native modules can be tested on the JVM. The
 * constructor builds a ReactApplicationContext with real queue threads, attaches a proxy bridge,
 * and resumes the host with the given activity. createModules builds and initialises the modules
 * from a list of packages. call then invokes their @ReactMethods on the native modules thread and
 * waits for them to finish. Events the modules emit land in events. destroy releases the context
 * and the queue threads, and should be called once a test is done.
 */
package com.galdedex.testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.CatalystInstance;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.queue.ReactQueueConfigurationImpl;
import com.facebook.react.bridge.queue.ReactQueueConfigurationSpec;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * What React Native and the app's JavaScript do around the native modules, for tests and the
 * host's example: a ReactApplicationContext for an activity, with the message-queue threads React
 * Native sets up (UI on the main looper, JS and native modules on threads of their own), a bridge
 * whose event emitter keeps what native code emits, and @ReactMethod calls made the way the bridge
 * makes them (on the native modules thread, then whatever they post to the UI queue runs).
 */
public class ReactJsSide {

    /** An event native code emitted to JavaScript: its name and its data as plain Java values. */
    public static class Event {
        public final String name;
        public final Object data;

        Event(String name, Object data) {
            this.name = name;
            // Data is converted once, when the event is recorded, so later changes to the emitted
            // map do not affect it.
            this.data = plain(data);
        }

        @Override
        public String toString() {
            return name + " " + data;
        }
    }

    public final ReactApplicationContext context;
    /**
     * Thread-safe, because native code may emit from the queue threads while the test thread reads
     * the list.
     */
    public final List<Event> events = new CopyOnWriteArrayList<>();
    private final ReactQueueConfigurationImpl queues;

    public ReactJsSide(Activity activity) {
        context = new ReactApplicationContext(activity.getApplicationContext());
        // Any exception on a queue thread is rethrown there as a RuntimeException.
        queues = ReactQueueConfigurationImpl.create(ReactQueueConfigurationSpec.createDefault(),
                e -> { throw new RuntimeException(e); });
        // The bridge must be attached before the host resumes, because the queue threads come from
        // it.
        context.initializeWithInstance(bridge());
        context.onHostResume(activity);
    }

    /** The packages' modules by their JavaScript names, initialised as React Native does. */
    public Map<String, NativeModule> createModules(List<ReactPackage> packages) {
        // Keeps the packages' order. A module with a name already present replaces the earlier one
        // but keeps its position.
        Map<String, NativeModule> modules = new LinkedHashMap<>();
        for (ReactPackage reactPackage : packages) {
            for (NativeModule module : reactPackage.createNativeModules(context)) {
                modules.put(module.getName(), module);
            }
        }
        // Every module is created before any one of them is initialised.
        for (NativeModule module : modules.values()) {
            module.initialize();
        }
        // Runs the UI work the initialisation posted, before the modules are handed out.
        shadowOf(Looper.getMainLooper()).idle();
        return modules;
    }

    /** Calls the module's @ReactMethod as JavaScript would, and returns once its work is done. */
    public void call(NativeModule module, String methodName, Object... args) throws Exception {
        // Looked up first, so a missing method fails before anything is queued.
        Method method = reactMethod(module, methodName);
        AtomicReference<Throwable> failure = new AtomicReference<>();
        CountDownLatch done = new CountDownLatch(1);
        context.runOnNativeModulesQueueThread(() -> {
            try {
                method.invoke(module, args);
            } catch (InvocationTargetException e) {
                // The reflective wrapper is removed, so the method's own exception is what gets
                // reported.
                failure.set(e.getCause());
            } catch (Throwable e) {
                failure.set(e);
            } finally {
                // Counted down in finally, so the wait ends even when the method throws.
                done.countDown();
            }
        });
        // A method that does not return within 10 s fails the test, instead of blocking it
        // forever.
        if (!done.await(10, TimeUnit.SECONDS)) {
            throw new AssertionError(methodName + " did not return");
        }
        // The UI work the method posted is run before its failure is reported, so the UI side has
        // caught up either way.
        shadowOf(Looper.getMainLooper()).idle();
        if (failure.get() != null) {
            throw new AssertionError(methodName + " threw", failure.get());
        }
    }

    public void destroy() {
        // The host is paused and destroyed before the context, and the queue threads are stopped
        // last.
        context.onHostPause();
        context.onHostDestroy();
        context.destroy();
        queues.destroy();
    }

    /** React Native's maps and arrays as Java maps and lists; anything else as it is. */
    public static Object plain(Object value) {
        if (value instanceof ReadableMap) {
            // toHashMap and toArrayList produce plain Java maps and lists.
            return ((ReadableMap) value).toHashMap();
        }
        if (value instanceof ReadableArray) {
            return ((ReadableArray) value).toArrayList();
        }
        // Object arrays become lists item by item, recursively. Items inside ReadableMaps and
        // ReadableArrays are not converted further here.
        if (value instanceof Object[]) {
            List<Object> list = new ArrayList<>();
            for (Object item : (Object[]) value) {
                list.add(plain(item));
            }
            return list;
        }
        return value;
    }

    private static Method reactMethod(NativeModule module, String name) {
        // Searches the class and then its superclasses, and returns the first annotated method
        // with that name. The argument types are not compared.
        for (Class<?> type = module.getClass(); type != null; type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                if (method.getName().equals(name) && method.isAnnotationPresent(ReactMethod.class)) {
                    // Made accessible so that non-public methods can be invoked as well.
                    method.setAccessible(true);
                    return method;
                }
            }
        }
        throw new IllegalArgumentException(module.getName() + " has no @ReactMethod " + name);
    }

    /** The bridge: its queues, and an event emitter that keeps every event. */
    private CatalystInstance bridge() {
        Object emitter = Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{DeviceEventManagerModule.RCTDeviceEventEmitter.class},
                (proxy, method, args) -> {
                    // Only emit is recorded, with args[0] as the event name and args[1] as the
                    // data.
                    if (method.getName().equals("emit")) {
                        events.add(new Event((String) args[0], args[1]));
                    }
                    return null;
                });
        return (CatalystInstance) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{CatalystInstance.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getReactQueueConfiguration":
                            return queues;
                        case "getJSModule":
                            // Only the device event emitter is provided. Any other JavaScript
                            // module comes back as null.
                            return args[0] == DeviceEventManagerModule.RCTDeviceEventEmitter.class ? emitter : null;
                        case "hashCode":
                            // Identity-based hashCode and equals let the proxy work as a key in
                            // maps and sets.
                            return System.identityHashCode(proxy);
                        case "equals":
                            return proxy == args[0];
                        case "toString":
                            return "JavaScript side";
                        default:
                            // Every other method does nothing and returns false when its return
                            // type is boolean, and null otherwise.
                            return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
                    }
                });
    }
}
