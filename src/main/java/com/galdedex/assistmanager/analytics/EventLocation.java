/*
 * Shared location labels; as interface fields they are implicitly public static final.
 */
package com.galdedex.assistmanager.analytics;

public interface EventLocation {

    String MHC = "MHC";
    String APP_SHORTCUT = "App Shortcut";
    String ACCOUNT_TAB_SCREEN = "Account Tab screen";
    String SUCCESS = "Success";
}
