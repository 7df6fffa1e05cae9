/*
 * Groups string constants for analytics event names, event attribute keys and attribute values in
 * the IMEI capture and screenshot flows. Each set is a @StringDef annotation type, so lint can
 * flag an annotated String that gets a value outside its list. Fields declared in an annotation
 * type are implicitly public static final, so they act as plain constants. The outer class is
 * restricted to library scope.
 */
package com.galdedex.assistmanager.frauddetectionutils;

import androidx.annotation.RestrictTo;
import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class FDWebEngageEventConstants {

    /**
     * SOURCE retention means this annotation only drives lint checks and leaves nothing in the
     * compiled classes.
     */
    @StringDef({
            FDWebEngageEvent.FD_IMEI_SCREENSHOT_PATH_FAILURE,
            FDWebEngageEvent.FD_WE_READ_IMEI_FROM_IMAGE,
            FDWebEngageEvent.FD_WE_CAPTURE_IMEI,
            FDWebEngageEvent.FD_WE_IMEI_IS_VALID,
            FDWebEngageEvent.FD_WE_IMEI_SCREEN_STATUS,
            FDWebEngageEvent.FD_WE_IMEI_SCREENSHOT_PATH,
            FDWebEngageEvent.FD_WE_IMEI_SCREENSHOT_POST
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface FDWebEngageEvent {
        public String FD_WE_IMEI_SCREEN_STATUS = "IMEI Screen OnResumes";
        public String FD_WE_IMEI_SCREENSHOT_PATH = "IMEI Screenshot Path";
        public String FD_IMEI_SCREENSHOT_PATH_FAILURE = "IMEI Screenshot Path Failure";
        public String FD_WE_READ_IMEI_FROM_IMAGE = "Read IMEI from Image";
        public String FD_WE_IMEI_IS_VALID = "IMEI Is Valid";
        public String FD_WE_CAPTURE_IMEI = "Capture IMEI";
        public String FD_WE_IMEI_SCREENSHOT_POST = "IMEI Screenshot Post";
    }

    @StringDef({
            FDWebEngageEventAttributes.FD_WE_ATTRIBUTE_MODE,
            FDWebEngageEventAttributes.FD_WE_ATTRIBUTE_LANGUAGE,
            FDWebEngageEventAttributes.FD_WE_ATTRIBUTE_LOCATION,
            FDWebEngageEventAttributes.FD_WE_ATTRIBUTE_RESULT
    })
    public @interface FDWebEngageEventAttributes {
        // Attribute keys that pair with the value strings in the next set.
        public String FD_WE_ATTRIBUTE_MODE = "Mode";
        public String FD_WE_ATTRIBUTE_LANGUAGE = "Language";
        public String FD_WE_ATTRIBUTE_LOCATION = "Location";
        public String FD_WE_ATTRIBUTE_RESULT = "Result";
    }

    @StringDef({
            FDWebEngageAttributesValues.FD_WE_ATTRIBUTE_VALUE_MIRROR,
            FDWebEngageAttributesValues.FD_WE_ATTRIBUTE_VALUE_SECONDARY_DEVICE,
            FDWebEngageAttributesValues.FD_WE_ATTRIBUTE_VALUE_MOBILE,
            FDWebEngageAttributesValues.MEMBERSHIP_TAB
    })
    public @interface FDWebEngageAttributesValues {
        // MEMBERSHIP_TAB lacks the FD_WE_ATTRIBUTE_VALUE prefix but belongs to the same allowed
        // set.
        public String FD_WE_ATTRIBUTE_VALUE_MIRROR = "Mirror";
        public String FD_WE_ATTRIBUTE_VALUE_MOBILE = "Mobile";
        public String FD_WE_ATTRIBUTE_VALUE_SECONDARY_DEVICE = "Secondary Device";
        public String MEMBERSHIP_TAB = "Membership Tab";

    }


}
