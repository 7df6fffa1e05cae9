/*
 * Pairs a LauncherEvent with an optional value, which stays null when the one-argument constructor
 * is used. The value is stored as Object and cast back to T unchecked on read, so a wrong T fails
 * at the caller.
 */
package com.galdedex.assistmanager.liveactions;

public class LauncherAction<T> {

    private LauncherEvent liveActionEvent;
    private Object liveActionValue;

    public LauncherAction(LauncherEvent event) {
        this.liveActionEvent = event;
    }

    public LauncherAction(T value, LauncherEvent event) {
        this(event);
        this.liveActionValue = value;
    }


    public LauncherEvent getLiveActionEvent() {
        return liveActionEvent;
    }

    public T getLiveActionValue() {
        return (T) liveActionValue;
    }
}
