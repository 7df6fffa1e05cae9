/*
 * Groups fixed string keys and two int codes as interface fields, which Java makes public, static
 * and final. Each is a literal compile-time constant, so the compiler copies its value into any
 * class that uses it, and a changed value takes effect there only after that class is recompiled.
 */
package com.galdedex.constants;

public interface AppSettings {

    String WEBENGAGE_NOTIF_TEXT = "webengage_notif_text";

    String PUSH_NOTIF_ROW_ID = "push_notif_row_id";

    int GCM_REQUEST = 11;

    String SHARE_CONTENT = "share_content";

    String SHARE_URL = "share_url";

    String IS_COMING_FROM_LOCALYTICS_PUSH = "is_coming_from_from_localytics_push";

    String PAYMENT_CELL_CATEGORY_LIST ="home_appliances_top_subcategories_dls";
    String PAYMENT_HOME_CATEGORY_LIST = "home_appliances_other_subcategories_dls";

    String WHC_PLAN_ACTIVATED = "whc_plans_activated";

    String WHC_APPLIANCES_LIST = "whc_appliances_list";

    String NO_FOLLOW_1OA_LINK_LIST_ANDROID = "no_follow_1oa_link_list_android";

    String NOTIFICATION_ID = "notification_id";
    int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
    String CURRENT_VERSION_PLAY_STORE = "Current_Version";
    String FORCE_UPDATE_DAILOG_TITLE_KEY="force_update_dialog_title";
    String FORCE_UPDATE_DAILOG_MSG_KEY="force_update_dialog_msg";
    String IS_COMING_FROM_FIREBASE_LINK = "is_coming_from_firebase_link";


}
