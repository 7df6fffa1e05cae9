/*
 * Fixed attribute values for tracked events: a platform tag, permission-prompt outcomes such as
 * allow, deny, later and settings, screen labels, per-check labels for camera, storage, GPS, mic
 * and antenna, and an organic marker.
 */
package com.galdedex.assistmanager.constants;

public interface EventAttributeValues {

    String ASSIST_ANDROID = "ASSIST ANDROID";
    String ALWAYS_DENY = "Always Deny";
    String DENY = "Deny";
    String CLOSE = "Close";
    String ALLOW = "Allow";
    String LATER = "Later";
    String SETTINGS = "Settings";
    String ACTIVATE_VOUCHER_WEBVIEW="Activate_Voucher_Webview";
    String HOME = "Home Tab";

    String MHC = "MHC";
    String MHC_CAMERA = "MHC_Camera";
    String MHC_STORAGE = "MHC_Storage";
    String MHC_GPS = "MHC_GPS";
    String MHC_MIC = "MHC_Mic";
    String MHC_ANTENNA = "MHC_ANTENNA";

    String ORGANIC = "organic";
}
