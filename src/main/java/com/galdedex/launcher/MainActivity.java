/*
 * React Native host activity that, before it looks at the launching intent, subscribes to
 * EventBus, observes the BroadcastAction, HomeTabAction and BuyBackEvent live data with versioned
 * observers, and registers a local broadcast receiver; onDestroy undoes the subscription and the
 * receiver. Incoming events are dispatched by type, either to JavaScript through ReactEventUtils,
 * stored callbacks and promises, or to native screens started from here. Two exchanges span calls:
 * the OCR flow holds its callback in ocrFlowCallback until a result consumes it, and the account
 * picker resolves PromiseHolder's promise in onActivityResult.
 */
package com.galdedex.launcher;

import android.accounts.AccountManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.lifecycle.Observer;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.facebook.react.ReactActivity;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.Promise;
import com.galdedex.R;
import com.galdedex.assistmanager.CommonConstants;
import com.galdedex.assistmanager.chat.PromiseHolder;
import com.galdedex.assistmanager.constants.Constants;
import com.galdedex.assistmanager.liveactions.BuyBackEvent;
import com.galdedex.assistmanager.liveactions.LiveActions;
import com.galdedex.assistmanager.liveactions.LiveEvent;
import com.galdedex.assistmanager.liveactions.OAMutableLiveData;
import com.galdedex.assistmanager.liveactions.OAObserver;
import com.galdedex.assistmanager.liveactions.VersionedMutableLiveData;
import com.galdedex.assistmanager.liveactions.broadcastEvents.BroadcastAction;
import com.galdedex.assistmanager.liveactions.broadcastEvents.BroadcastActionSingleton;
import com.galdedex.assistmanager.liveactions.home_n_account.HomeTabAction;
import com.galdedex.assistmanager.liveactions.home_n_account.HomeTabActionSingleton;
import com.galdedex.assistmanager.managers.AppCacheManager;
import com.galdedex.assistmanager.reacthelper.OABridge;
import com.galdedex.assistmanager.reacthelper.ReactEventUtils;
import com.galdedex.assistmanager.utils.logutil.OALog;
import com.galdedex.constants.Constant;
import com.galdedex.launcher.flowmanager.LauncherFlowManager;
import com.galdedex.mhc.activities.StartMhcFlowActivity;
import com.galdedex.ui.activity.BuybackIMEIFetchActivity;
import com.galdedex.utils.JSONUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The launcher: hosts the React Native root view and hands each intent it gets (deep link, a
 * pending notification) to LauncherFlowManager. It receives what the native side posts for it
 * (EventBus LiveActions, and the app's BroadcastAction and HomeTabAction live data) and passes it
 * on to the React side or acts on it.
 */
public class MainActivity extends ReactActivity {

    /**
     * Serves as both the PendingIntent request code and the notification id, so a new chat
     * notification replaces the one shown instead of stacking.
     */
    private static final int CHAT_NOTIFICATION_ID = 1001;

    /**
     * The JavaScript callback of the running IMEI OCR flow; a React Native callback may be invoked
     * once only.
     */
    private Callback ocrFlowCallback;

    @Override
    protected String getMainComponentName() {
        // The component name the JavaScript side registers with AppRegistry; the root view renders
        // it.
        return "GaldeDex";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subscribed before the intent is handled, so what handling it posts reaches this activity.
        EventBus.getDefault().register(this);
        // LiveData removes these observers itself when this lifecycle is destroyed, which is why
        // onDestroy removes only the EventBus subscription and the receiver.
        observeAppActions();
        LocalBroadcastManager.getInstance(this).registerReceiver(notificationScreenReceiver,
                new IntentFilter(Constants.SHOW_NOTIFICATION_SCREEN_BROADCAST));
        // A pending notification waits for SPLASH_VISITED: before it the React side is not there
        // to take it.
        LauncherFlowManager.checkAndProcessDeeplink(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // LauncherFlowManager reads getIntent(), so the new intent replaces the old one first.
        setIntent(intent);
        // Passes false here, where onSplashVisited passes true.
        handleIntent(false);
    }

    @Override
    protected void onDestroy() {
        // Both are removed before super.onDestroy, so no event or broadcast reaches this activity
        // after it is torn down.
        EventBus.getDefault().unregister(this);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(notificationScreenReceiver);
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the account picker's result is handled here.
        if (requestCode == CommonConstants.REQ_EMAIL_ID) {
            // A cancelled pick or a missing data intent resolves the promise with null; otherwise
            // the chosen account name is passed.
            onUserEmailIdSelected(resultCode == RESULT_OK && data != null
                    ? data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME) : null);
        }
    }

    private void handleIntent(boolean isOpened) {
        // The deep link is processed before any pending notification.
        LauncherFlowManager.checkAndProcessDeeplink(this);
        LauncherFlowManager.handlePendingNotification(this, isOpened);
    }

    /**
     * Each holder has one observer, versioned so that only values set after this activity was
     * created reach it.
     */
    private void observeAppActions() {
        VersionedMutableLiveData<BroadcastAction> appActions = BroadcastActionSingleton.getInstance().getLiveAppAction();
        appActions.observe(this, new OAObserver<>(broadcastActionObserver, appActions.version));
        VersionedMutableLiveData<HomeTabAction> homeTabActions = HomeTabActionSingleton.getInstance().getLiveAppAction();
        homeTabActions.observe(this, new OAObserver<>(homeTabActionObserver, homeTabActions.version));
        // BuyBackEvent's holder is an OAMutableLiveData, but it carries a version the same way.
        OAMutableLiveData<LiveActions> buyBackActions = BuyBackEvent.getInstance().getLiveAppActions();
        buyBackActions.observe(this, new OAObserver<>(buyBackObserver, buyBackActions.version));
    }

    // ---- BuyBackEvent: the mhc flow asked for by ChatBridge's openMHC and checkMHC ----

    /**
     * Both start the mhc flow with the buyback tests JavaScript hands in; its result goes back to
     * the promise held in PromiseHolder through BuyBackReturnEvent MHC_DATA. With no buyback data
     * the flow is the one for all tests.
     */
    private final Observer<LiveActions> buyBackObserver = action -> {
        // Any other event on this holder is ignored.
        if (action.getLiveActionEvent() == LiveEvent.OPEN_MHC
                || action.getLiveActionEvent() == LiveEvent.PREVALIDATE_MHC_TESTS_FOR_BUYBACK) {
            // Both events must carry a String or null, or this cast throws ClassCastException.
            String buyBackTestsData = (String) action.getLiveActionValue();
            Intent intent = new Intent(this, StartMhcFlowActivity.class);
            // isEmpty treats null and an empty string alike: either gives mhc_type all, and any
            // other text gives buy_back.
            intent.putExtra("mhc_type", TextUtils.isEmpty(buyBackTestsData) ? "all" : "buy_back");
            // Passed even when empty, so the extra may be null.
            intent.putExtra("mhc_buyback_tests_data", buyBackTestsData);
            startActivity(intent);
        }
    };

    // ---- EventBus: push and in-app notifications ----

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LiveActions action) {
        // ThreadMode.MAIN makes EventBus deliver on the main thread, whatever thread posted the
        // event.
        try {
            switch (action.getLiveActionEvent()) {
                case WEB_ENGAGE_NOTIFICATION_RECEIVED:
                    // The received payload is already in the stored list, which goes out whole.
                    ReactEventUtils.saveBackgroundNotification();
                    break;
                case WEB_ENGAGE_NOTIFICATION_CLICKED:
                    // The value must be a JSONObject; it is turned into a map before being sent.
                    ReactEventUtils.sendHandlePushEvent(JSONUtils.convertJsonToMap((JSONObject) action.getLiveActionValue()));
                    break;
                case DEEPLINK_IDENTIFIED:
                    // Given the current React context directly; before React has started,
                    // getCurrentReactContext returns null.
                    ReactEventUtils.sendRouteEvent(getReactInstanceManager().getCurrentReactContext(), JSONUtils.convertJsonToMap((JSONObject) action.getLiveActionValue()));
                    break;
                default:
                    break;
            }
        } catch (JSONException e) {
            // A conversion failure is logged and the event dropped.
            OALog.printStackTrace(e);
        }
    }

    // ---- BroadcastActionSingleton ----

    private final Observer<BroadcastAction> broadcastActionObserver = new Observer<BroadcastAction>() {
        @Override
        public void onChanged(BroadcastAction action) {
            // LiveData calls this on the main thread, and only while the activity is at least
            // started.
            switch (action.getLiveActionEvent()) {
                case SPLASH_VISITED:
                    onSplashVisited();
                    break;
                case PROCESS_APPSFLYER_DEEPLINK:
                    // The value must be the URL as a String.
                    LauncherFlowManager.handleAFUrl(MainActivity.this, (String) action.getLiveActionValue());
                    break;
                case LAUNCHER_ACTION:
                    onLauncherAction((HashMap) action.getLiveActionValue());
                    break;
                case MEMBERSHIP_TAB_DATA:
                    // Only acknowledged: the map's callback is invoked and nothing else in it is
                    // read.
                    answer((HashMap) action.getLiveActionValue());
                    break;
                case SHARE:
                    shareApp();
                    break;
                case CHAT_LOCAL_NOTIFICATION:
                    // The value must be a JSONObject; a missing title or message gives blank text.
                    showChatNotification((JSONObject) action.getLiveActionValue());
                    break;
                case OPEN_OCR_FLOW:
                    openOcrFlow((Map<String, Object>) action.getLiveActionValue());
                    break;
                case IMEI_RECEIVED_FROM_OCR_FLOW:
                    // Passed as it is; onImeiReceivedFromOcrFlow tells the map, other-value and
                    // null cases apart.
                    onImeiReceivedFromOcrFlow(action.getLiveActionValue());
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * The React side is up: it gets the notifications stored while it was not, and the
     * notification this activity was opened from.
     */
    private void onSplashVisited() {
        ReactEventUtils.saveBackgroundNotification();
        LauncherFlowManager.handlePendingNotification(this, true);
    }

    /**
     * The payload's "data" is {ACTION, DATA}; its callback is answered once the action is done.
     */
    private void onLauncherAction(HashMap payload) {
        try {
            // The data entry must be a JSON string; a malformed one is caught below and the
            // callback is still answered.
            JSONObject request = new JSONObject((String) payload.get("data"));
            String action = request.optString("ACTION");
            // optString and optJSONObject do not throw on a missing key; a missing DATA is null
            // and skips the two branches that need it.
            JSONObject data = request.optJSONObject("DATA");
            // Case is ignored, at most one branch runs, and an unrecognized action does nothing
            // but answer.
            if (CommonConstants.ACTION_ROOT_TO_TOP.equalsIgnoreCase(action)) {
                bringToTop();
            } else if (CommonConstants.ACTION_HANDLE_NATIVE_DEEPLINK.equalsIgnoreCase(action) && data != null) {
                LauncherFlowManager.handleAFUrl(this, data.optString("url"));
            } else if (CommonConstants.SECURE_SCREEN.equalsIgnoreCase(action)) {
                // Only ever sets the flag to true here.
                OABridge.updateSecureFlag(this, true);
            } else if (CommonConstants.SAVE_ESSENTIAL_DATA.equalsIgnoreCase(action) && data != null) {
                AppCacheManager.getInstance().saveSessionData(data);
            }
        } catch (JSONException e) {
            OALog.printStackTrace(e);
        }
        // Reached after success or a caught JSONException alike.
        answer(payload);
    }

    private void answer(HashMap payload) {
        // A payload without a callback gets no answer.
        Callback callback = (Callback) payload.get("callback");
        if (callback != null) {
            callback.invoke();
        }
    }

    /**
     * Closes the screens opened over this one.
     */
    private void bringToTop() {
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP finishes what is above the running MainActivity and SINGLE_TOP hands the
        // intent to it through onNewIntent, which runs handleIntent again.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    /**
     * With no link to share, the app itself is shared.
     */
    private void shareApp() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_app_subject));
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_app_body));
        // A chooser appears each time instead of a remembered default app.
        startActivity(Intent.createChooser(intent, getString(R.string.share_with_friends)));
    }

    private void showChatNotification(JSONObject notification) {
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Channels exist only from Android O (API 26); creating one with an existing id does not
        // add a second.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel(Constant.notificationChannelId,
                    getString(R.string.chat_notification_channel_name), NotificationManager.IMPORTANCE_HIGH));
        }
        // FLAG_IMMUTABLE is required from API 31; the intent opens MainActivity with no extras.
        PendingIntent openApp = PendingIntent.getActivity(this, CHAT_NOTIFICATION_ID,
                new Intent(this, MainActivity.class), PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, Constant.notificationChannelId)
                .setSmallIcon(R.drawable.small_notification)
                .setContentTitle(notification.optString("title"))
                .setContentText(notification.optString("message"))
                .setContentIntent(openApp)
                .setAutoCancel(true);
        notificationManager.notify(CHAT_NOTIFICATION_ID, builder.build());
    }

    // ---- IMEI OCR flow ----

    /**
     * OABridge.openOCRflow: {callback, memIMEIsText}.
     */
    private void openOcrFlow(Map<String, Object> request) {
        // One callback is held at a time; a second request replaces the first.
        ocrFlowCallback = (Callback) request.get("callback");
        Intent intent = new Intent(this, BuybackIMEIFetchActivity.class);
        intent.putExtra("memIMEIsText", (String) request.get("memIMEIsText"));
        // BuybackIMEIFetchActivity processes a capture only with a reference id, and the request
        // from JavaScript carries none: the flow's own name is given.
        intent.putExtra("activityReferenceId", CommonConstants.IMEIFlow.BUYBACK);
        // The result comes back as an IMEI_RECEIVED_FROM_OCR_FLOW BroadcastAction, handled by
        // onImeiReceivedFromOcrFlow.
        startActivity(intent);
    }

    /**
     * The details {detectedIMEIs, ocrText, screenshotPath} go to JavaScript as a map; the custom
     * font screen's "" as it is; a close or back (no value) invokes the callback with nothing.
     */
    private void onImeiReceivedFromOcrFlow(Object result) {
        // No stored callback means no flow is waiting or its answer has already gone; the result
        // is dropped.
        if (ocrFlowCallback == null) {
            return;
        }
        Callback callback = ocrFlowCallback;
        // Cleared before the invoke, so a second result for the same flow returns above instead of
        // invoking the callback twice.
        ocrFlowCallback = null;
        if (result instanceof Map) {
            // Arguments.makeNativeMap turns the Java map into a WritableNativeMap for JavaScript.
            callback.invoke(Arguments.makeNativeMap((Map<String, Object>) result));
        } else if (result != null) {
            // Any other non-null value is passed as the single argument.
            callback.invoke(result);
        } else {
            callback.invoke();
        }
    }

    /**
     * OABridge.openOCRflow sends this when notifications are off: JavaScript shows its
     * notification permission screen for the flow named in the broadcast.
     */
    private final BroadcastReceiver notificationScreenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // An intent without a flow extra sends null as the flow.
            ReactEventUtils.sendNotificationPermissionScreenEvent(true, intent.getStringExtra("flow"));
        }
    };

    // ---- HomeTabActionSingleton ----

    private final Observer<HomeTabAction> homeTabActionObserver = new Observer<HomeTabAction>() {
        @Override
        public void onChanged(HomeTabAction action) {
            switch (action.getLiveActionEvent()) {
                case LOGOUT:
                    // Clears cached session data; nothing else happens here on logout.
                    AppCacheManager.getInstance().clearDataOnLogout();
                    break;
                case GET_USER_EMAIL_ID:
                    // Starts the account picker; its result resolves the pending promise.
                    selectUserEmailId();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * The user picks one of the device's Google accounts; its name is the e-mail ID.
     */
    private void selectUserEmailId() {
        // The account type filter limits the list to Google accounts; the null arguments set no
        // preselected account, no allowed-account list and no add-account options.
        Intent intent = AccountManager.newChooseAccountIntent(null, null, new String[]{"com.google"},
                null, null, null, null);
        // The pick returns in onActivityResult under REQ_EMAIL_ID.
        startActivityForResult(intent, CommonConstants.REQ_EMAIL_ID);
    }

    /**
     * Resolves the promise selectUserEmailID left in PromiseHolder: null when none was picked.
     */
    private void onUserEmailIdSelected(String emailId) {
        Promise promise = PromiseHolder.getInstance().getPromise();
        // With no stored promise the e-mail is dropped, but the holder is still cleared.
        if (promise != null) {
            promise.resolve(emailId);
        }
        // Cleared after resolving, so a later pick cannot resolve the same promise twice.
        PromiseHolder.getInstance().setPromise(null);
    }
}
