/*
 * Inherits the not-now callback and adds a no-argument callback for a turn-on click.
 */
package com.galdedex.assistmanager.interfaces;

public interface TurnOnPermissionCallbackListener extends PermissionSettingsAlertNotNowCallbackListener {

    void turnOnPermissionButtonClick();
}
