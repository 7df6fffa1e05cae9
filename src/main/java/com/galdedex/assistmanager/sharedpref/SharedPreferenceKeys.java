/*
 * Gathers constant key strings in one place so every caller uses the same spelling. The values mix
 * upper-case, lower-case and prefixed forms, so each must be used exactly as written rather than
 * derived from its field name.
 */
package com.galdedex.assistmanager.sharedpref;

public class SharedPreferenceKeys {
    public static final String NOTIFICATIONS = "NOTIFICATIONS";
    public static final String RATING_DATA = "ratingData";
    public static final String DEVICE_INFO = "oa_device_info";
    public static final String IS_INSTALL_REFERRER_DONE = "is_install_referrer_done";
    public static final String DEVICE_IMEI_SCREENSHOT_PATH = "imei_screenshot_path";
    public static final String LAST_MHC_TEST_TYPE = "last_mhc_test_type";
    public static final String CONTENT_DISPOSITION_HEADER_VALUE="content_disposition_header_value";
    public static final String DEVICE_SCREEN_INFO="device_screen_info";
    public static final String IMEI_FLOW_INFO = "imei_flow_info";
}
