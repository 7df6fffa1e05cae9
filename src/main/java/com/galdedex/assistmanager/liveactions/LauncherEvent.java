package com.galdedex.assistmanager.liveactions;

/**
 * Types of events carried by a LauncherAction
 */
public enum LauncherEvent {
    /**
     * Carried as a LauncherAction's event, alongside an optional value.
     */
    OPEN_HOME, REFRESH_FOR_LEAD, PRIVACY_POLICY
}
