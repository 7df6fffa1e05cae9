/*
 * Gathers shared constants as interface fields, which Java makes implicitly public, static and
 * final, so any class reads them as WConfig.NAME or by implementing the interface. Each field here
 * is a compile-time constant whose value is copied into the classes that use it, so changing a
 * value takes effect only once those classes are recompiled.
 */
package galdedex.water.lib.datamodels;

public interface WConfig {
    /**
     * Because this is a compile-time false, code guarded by if (DEBUG) is treated as unreachable
     * and may be left out of compiled output entirely.
     */
    final static boolean DEBUG = false;
    final static String TAG =  "WaterLib";
    final static String STR_APP_VERSION = "app_version";

    final static String STR_DEVICE_ANDROID_ID = "android_Device_id";
    final static String STR_BDWIFIMACADDR = "bdwifimacaddr";
    final static String STR_CURRENT_SSID_KEY = "user_ssid";
    final static String STR_LAST_SCAN_SSID_KEY = "user__last_scan_ssid";
    final static String STR_DEVICE_IMEI_NUM = "imei_number";
    final static String STR_HOST_URL = "hostURL";
    final static String STR_PUBLIC_IP_ADDRESS_SERVICE_URL = "publicipserviceurl";
    final static String STR_PUSH_TIME_STAMP = "timestamp";
    final static String STR_RUN_WATER_SERVICE_AT = "run_water_service_at";
    final static String STR_SCAN_QUEUE = "scan_queue";
    final static String STR_SCAN_TYPE_KEY = "scan_type";
    final static String STR_USER_BSSID_KEY = "user_bssid";
    final static String STR_USER_DEVICE_PROIFLE_KEY = "user_device_profile";
    final static String STR_USER_FB_TOKEN_KEY = "fb_token";
    final static String STR_USER_IP_ADDRESS_KEY = "user_ip_address";
    final static String STR_USER_PUBLIC_IP_ADDRESS_KEY = "user_public_ip_address";
    final static String STR_USER_LOC = "user_loc";
    final static String STR_USER_MAC_ADDRESS_KEY = "user_mac_address";
    final static String STR_USER_PUBLIC_IP_DETAILS = "user_public_ip_details";
    final static String STR_USER_MEMID_KEY = "user_memid";// memid/userid
    final static String STR_USER_MOBILE_KEY = "user_mobile_num";
    final static String STR_WATER_STATUS_KEY = "is_water_is_running";
    final static String STR_WBATTERY_LEVEL_KEY = "wbattery_level";
    final static String STR_WBATTERY_CURRENT_LEVEL_KEY = "wbattery_current_level";
    final static String STR_WPUSH_DATA_ON_DEVICE_CHARGING_KEY = "wpush_data_on_device_charging";
    final static String STR_WUSER_LOCATION = "wuser_location";
    
    /**
     * These int constants state no unit, and none of these values is checked for a range here, so
     * any change must suit every place that reads them.
     */
    final static int DEFAULT_BATTERY_LEVEL_VALUE = 70;
    
    final static int SERVICE_DEBUG_VALUE = 10;
    final static int SERVICE_SCAN_ALARM_TIME = 5;
}
