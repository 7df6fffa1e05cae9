/*
 * Lists the kinds of app-wide event that a BroadcastAction can carry.
 */
package com.galdedex.assistmanager.liveactions.broadcastEvents;

public enum BroadcastEvents {

    OPEN_OCR_FLOW, IMEI_RECEIVED_FROM_OCR_FLOW,SHARE, MEMBERSHIP_TAB_DATA, PROCESS_APPSFLYER_DEEPLINK, LAUNCHER_ACTION, HANDLE_PILLED_TAPPED,
    GET_DEEP_LINK, SPLASH_VISITED,LOG_EVENT_AF, CHAT_LOCAL_NOTIFICATION
}
