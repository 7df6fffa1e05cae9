/*
 * Receives Firebase Cloud Messaging pushes and token refreshes. A message with a non-empty data
 * map is turned into JSON, appended to the notification list kept in shared preferences, posted on
 * the default EventBus as a WebEngage-notification live event, and handed to the analytics
 * manager. A new token is passed to WebEngage as its registration ID.
 */
package com.galdedex.appfirebaseintegration;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.galdedex.assistmanager.analytics.AnalyticsManager;
import com.galdedex.assistmanager.liveactions.LiveActions;
import com.galdedex.assistmanager.liveactions.LiveEvent;
import com.galdedex.assistmanager.networkmanager.utils.SharedPreferenceUtils;
import com.galdedex.assistmanager.utils.logutil.OALog;
import com.webengage.sdk.android.WebEngage;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AppFirebaseMessagingService extends FirebaseMessagingService {

    private static final String logTag = AppFirebaseMessagingService.class.getName();

    /**
     * Reads the whole stored list, appends this payload at the end and writes the list back, so
     * entries keep their arrival order.
     */
    private void saveNotification(String data) {
        ArrayList<String> notifications = SharedPreferenceUtils.getNotifications();
        notifications.add(data);
        SharedPreferenceUtils.setNotifications(notifications);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        OALog.d(logTag, "AppFirebaseMessagingService onMessageReceived 11::" + remoteMessage);
        Map<String, String> data = remoteMessage.getData();
        OALog.d(logTag, "AppFirebaseMessagingService onMessageReceived::" + data.toString());

        // A message with an empty data map is not stored, posted or reported.
        if (data.size() > 0) {
            Gson gson = new Gson();
            String pushDataString = gson.toJson(data);
            saveNotification(pushDataString);
            EventBus.getDefault().post(new LiveActions<String>(pushDataString, LiveEvent.WEB_ENGAGE_NOTIFICATION_RECEIVED));
            AnalyticsManager.getInstance().receiveData(data);
        }
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        WebEngage.get().setRegistrationID(token);
    }


}
