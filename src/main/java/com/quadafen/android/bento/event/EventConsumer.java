/*
 * Runnable holding one EventBundle; when an executor runs it, it passes the bundle to the Facade
 * singleton's notifyObservers.
 */
package com.quadafen.android.bento.event;

import com.quadafen.android.bento.facade.Facade;

public class EventConsumer implements Runnable {

    EventBundle eventBundle;

    public EventConsumer(EventBundle eventBundle) {
        this.eventBundle = eventBundle;
    }

    @Override
    public void run() {
        Facade.getInstance().notifyObservers(eventBundle);
    }

}
