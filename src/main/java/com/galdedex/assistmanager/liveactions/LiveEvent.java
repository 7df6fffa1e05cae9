/*
 * Fourteen constants that tag LiveActions payloads, covering MHC, deep link, IMEI screenshot,
 * notification, Wi-Fi, Bluetooth and cell-network states.
 */
package com.galdedex.assistmanager.liveactions;

/**
 * Types of events carried by a LiveActions
 */
public enum LiveEvent {

    OPEN_MHC, MHC_DATA,
    PREVALIDATE_MHC_TESTS_FOR_BUYBACK, DEEPLINK_IDENTIFIED,
    IMEI_SCREENSHOT_CAPTURED, WEB_ENGAGE_NOTIFICATION_RECEIVED,
    WEB_ENGAGE_NOTIFICATION_CLICKED, WIFI_NOT_ENABLED, WIFI_CONNECTED,
    WIFI_NOT_CONNECTED, BLUETOOTH_ENABLED, BLUETOOTH_DISABLED, CELL_NETWORK_WORKING, CELL_NETWORK_NOT_WORKING
}
