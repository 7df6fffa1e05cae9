/*
 * Maps Android permission strings to analytics event names for three moments: the prompt result,
 * the in-app rationale and the settings rationale. Each lookup returns "" for a permission it does
 * not list, and PermissionWebengageHelper treats that as a reason to send nothing. The tables
 * differ: only the first covers call, contacts, calendar and READ_MEDIA_IMAGES, and
 * READ_PHONE_STATE appears in the first and third but not the second.
 */
package com.galdedex.assistmanager.utils;

import android.Manifest;

public class PermissionWebengageUtil {

    public static String getWebEngagePermissionEvent(String permission) {
        // The permission must be non-null in all three lookups, because a switch on a null String
        // throws NullPointerException.
        switch (permission) {
            case Manifest.permission.CAMERA:
                return "Camera Permission";

            case Manifest.permission.RECORD_AUDIO:
                return "Mic Permission";

            case Manifest.permission.ACCESS_FINE_LOCATION:
                return "Location Permission";

            case Manifest.permission.CALL_PHONE:
                return "Call Permission";

            case Manifest.permission.READ_CONTACTS:
                return "Contacts Permission";

            case Manifest.permission.READ_PHONE_STATE:
                return "Device Info Permission";

            case Manifest.permission.WRITE_CALENDAR:
                return "Calendar Permission";

            // Legacy storage and the media-images permission both report as "Storage Permission",
            // so both are counted as one event name.
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
            case Manifest.permission.READ_MEDIA_IMAGES:
                return "Storage Permission";

            default:
                return "";
        }
    }

    /**
     * Covers only camera, mic, fine location and legacy storage. Any other permission, including
     * READ_PHONE_STATE and READ_MEDIA_IMAGES, returns "".
     */
    public static String getWebEngagePermissionRationaleEvent(String permission) {
        switch (permission) {
            case Manifest.permission.CAMERA:
                return "Camera Permission Rationale";

            case Manifest.permission.RECORD_AUDIO:
                return "Mic Permission Rationale";

            case Manifest.permission.ACCESS_FINE_LOCATION:
                return "Location Permission Rationale";

            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                return "Storage Permission Rationale";

            default:
                return "";
        }
    }

    /**
     * Same as the rationale table plus READ_PHONE_STATE; READ_MEDIA_IMAGES still returns "".
     */
    public static String getWebEngagePermissionSettingsRationaleEvent(String permission) {
        switch (permission) {
            case Manifest.permission.CAMERA:
                return "Camera Settings Rationale";

            case Manifest.permission.RECORD_AUDIO:
                return "Mic Settings Rationale";

            case Manifest.permission.ACCESS_FINE_LOCATION:
                return "Location Settings Rationale";

            case Manifest.permission.READ_PHONE_STATE:
                return "Device Info Settings Rationale";

            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                return "Storage Settings Rationale";

            default:
                return "";
        }
    }
}
