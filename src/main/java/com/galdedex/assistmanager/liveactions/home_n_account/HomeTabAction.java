/*
 * Pairs a HomeTabEvents value with an optional payload, stored as Object and cast unchecked to T
 * on read. The payload is null when the action is built from the event alone.
 */
package com.galdedex.assistmanager.liveactions.home_n_account;

public class HomeTabAction<T>{
    private HomeTabEvents event;
    private Object value;

    public HomeTabAction(HomeTabEvents event) {
        this.event = event;
    }

    public HomeTabAction(T value,HomeTabEvents event) {
        this(event);
        this.value = value;
    }

    public HomeTabEvents getLiveActionEvent() {
        return event;
    }

    public T getLiveActionValue() {
        return (T)value;
    }

}
