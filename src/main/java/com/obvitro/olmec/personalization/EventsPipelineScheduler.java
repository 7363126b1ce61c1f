/*
 * Drives the periodic upload loop. A scheduled check is posted to the processor handler with a
 * delay of sendFrequencySeconds. When it runs, it asks the pipeline to send only if saved events
 * exist and the device is online. Each completed send triggers the next scheduling, so the loop
 * stops once the cache is empty or the device goes offline. It starts again on a connectivity
 * change or an explicit scheduleSendSavedEvents call.
 */
package com.obvitro.olmec.personalization;

import android.os.Handler;
import android.os.Message;

import com.obvitro.olmec.http.ConnectivityChangeEvent;
import com.obvitro.olmec.http.NickConnectivityEventBus;
import com.obvitro.olmec.http.NickConnectivityManager;

import de.greenrobot.event.EventBus;

import java.util.concurrent.TimeUnit;

public class EventsPipelineScheduler implements EventsPipelineProcessor.OnSendEventsCompletedListener {
    private final PAPIConfig config;
    private final Handler processorHandler;
    private final Handler uiHandler;
    private final NickConnectivityManager connectivityManager;
    private final EventBus connectivityEventBus;
    private final EventsCache eventsCache;
    /**
     * Set only by initialize; scheduled sends go through this reference.
     */
    private EventsPipeline eventsPipeline;
    /**
     * Sent as a MESSAGE_EXECUTE_RUNNABLE message, so the disk and connectivity checks run on the
     * processor thread, not the main thread.
     */
    private final Runnable scheduleSendSavedEventsRunnable = new Runnable() {
        @Override
        public void run() {
            boolean hasSavedEvents = eventsCache.hasSavedEvents();
            boolean isOnline = connectivityManager.hasActiveInternetConnection();
            if (hasSavedEvents && isOnline) {
                onSendSavedEvents();
            }
        }
    };

    private EventsPipelineScheduler(EventsCache eventsCache,
                                    PAPIConfig config,
                                    Handler processorHandler,
                                    Handler uiHandler,
                                    NickConnectivityManager connectivityManager,
                                    EventBus connectivityEventBus) {
        this.eventsCache = eventsCache;
        this.config = config;
        this.processorHandler = processorHandler;
        this.uiHandler = uiHandler;
        this.connectivityManager = connectivityManager;
        this.connectivityEventBus = connectivityEventBus;
    }

    // EventsPipelineProcessor.OnSendEventsCompletedListener

    @Override
    public void onSendEventsCompleted() {
        // Called on the main thread after each send round, which keeps the loop going.
        scheduleSendSavedEvents();
    }

    void initialize(EventsPipeline eventsPipeline) {
        this.eventsPipeline = eventsPipeline;
        // Registration makes the connectivity bus deliver ConnectivityChangeEvent to
        // onEventMainThread, and it is the last step before the scheduler starts reacting to
        // network changes.
        connectivityEventBus.register(this);
    }

    // ConnectivityChangeEvent

    @SuppressWarnings("unused")
    public void onEventMainThread(ConnectivityChangeEvent event) {
        boolean hasActiveInternetConnection = connectivityManager.hasActiveInternetConnection();
        if (hasActiveInternetConnection) {
            scheduleSendSavedEvents();
        } else {
            // Drops pending checks and pending send messages; a send already running on the
            // processor thread finishes normally.
            removeScheduledSendSavedEvents();
        }
    }

    // Scheduling

    void scheduleSendSavedEvents() {
        // Only if there is no other runnable and no send saved events message
        boolean hasRunnable = processorHandler.hasMessages(EventsPipelineProcessor.MESSAGE_EXECUTE_RUNNABLE);
        boolean hasSendSavedEvent = processorHandler.hasMessages(EventsPipelineProcessor.MESSAGE_SEND_SAVED_EVENTS);
        // Keeps at most one pending check or send: a connectivity event that arrives while a check
        // is still waiting adds nothing.
        if (hasRunnable || hasSendSavedEvent) {
            return;
        }
        // Post the runnable with a delay
        Message message = processorHandler.obtainMessage(EventsPipelineProcessor.MESSAGE_EXECUTE_RUNNABLE, scheduleSendSavedEventsRunnable);
        // The delay is sendFrequencySeconds in milliseconds: 30 seconds becomes 30000 ms.
        processorHandler.sendMessageDelayed(message, getScheduleSendSaveEventsDelay());
    }

    private void removeScheduledSendSavedEvents() {
        processorHandler.removeMessages(EventsPipelineProcessor.MESSAGE_EXECUTE_RUNNABLE);
        processorHandler.removeMessages(EventsPipelineProcessor.MESSAGE_SEND_SAVED_EVENTS);
    }

    private void onSendSavedEvents() {
        // Hops to the main thread, and EventsPipeline then posts MESSAGE_SEND_SAVED_EVENTS back to
        // the processor queue.
        uiHandler.post(() -> eventsPipeline.sendSavedEvents());
    }

    // Private helpers

    private long getScheduleSendSaveEventsDelay() {
        return TimeUnit.SECONDS.toMillis(config.sendFrequencySeconds());
    }

    static EventsPipelineScheduler create(EventsCache eventsCache,
                                          PAPIConfig papiConfig,
                                          Handler processorHandler,
                                          Handler uiHandler,
                                          NickConnectivityManager connectivityManager) {
        // Uses the shared connectivity event bus, the one onEventMainThread is registered on.
        EventBus connectivityEventBus = NickConnectivityEventBus.getInstance();
        return new EventsPipelineScheduler(
                eventsCache,
                papiConfig,
                processorHandler,
                uiHandler,
                connectivityManager,
                connectivityEventBus
        );
    }
}
