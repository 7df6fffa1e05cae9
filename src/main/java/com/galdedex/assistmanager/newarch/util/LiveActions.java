/*
 * Pairs one UI event kind with an optional payload, passed from a view model to the observer that
 * acts on it.
 */
package com.galdedex.assistmanager.newarch.util;

public class LiveActions<T> {

    private LiveUIEvent liveActionEvent;

    private Object liveActionValue;

    public LiveActions(LiveUIEvent liveActionEvent) {
        this.liveActionEvent = liveActionEvent;
    }

    public LiveActions(T liveActionValue, LiveUIEvent liveActionEvent) {
        this(liveActionEvent);
        this.liveActionValue = liveActionValue;
    }

    public LiveUIEvent getLiveActionEvent() {
        return liveActionEvent;
    }

    /**
     * The cast is unchecked, so the event kind decides the payload type, such as a String for
     * TOAST.
     */
    public T getLiveActionValue() {
        return (T) liveActionValue;
    }

}
