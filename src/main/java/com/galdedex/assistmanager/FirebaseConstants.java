/*
 * Key strings for stored or remote values. USER_FLOW_LOGGING_DATA has the same text that
 * isFlowSpecificLogEnabled passes to getDataFromFirebase.
 */
package com.galdedex.assistmanager;

public class FirebaseConstants {

    public static final String DEEPLINK_HOSTS = "deeplink_hosts";
    public static final String IS_SHOW_LIGHT_INTENSITY_ALERT = "isShowLightIntensityAlert";
    public static final String LIGHT_INTENSITY_VALUE = "lightIntensityValue";
    public static final String RATING_PILL_DATA = "rating_pill_data";
    public static final String USER_FLOW_LOGGING_DATA = "user_flow_logging_data";
}
