/*
 * Pairs a value of any type with a LauncherEvents tag; the value is stored as Object and cast back
 * to T unchecked on read.
 */
package com.galdedex.launcher;

public class LauncherLiveAction <T> {

    private Object value;
    private LauncherEvents event;

    public LauncherLiveAction(T value, LauncherEvents event) {
        this.value = value;
        this.event = event;
    }

    public LauncherEvents getEvent() {
        return event;
    }

    public T getLiveActionValue() {
        return (T) value;
    }
}
