/*
 * String constants shared as bundle or intent keys and status values, covering actions, versions,
 * mobile numbers, routes, notification data and flags for showing a bottom sheet or snackbar.
 */
package com.galdedex.assistmanager.utils;

public interface ArgumentsKeys {

    String SUCCESS = "success";
    String FAILURE = "failure";
    String KEY_ACTION = "action";
    String VERSION = "version";

    String MOBILE_NUMBER = "mobile_number";
    String KEY_ROUTE_NAME = "routeName";
    String FROM_NOTIFICATION = "fromNotification";
    String KEY_PENDENCY_URL = "pendencyURL";
    String NOTIFICATION_OBJECT = "NotificationObject";
    String FROM_NOTIFICATION_TAP = "from_noti_tap";

    String SR_ID = "sr_id";

    String SHOW_BOTTOMSHEET = "show_bottomsheet";
    String SHOW_SNACKBAR = "show_snackbar";
    String FREE = "free";

}
