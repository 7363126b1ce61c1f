/*
 * Entry point of the event upload pipeline. Saves and sends are posted as messages to a dedicated
 * HandlerThread, and EventsPipelineProcessor handles them there one at a time, in order.
 * EventsPipelineScheduler runs the periodic send loop: after each send it schedules the next
 * check, and it reacts to connectivity changes. initialize must be called before scheduled sends
 * can reach back into this pipeline.
 */
package com.obvitro.olmec.personalization;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.obvitro.olmec.http.NickConnectivityManager;
import com.obvitro.olmec.rest.NickApiSynchronousModule;

class EventsPipeline {
    private final Handler processorHandler;
    private final EventsPipelineScheduler scheduler;

    private EventsPipeline(Handler processorHandler, EventsPipelineScheduler scheduler) {
        this.processorHandler = processorHandler;
        this.scheduler = scheduler;
    }

    void initialize() {
        scheduler.initialize(this);
    }

    void saveEvent(PAPIEvent event) {
        // Returns immediately; the disk write and the cache-size trim happen later on the
        // processor thread.
        processorHandler.obtainMessage(EventsPipelineProcessor.MESSAGE_SAVE_EVENT, event).sendToTarget();
    }

    void sendSavedEvents() {
        // Queued behind any pending saves, so events saved just before are included in the send.
        processorHandler.obtainMessage(EventsPipelineProcessor.MESSAGE_SEND_SAVED_EVENTS).sendToTarget();
    }

    void scheduleSendSavedEvents() {
        scheduler.scheduleSendSavedEvents();
    }

    static EventsPipeline create(NickConnectivityManager connectivityManager,
                                 NickApiSynchronousModule nickApiSynchronousModule,
                                 PAPIConfig papiConfig,
                                 EventsCache eventsCache) {
        Handler uiHandler = new Handler(Looper.getMainLooper());
        // The thread must be started before getLooper, which returns null for a thread that is not
        // running.
        HandlerThread processorThread = new HandlerThread("PAPIEventsPipeline");
        processorThread.start();

        EventsPipelineProcessor processor = EventsPipelineProcessor.create(
                nickApiSynchronousModule,
                papiConfig,
                eventsCache,
                uiHandler
        );
        // The processor is the Handler's callback, so every message on this handler goes to its
        // handleMessage.
        Handler processorHandler = new Handler(processorThread.getLooper(), processor);

        EventsPipelineScheduler scheduler = EventsPipelineScheduler.create(
                eventsCache,
                papiConfig,
                processorHandler,
                uiHandler,
                connectivityManager
        );
        // The scheduler is told when each send finishes and then plans the next one. This must be
        // set before any send message is processed, because the processor calls this listener
        // without a null check.
        processor.setOnSendEventsCompletedListener(scheduler);

        return new EventsPipeline(processorHandler, scheduler);
    }
}
