/*
 * Event names for OTP and login steps and for permission prompts. The values mix spaced and
 * underscored styles, such as OTP Verify and OTP_Callback, and each string is taken literally.
 * Changing its spelling or case therefore yields a different event name.
 */
package com.galdedex.assistmanager.constants;

public interface EventConstant {
    String OTP_VERIFY = "OTP Verify";
    String OTP_CALLBACK = "OTP_Callback";
    String CUSTOMED_LOGGEDIN = "Customer LoggedIn";

    /**
     * Permission events follow a per-resource pattern: a base Permission name, a Permission
     * Rationale, and a Settings Rationale, plus a Permission Snackbar for camera and storage.
     * Call, contacts and calendar have only the base name.
     */
    String MHC_PERMISSION_CONTINUE= "MHC Permission Continue";
    String CAMERA_PERMISSION_RATIONALE= "Camera Permission Rationale";
    String CAMERA_SETTINGS_RATIONALE= "Camera Settings Rationale";
    String CAMERA_PERMISSION_SNACKBAR= "Camera Permission Snackbar";
    String MHC_IMAGE_CAPTURE= "MHC_IMAGE_CAPTURE";
    String MHC_CHECK_NOW= "MHC Check Now";
    String LOCATION_PERMISSION_RATIONALE= "Location Permission Rationale";
    String LOCATION_SETTINGS_RATIONALE= "Location Settings Rationale";
    String MIC_PERMISSION_RATIONALE= "Mic Permission Rationale";
    String MIC_SETTINGS_RATIONALE= "Mic Settings Rationale";
    String STORAGE_PERMISSION_RATIONALE= "Storage Permission Rationale";
    String STORAGE_SETTINGS_RATIONALE= "Storage Settings Rationale";
    String STORAGE_PERMISSION_SNACKBAR= "Storage Permission Snackbar";
    String DEVICE_INFO_PERMISSION= "Device Info Permission";
    String CAMERA_PERMISSION= "Camera Permission";
    String STORAGE_PERMISSION= "Storage Permission";
    String LOCATION_PERMISSION= "Location Permission";
    String DEVICE_INFO_SETTINGS_RATIONALE= "Device Info Settings Rationale";
    String MIC_PERMISSION= "Mic Permission";
    String CALL_PERMISSION= "Call Permission";
    String CONTACTS_PERMISSION= "Contacts Permission";
    String CALENDAR_PERMISSION= "Calendar Permission";



}
