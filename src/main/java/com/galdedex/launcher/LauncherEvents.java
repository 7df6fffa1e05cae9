/*
 * Two event kinds the launcher can signal: starting water services and starting the SMS task.
 */
package com.galdedex.launcher;

public enum LauncherEvents {
    INITIALIZE_WATER_SERVICES,
    INITIALIZE_SMS_TASK
}
