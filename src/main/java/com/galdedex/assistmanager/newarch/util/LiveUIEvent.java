/*
 * Kinds of one-off UI actions a view model asks its view to perform.
 */
package com.galdedex.assistmanager.newarch.util;

public enum LiveUIEvent {
    TOAST,
    SNACKBAR,
    HIDE_KEYBOARD,
    BACK_PRESSED,
    TOAST_WITH_ID;
}
