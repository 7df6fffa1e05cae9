/*
 * Source-retained annotation limited to library scope; its only constant is the ".png" extension
 * string, readable as a plain constant.
 */
package com.galdedex.assistmanager.interfaces;

import androidx.annotation.RestrictTo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@RestrictTo(RestrictTo.Scope.LIBRARY)
@Retention(RetentionPolicy.SOURCE)
public @interface SupportedDocType {

    String FILE_TYPE_ONE = ".png";
}
