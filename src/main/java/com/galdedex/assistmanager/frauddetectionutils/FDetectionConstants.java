/*
 * Declares string constants in a source-retained @StringDef annotation type, so lint can limit
 * annotated Strings to these three values; two hold the USB state broadcast action and its
 * connection tag.
 */
package com.galdedex.assistmanager.frauddetectionutils;

import androidx.annotation.RestrictTo;
import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
@Retention(RetentionPolicy.SOURCE)
@StringDef({
        FDetectionConstants.DOC_UPLOAD,
        FDetectionConstants.STR_USB_STATE_ACTION,
        FDetectionConstants.STR_USB_STATE_CONNECTED_TAG
})
public @interface FDetectionConstants {
    String DOC_UPLOAD = "DOC_UPLOAD";

    String STR_USB_STATE_ACTION = "android.hardware.usb.action.USB_STATE";
    String STR_USB_STATE_CONNECTED_TAG = "connected";
}
