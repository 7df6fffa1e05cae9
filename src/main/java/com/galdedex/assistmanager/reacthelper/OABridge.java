/*
 * Exposes native operations to the React Native JavaScript side as the module "ChatBridge", and
 * pushes events back through the device event emitter. Most @ReactMethod calls move to the UI
 * queue thread and post an action object into one of several shared singleton holders, which other
 * native code observes. The constructor keeps the React context in a static field, so the static
 * senders can emit events without an instance. checkMHC, openMHC and selectUserEmailID park their
 * promise in the shared PromiseHolder. The observer registered in initialize resolves that promise
 * when an MHC_DATA action arrives.
 */
package com.galdedex.assistmanager.reacthelper;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.RequiresApi;
import androidx.lifecycle.Observer;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.google.gson.Gson;
import com.galdedex.assistmanager.CommonUtils;
import com.galdedex.assistmanager.RNDataManager;
import com.galdedex.assistmanager.chat.PromiseHolder;
import com.galdedex.assistmanager.liveactions.BuyBackEvent;
import com.galdedex.assistmanager.liveactions.BuyBackReturnEvent;
import com.galdedex.assistmanager.liveactions.LiveActions;
import com.galdedex.assistmanager.liveactions.LiveEvent;
import com.galdedex.assistmanager.liveactions.OAObserver;
import com.galdedex.assistmanager.liveactions.broadcastEvents.BroadcastAction;
import com.galdedex.assistmanager.liveactions.broadcastEvents.BroadcastActionSingleton;
import com.galdedex.assistmanager.liveactions.broadcastEvents.BroadcastEvents;
import com.galdedex.assistmanager.liveactions.home_n_account.HomeTabAction;
import com.galdedex.assistmanager.liveactions.home_n_account.HomeTabActionSingleton;
import com.galdedex.assistmanager.liveactions.home_n_account.HomeTabEvents;
import com.galdedex.assistmanager.networkmanager.utils.ConnectivityUtils;
import com.galdedex.assistmanager.utils.logutil.OALog;

import java.util.HashMap;
import java.util.List;

import javax.annotation.Nonnull;

import org.json.JSONException;
import org.json.JSONObject;

public class OABridge extends ReactContextBaseJavaModule {

    public static final String HANDLE_DEEPLINK = "handleDeeplink";
    public static final String SAVE_BACKGROUND_NOTIFICATION = "saveBackgroundNotification";
    public static final String ROUTE = "route";
    public static final String EVENT_SECURE_SCREEN = "EVENT_SECURE_SCREEN";
    public static final String COMMON_EVENT = "COMMON_EVENT";
    public static final String EVENT_SHOW_NOTIFICATION_PERMISSION_SCREEN = "ShowNotificationPermissionScreen";
    public static final String HANDLE_PUSH_NOTIFICATION = "handlePushNotification";

    /**
     * Set by each constructed module, so it points at the most recent React context. Every static
     * sender checks it and silently drops the event while it is null.
     */
    private static ReactApplicationContext mContext;

    /**
     * Wraps array data in a {type, data} map and emits it under COMMON_EVENT, so JavaScript
     * listens on one channel and branches on "type". For example, type
     * "saveBackgroundNotification" with ["a","b"] arrives as {type:"saveBackgroundNotification",
     * data:["a","b"]}.
     */
    public static void sendCommonEventToReactNative(@Nonnull String type, @Nonnull WritableArray data) {
        if(mContext != null) {
            WritableMap payload = new WritableNativeMap();
            payload.putString("type", type);
            payload.putArray("data", data);
            mContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit(COMMON_EVENT, payload);
        }
    }

    /**
     * Emits under eventName with no envelope, through a context the caller supplies rather than
     * the stored one. A null context drops the event.
     */
    public static void sendEventToReactNative(ReactContext context,@Nonnull String eventName,
                                              @Nonnull Object data) {
        if(context != null) {
            context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit(eventName, data);
        }
    }

    /**
     * Map form of the common-event envelope. Java picks between this overload and the array one by
     * the static type of data (WritableNativeMap or WritableArray).
     */
    public static void sendCommonEventToReactNative(@Nonnull String type, @Nonnull WritableNativeMap data) {
        if(mContext != null) {
            WritableMap payload = new WritableNativeMap();
            payload.putString("type", type);
            payload.putMap("data", data);
            mContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit(COMMON_EVENT, payload);
        }
    }

