/*
 * True for null or zero length; a string of spaces is not empty.
 */
package com.galdedex.assistmanager.utils.stringutils;

public class StringUtils {

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
