/*
 * String constants naming tracked events, the attribute keys attached to them, and the values for
 * the action and location attributes, grouped in that order.
 */
package com.galdedex.mhc.mhcconstants;

import androidx.annotation.RestrictTo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * An annotation type with SOURCE retention, so the annotation itself is dropped at compile time.
 * Its string fields remain compile-time constants that are inlined wherever they are used.
 * RestrictTo limits their use to the same library group.
 */
@Retention(RetentionPolicy.SOURCE)
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public @interface MhcEventAndDeepLinksConstants {

    /**
     * Event names; each one is a distinct readable phrase, and several of them pair a permission
     * request with its rationale and settings variants.
     */
    String MHC_W_EVENT_NAME_START_MHC ="Start MHC";

    String MHC_W_EVENT_NAME_CANCEL_MHC = "Cancel MHC";

    String MHC_W_EVENT_NAME_MHC_PERMISSION = "MHC Permission";

    String MHC_W_EVENT_NAME_CAMERA_PERMISSION = "Camera Permission";

    String MHC_W_EVENT_NAME_MIC_PERMISSION = "Mic Permission";

    String MHC_W_EVENT_NAME_STORAGE_PERMISSION = "Storage Permission";

    String MHC_W_EVENT_NAME_LOCATION_PERMISSION = "Location Permission";

    String MHC_W_EVENT_NAME_DEVICE_INFO_PERMISSION = "Device Info Permission";

    String MHC_W_EVENT_NAME_CAMERA_PERMISSION_RATIONALE = "Camera Permission Rationale";

    String MHC_W_EVENT_NAME_CAMERA_SETTINGS_RATIONALE = "Camera Settings Rationale";

    String MHC_W_EVENT_NAME_MIC_PERMISSION_RATIONALE = "Mic Permission Rationale";

    String MHC_W_EVENT_NAME_MIC_SETTINGS_RATIONALE = "Mic Settings Rationale";

    String MHC_W_EVENT_NAME_STORAGE_PERMISSION_RATIONALE = "Storage Permission Rationale";

    String MHC_W_EVENT_NAME_STORAGE_SETTINGS_RATIONALE = "Storage Settings Rationale";

    String MHC_W_EVENT_NAME_LOCATION_PERMISSION_RATIONALE = "Location Permission Rationale";

    String MHC_W_EVENT_NAME_LOCATION_SETTINGS_RATIONALE = "Location Settings Rationale";

    String MHC_W_EVENT_NAME_MHC_CHECK_NOW = "MHC Check Now";

    String MHC_W_EVENT_NAME_MHC_RETRY = "MHC Retry";

    String MHC_W_EVENT_NAME_MHC_COMPLETE = "MHC Complete";

    String MHC_W_EVENT_NAME_MHC_SUMMARY = "MHC Summary";

    String MHC_W_EVENT_NAME_MHC_SHARE = "MHC Share";

    //--------------------------------------------------------------------------------------------------------------------------------

    String MHC_W_ATTR_SCREEN_NAME = "screen name";

    /**
     * Attribute keys: the screen-name key above is lower-case with a space, while these keys are
     * capitalized single words.
     */
    String MHC_W_ATTR_LOCATION = "Location";

    String MHC_W_ATTR_ACTION = "Action";

    String MHC_W_ATTR_RESULT = "Result";

    String MHC_W_ATTR_GROUP = "Group";

    //------------------------------------------------------------------------------------------------------------------------------

    String MHC_W_ACTION_VALUE_ALLOW = "Allow";

    /**
     * Values for the Action attribute, following the allow value declared above.
     */
    String MHC_W_ACTION_VALUE_DENY = "Deny";

    String MHC_W_ACTION_VALUE_ALWAYS_DENY = "Always Deny";

    String MHC_W_ACTION_VALUE_NOT_NOW = "Not now";

    String MHC_W_ACTION_VALUE_SETTINGS = "Settings";

    String MHC_W_ACTION_VALUE_LATER = "Later";

    String MHC_W_ACTION_VALUE_CLOSE = "Close";

    //--------------------------------------------------------------------------------------------------------------------------------

    String MHC_W_LOCATION_VALUE_COMPONENT_SCREEN = "Component_Screen";

    /**
     * Location values mix screens, result grades and test areas.
     */
    String MHC_W_LOCATION_VALUE_RESULT_SCREEN = "Result_Screen";

    String MHC_W_LOCATION_VALUE_AVERAGE = "Average";

    String MHC_W_LOCATION_VALUE_GOOD = "Good";

    String MHC_W_LOCATION_VALUE_EXCELLENT = "Excellent";

    /**
     * The four grade values are Average, Good, Excellent and Poor.
     */
    String MHC_W_LOCATION_VALUE_POOR = "Poor";

    String MHC_W_LOCATION_VALUE_MHC_GPS = "MHC_GPS";

    String MHC_W_LOCATION_VALUE_MHC_CAMERA = "MHC_Camera";

    String MHC_W_LOCATION_VALUE_MHC_MHC_MIC = "MHC_Mic";

    /**
     * Unlike its neighbours, this value is fully upper-case after the prefix.
     */
    String MHC_W_LOCATION_VALUE_MHC_ANTENNA = "MHC_ANTENNA";

    String MHC_W_LOCATION_VALUE_MHC = "MHC";

    String MHC_W_LOCATION_VALUE_BUYBACK = "Buyback";

    /**
     * Holds the same string as MHC_W_LOCATION_VALUE_MHC, so the two cannot be told apart by value.
     */
    String MHC_W_LOCATION_VALUE_MHC_HOME = "MHC";

}
