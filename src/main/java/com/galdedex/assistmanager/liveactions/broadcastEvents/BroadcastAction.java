/*
 * Pairs a BroadcastEvents value with an optional payload. The payload is kept as Object and cast
 * back to T unchecked when read.
 */
package com.galdedex.assistmanager.liveactions.broadcastEvents;

public class BroadcastAction<T>{
    private BroadcastEvents event;
    private Object value;

    public BroadcastAction(BroadcastEvents event) {
        this.event = event;
    }

    public BroadcastAction(T value,BroadcastEvents event) {
        this(event);
        this.value = value;
    }

    public BroadcastEvents getLiveActionEvent() {
        return event;
    }

    public T getLiveActionValue() {
        return (T)value;
    }

}
