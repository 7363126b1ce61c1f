package com.quadafen.android.bento.event;

import java.util.Iterator;
import java.util.Observable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A type of Observable that has the ability to notify
 * its observers with one of the Event types from the Event enum.
 *
 */
public class Notifier extends Observable
{
    /**
     * Stays false until flagQueueReadyToDispatch runs. Until then, sendNotification only buffers.
     */
    private AtomicBoolean isInitialized = new AtomicBoolean(false);
    /**
     * One worker thread, so observers see events one at a time in submission order.
     */
    ExecutorService executor = Executors.newSingleThreadExecutor();
    private final LinkedBlockingQueue<EventBundle> preInitEventQueue = new LinkedBlockingQueue<EventBundle>();

    /**
     * Use this method to send a notification to all of the
     * observers (receivers) and include a data object.
     *
     * @param event (The Event type)
     * @param data (Any data to be passed alongside the Event )
     */
    public void sendNotification(Event event, Object data)
    {

        synchronized (preInitEventQueue) {
            if (isInitialized.get()) {
                executor.submit(new EventConsumer(new EventBundle(event, data)));
            } else {
                preInitEventQueue.add(new EventBundle(event, data));
            }
        }
    }


    /**
     * Use this method to send a notification to all of the
     * observers (receivers).
     *
     * @param event (The Event type)
     */
    public void sendNotification(Event event)
    {
        this.sendNotification(event, null);
    }

    /**
     * Bypasses the init gate, so this event is delivered immediately, even before
     * flagQueueReadyToDispatch. It can therefore overtake events still buffered.
     */
    public void sendInitNotification(Event event) {
        executor.submit(new EventConsumer(new EventBundle(event, null)));
    }

    public void notify(EventBundle eventBundle) {
        // Observable.notifyObservers does nothing unless the changed flag is set, so setChanged
        // must come first.
        this.setChanged();
        this.notifyObservers(eventBundle);
        this.clearChanged();
    }

    public void flagQueueReadyToDispatch() {

        // compareAndSet lets only the first call replay the buffer; later calls do nothing.
        synchronized (preInitEventQueue) {
            if (isInitialized.compareAndSet(false, true)) {
                Iterator<EventBundle> events = preInitEventQueue.iterator();

                while (events.hasNext()) {
                    executor.submit(new EventConsumer(events.next()));
                }
            }
        }
    }
}
