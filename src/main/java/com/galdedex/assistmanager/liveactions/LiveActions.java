/*
 * Carries a LiveEvent plus an optional payload, which is null with the one-argument constructor.
 * The payload is cast to T without a check when read, so a type mismatch shows up where the caller
 * uses it.
 */
package com.galdedex.assistmanager.liveactions;

public class LiveActions<T> {

    private LiveEvent liveActionEvent;
    private Object liveActionValue;

    public LiveActions(LiveEvent event) {
        this.liveActionEvent = event;
    }

    public LiveActions(T value, LiveEvent event) {
        this(event);
        this.liveActionValue = value;
    }


    public LiveEvent getLiveActionEvent() {
        return liveActionEvent;
    }

    public T getLiveActionValue() {
        return (T) liveActionValue;
    }
}