    /**
     * Emits under its own event name without the {type, data} envelope, using the stored context.
     */
    public static void sendEventToReactNative(@Nonnull String eventName,
                                              @Nonnull WritableNativeMap data) {
        if(mContext != null) {
            mContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit(eventName, data);
        }
    }

    @Override
    public String getName() {
        // JavaScript looks this module up by this string, not by the class name. Changing it
        // breaks every NativeModules lookup that uses "ChatBridge".
        return "ChatBridge";
    }

    public OABridge(ReactApplicationContext reactContext) {
        super(reactContext);
        // Overwritten on every construction, so after a React context reload the static senders
        // target the newest context.
        mContext = reactContext;
    }

    @ReactMethod
    private void splashVisited() {
        // The action is posted from the UI queue thread, so observers of the holder receive it on
        // that thread rather than on the native-modules thread that called in.
        getReactApplicationContext().runOnUiQueueThread(new Runnable() {
            @Override
            public void run() {
                BroadcastActionSingleton.getInstance().getLiveAppAction().setValue(new BroadcastAction(BroadcastEvents.SPLASH_VISITED));
            }
        });
    }

    @ReactMethod
    private void applySecureFlag(boolean isEnable) {
        getReactApplicationContext().runOnUiQueueThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The current activity can be null, for example between activities. In that
                    // case nothing changes, and the catch keeps a failure from reaching
                    // JavaScript.
                    Activity activity = getReactApplicationContext().getCurrentActivity();
                    if(activity != null) {
                        updateSecureFlag(activity, isEnable);
                    }
                } catch (Exception e) {
                    // do nothing
                }
            }
        });
    }

    @ReactMethod
    private void saveDataToNative(String name, String data, Callback callback) {
        // The save is queued, so it may finish after this method returns. A getDataFromNative
        // issued right afterwards runs on the calling thread and can be served first.
        getReactApplicationContext().runOnUiQueueThread(new Runnable() {
            @Override
            public void run() {
                RNDataManager.saveData(name, data);
            }
        });
    }

    @ReactMethod
    private void getDataFromNative(String name, Callback getCallback) {
        // Runs directly on the calling thread instead of the UI queue, so it is not ordered after
        // saves still pending from saveDataToNative or saveToNativeStorage.
        RNDataManager.getData(name, getCallback);
    }

    /**
     * isSecAllow true adds FLAG_SECURE to the activity window and false clears it. With the flag
     * set, Android blocks screenshots and screen recording of that window.
     */
    public static void updateSecureFlag(Activity activity, boolean isSecAllow) {
        try {
            if (activity != null && activity.getWindow() != null) {
                Window window = activity.getWindow();
                WindowManager.LayoutParams windowParams = window.getAttributes();
                int windowFlags = windowParams.flags;
                int secureFlag = WindowManager.LayoutParams.FLAG_SECURE;
                // Nonzero exactly when FLAG_SECURE is already present. For example, flags 0x2000 &
                // 0x2000 gives 0x2000, while flags 0x0 gives 0.
                int isAndroidScreenBlank = windowFlags & secureFlag;
                if (isSecAllow) {
                    // Returns early when the flag already matches the request, so setFlags is only
                    // called when the window state actually changes.
                    if (isAndroidScreenBlank != 0) return;
                    try {
                        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
                    } catch (Exception e) {
                        //do nothing
                    }
                } else {
                    // Returns early when the flag is already clear, so clearFlags only runs when
                    // the flag is set.
                    if (isAndroidScreenBlank == 0) return;
                    try {
                        window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
                    } catch (Exception e) {
                        //do nothing
                    }
                }
            }
        } catch (Exception e) {
            //do nothing
        }
    }

    @ReactMethod
    private void saveToNativeStorage(String name, String data) {
        // Writes through RNDataManager.saveData on the UI queue, just as saveDataToNative does,
        // but takes no callback.
        getReactApplicationContext().runOnUiQueueThread(new Runnable() {
            @Override
            public void run() {
                RNDataManager.saveData(name, data);
            }
        });
    }

    @ReactMethod
    private void getToNativeStorage(String name, Callback getCallback) {
        // Same read path as getDataFromNative, on the calling thread.
        RNDataManager.getData(name, getCallback);
    }

    @ReactMethod
    private void openLink(String data) {
        getReactApplicationContext().runOnUiQueueThread(new Runnable() {
            @Override
            public void run() {
                // The raw string is carried as the action payload together with the deep-link
                // event type. How it is parsed is up to the observer of the holder.
                BroadcastActionSingleton.getInstance().getLiveAppAction().setValue(new BroadcastAction(data,
                        BroadcastEvents.PROCESS_APPSFLYER_DEEPLINK));
            }
        });
    }

    @ReactMethod
    void handleLogout() {
        getReactApplicationContext().runOnUiQueueThread(new Runnable() {
            @Override
            public void run() {
                // Logout is not carried out here. It is only signalled to whatever observes the
                // home-tab action holder.
                HomeTabActionSingleton.getInstance().getLiveAppAction().setValue(new HomeTabAction(HomeTabEvents.LOGOUT));
            }
        });
    }

    @ReactMethod
    void openOCRflow(String data, @Nonnull Callback getCallback) {
        getReactApplicationContext().runOnUiQueueThread(new Runnable() {
            @Override
            public void run() {
                // When notifications are disabled, the OCR flow is not started. Instead a local
                // broadcast asks for the notification permission screen with flow "ABB", and only
                // the other branch passes getCallback on.
                if (!CommonUtils.checkAreNotificationsEnabled(getCurrentActivity())) {
                    Intent showNotificationScreen = new Intent("show_notification_screen_broadcast");
                    showNotificationScreen.putExtra("flow", "ABB");
                    LocalBroadcastManager.getInstance(getCurrentActivity()).sendBroadcast(showNotificationScreen);
                } else {
                    // The callback and the text travel together in an untyped HashMap under the
                    // fixed keys "callback" and "memIMEIsText". The observer has to read exactly
                    // these keys.
                    HashMap hashMap = new HashMap<>();
                    hashMap.put("callback", getCallback);
                    hashMap.put("memIMEIsText", data);
                    BroadcastActionSingleton.getInstance().getLiveAppAction().setValue(new BroadcastAction<>(hashMap,
                            BroadcastEvents.OPEN_OCR_FLOW));
                }
            }
        });

    }

    @ReactMethod
    void checkMHC(String data, @Nonnull Promise promise) {
        // The promise is stored before the event is posted, so a reply arriving quickly still
        // finds it. checkMHC, openMHC and selectUserEmailID all use this same holder.
        PromiseHolder.getInstance().setPromise(promise);
        getReactApplicationContext().runOnUiQueueThread(new Runnable() {
            @Override
            public void run() {
                // This promise is resolved only when an MHC_DATA action reaches oaObserver through
                // BuyBackReturnEvent.
                BuyBackEvent.getInstance().getLiveAppActions().setValue(new LiveActions<>(data, LiveEvent.PREVALIDATE_MHC_TESTS_FOR_BUYBACK));
            }
        });
    }

    @ReactMethod
    void openMHC(String data, @Nonnull Promise promise) {
        // Same store-then-post order as checkMHC, but posts OPEN_MHC. The result comes back
        // through the same MHC_DATA path.
        PromiseHolder.getInstance().setPromise(promise);
        getReactApplicationContext().runOnUiQueueThread(new Runnable() {
            @Override
            public void run() {
                BuyBackEvent.getInstance().getLiveAppActions().setValue(new LiveActions<>(data, LiveEvent.OPEN_MHC));
            }
        });
    }

    @ReactMethod
    void shareLink(String link) {
        getReactApplicationContext().runOnUiQueueThread(new Runnable() {
            @Override
            public void run() {
                // A null or empty link is handed to a native share handler through the SHARE
                // event. Any other link is shared as plain text through the system chooser.
                if (TextUtils.isEmpty(link)) {
                    BroadcastActionSingleton.getInstance().getLiveAppAction().setValue(new BroadcastAction<>(BroadcastEvents.SHARE));
                } else {
                    Intent i = new Intent(Intent.ACTION_SEND);
                    i.setType("text/plain");
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                    i.putExtra(Intent.EXTRA_TEXT, link);
                    // With no current activity the share is skipped without notice.
                    if (getReactApplicationContext().getCurrentActivity() != null) {
                        getReactApplicationContext().getCurrentActivity().startActivity(Intent.createChooser(i, "Share link!"));
                    }
                }
            }
        });
    }

    @ReactMethod
    void handleActionOnNative(String cbName, ReadableMap map, Callback callback) {
        getReactApplicationContext().runOnUiQueueThread(new Runnable() {
            @Override
            public void run() {
                // Turns the ReadableMap into a JSONObject by going through toHashMap, a Gson JSON
                // string and a fresh parse. For example, cbName "x" with map {id:"7"} becomes
                // {"ACTION":"x","DATA":{"id":"7"}}, sent as a string under "data".
                Gson gson = new Gson();
                JSONObject jsonObject = new JSONObject();
                try {
                    // A null map leaves DATA as an empty object instead of failing.
                    if (map != null) {
                        String jsonStr = gson.toJson(map.toHashMap());
                        jsonObject = new JSONObject(jsonStr);
                    }
                    JSONObject object = new JSONObject();
                    object.put("ACTION", cbName);
                    object.put("DATA", jsonObject);
                    HashMap hashMap = new HashMap();
                    hashMap.put("data", object.toString());
                    hashMap.put("callback", callback);
                    // CommonUtils.isLauncherAction decides the route. Both events carry the same
                    // {data, callback} map; only the event type differs.
                    if (CommonUtils.isLauncherAction(cbName)) {
                        BroadcastActionSingleton.getInstance().getLiveAppAction().setValue(new BroadcastAction<>(hashMap, BroadcastEvents.LAUNCHER_ACTION));
                    } else {
                        BroadcastActionSingleton.getInstance().getLiveAppAction().setValue(new BroadcastAction<>(hashMap, BroadcastEvents.MEMBERSHIP_TAB_DATA));
                    }
                } catch (JSONException e) {
                    // On a JSON error nothing is posted, so the callback is never handed on or
                    // invoked.
                    e.printStackTrace();
                }
            }
        });
    }

    @ReactMethod
    void showLocalNotification(String title, String message) {
        // A missing title or message drops the request before anything is queued.
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(message)) return;
        // Built on the calling thread; the runnable below only posts this already-built object.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("title", title);
            jsonObject.put("message", message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getReactApplicationContext().runOnUiQueueThread(new Runnable() {
            @Override
            public void run() {
                BroadcastActionSingleton.getInstance().getLiveAppAction().setValue(new BroadcastAction<>(jsonObject, BroadcastEvents.CHAT_LOCAL_NOTIFICATION));
            }
        });

    }


    @ReactMethod
    public void getIcon(Callback callback) {
        try {
            Activity activity = getCurrentActivity();
            if (activity == null) {
                callback.invoke((Object) null);
                return;
            }

            String className = activity.getComponentName().getClassName();

            if (className.endsWith("MainActivity")) {
                callback.invoke("Default");
                return;
            }

            String[] split = className.split("MainActivity");
            if (split.length != 2) {
                callback.invoke((Object) null);
                return;
            }

            callback.invoke(split[1]);
        } catch (Exception e) {
            // Any failure gives JavaScript null and writes a log line, so the callback is called
            // on every path.
            callback.invoke((Object) null);
            OALog.i("AppIconChangeError", "GetIcon::" + e.getMessage());
        }
    }

    @ReactMethod
    void changeIcon(String icon) {
        // getIcon calls its callback before it returns, so all the work below runs inside this
        // call. A null or missing name means no component is changed.
        getIcon(new Callback() {
            @Override
            public void invoke(Object... args) {
                if (args.length == 0 || args[0] == null) {
                    return;
                }
                String iconName = args[0].toString();
                String iconValue = icon;
                try {
                    // In this branch the alias "<package>.<activity simple name><icon>" is enabled
                    // and the current component is disabled. For example, package "p", activity
                    // "MainActivity" and icon "Red" enable "p.MainActivityRed".
                    if (iconName.endsWith("app_icon_default")) {

                        getCurrentActivity().getPackageManager().setComponentEnabledSetting(new ComponentName(getCurrentActivity(), getCurrentActivity().getPackageName() + "." + getCurrentActivity().getClass().getSimpleName() + iconValue), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);

                        // DONT_KILL_APP lets the component state change without the system
                        // stopping the app process.
                        getCurrentActivity().getPackageManager().setComponentEnabledSetting(new ComponentName(getCurrentActivity(), getCurrentActivity().getComponentName().getClassName()), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);

                    } else {

                        String iconToDisable = iconValue;

                        // A requested name containing "default" gets "_clone" appended before it
                        // is enabled. For example, "app_icon_default" becomes
                        // "p.MainActivityapp_icon_default_clone".
                        boolean isDefault = icon.contains("default");
                        if (isDefault) {
                            iconToDisable += "_clone";
                        }

                        getCurrentActivity().getPackageManager().setComponentEnabledSetting(new ComponentName(getCurrentActivity(),
                                getCurrentActivity().getPackageName() + "." + getCurrentActivity().getClass().getSimpleName() + iconToDisable), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);

                        // The current alias is reset to COMPONENT_ENABLED_STATE_DEFAULT, so it
                        // takes the state the manifest declares rather than being explicitly
                        // disabled.
                        getCurrentActivity().getPackageManager().setComponentEnabledSetting(new ComponentName(getCurrentActivity(), getCurrentActivity().getPackageName() + "." + getCurrentActivity().getClass().getSimpleName() + iconName), PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, PackageManager.DONT_KILL_APP);

                    }
                } catch (Exception e) {
                    // Failures, including a null current activity, are only logged. changeIcon
                    // returns nothing to JavaScript.
                    OALog.i("AppIconChangeError", "ChangeIcon" + e.getMessage());
                    OALog.printStackTrace(e);
                }
            }
        });

    }

    @ReactMethod
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void addAutoStartup() {
        // Unlike the other calls, this runs on the JS queue thread rather than the UI queue.
        getReactApplicationContext().runOnJSQueueThread(new Runnable() {
            @Override
            public void run() {
                try {
                    Intent intent = new Intent();

                    // The target settings screen is set only when Build.MANUFACTURER matches. The
                    // activity is started only if the package manager resolves at least one
                    // activity for the intent.
                    if ("xiaomi".equalsIgnoreCase(Build.MANUFACTURER)) {
                        intent.setComponent(new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"));
                    }
                    List<ResolveInfo> list = getCurrentActivity().getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                    if (list.size() > 0) {
                        getCurrentActivity().startActivity(intent);
                    }
                } catch (Exception e) {
                    String.valueOf(e);
                }
            }
        });
    }

    @ReactMethod
    public void getInstalledUPIAppList(Callback callback) {
        try {
            WritableArray array = Arguments.createArray();
            String uriString = String.format("%s://%s", "upi", "pay");
            final Uri uri = Uri.parse(uriString);
            Intent intent = new Intent();
            intent.setData(uri);

            // Takes the package manager from the static context rather than from this instance's
            // context.
            PackageManager pm = mContext.getApplicationContext().getPackageManager();
            List<ResolveInfo> activities = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            if (activities != null) {
                for (ResolveInfo resolveInfo : activities) {
                    WritableMap infoMap = Arguments.createMap();
                    infoMap.putString("name", resolveInfo.activityInfo.loadLabel(pm).toString());
                    infoMap.putString("packageName", resolveInfo.activityInfo.packageName);
                    array.pushMap(infoMap);
                }
            }

            callback.invoke(array);

        } catch (Exception error) {
            // On failure JavaScript receives an empty array, so both paths deliver an array.
            callback.invoke(Arguments.createArray());
        }
    }

    /**
     * On MHC_DATA it resolves the held promise with the action value and clears the holder, also
     * when resolve throws, so a promise is never resolved twice. All other events are ignored.
     */
    private Observer<LiveActions> oaObserver = new Observer<LiveActions>() {
        @Override
        public void onChanged(LiveActions action) {
            switch (action.getLiveActionEvent()) {
                case MHC_DATA:
                    try {
                        Promise promise = PromiseHolder.getInstance().getPromise();
                        if (promise != null) {
                            promise.resolve(action.getLiveActionValue());
                        }
                        PromiseHolder.getInstance().setPromise(null);
                    } catch (Exception e) {
                        OALog.printStackTrace(e);
                        PromiseHolder.getInstance().setPromise(null);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    private void initAppEventsListener() {
        getReactApplicationContext().runOnUiQueueThread(new Runnable() {
            @Override
            public void run() {
                // Registered on the UI queue thread, once for each initialize call, under the key
                // "LauncherActivity" with the holder's current version.
                BuyBackReturnEvent.getInstance().getLiveAppActions().observeForever("LauncherActivity", new OAObserver(oaObserver, BuyBackReturnEvent.getInstance().getLiveAppActions().version));
            }
        });
    }

    @Override
    public void initialize() {
        super.initialize();
        initAppEventsListener();
    }


    @ReactMethod
    void selectUserEmailID(@Nonnull Promise promise) {
        // oaObserver resolves the held promise only on MHC_DATA, so nothing in this class resolves
        // an email request.
        PromiseHolder.getInstance().setPromise(promise);
        getReactApplicationContext().runOnUiQueueThread(new Runnable() {
            @Override
            public void run() {
                HomeTabActionSingleton.getInstance().getLiveAppAction().setValue(new HomeTabAction(HomeTabEvents.GET_USER_EMAIL_ID));
            }
        });
    }

    public boolean isInternetConnected() {
        // Not a @ReactMethod, so only native callers can use it.
        return ConnectivityUtils.isNetworkEnabled(getReactApplicationContext());
    }

}
