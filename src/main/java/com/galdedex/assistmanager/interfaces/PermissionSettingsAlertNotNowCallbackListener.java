/*
 * Single no-argument callback fired when a not-now button is clicked.
 */
package com.galdedex.assistmanager.interfaces;

public interface PermissionSettingsAlertNotNowCallbackListener {

    void notNowButtonClick();
}
