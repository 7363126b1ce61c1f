package com.quadafen.android.bento.event;

/**
 * An event with its payload, as the Notifier hands it to every receiver.
 */
public class EventBundle {

    private final Event event;
    private final Object data;

    public EventBundle(Event event, Object data) {
        this.event = event;
        this.data = data;
    }

    public Event getEvent() {
        return event;
    }

    public Object getData() {
        return data;
    }
}
