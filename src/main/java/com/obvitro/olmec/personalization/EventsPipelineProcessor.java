/*
 * Handler.Callback that runs on the pipeline's background thread and performs disk and network
 * work one message at a time. Saving writes the event to the cache and trims the cache back to the
 * configured maximum. Sending loads the saved events oldest first and feeds them into the sender's
 * batch, uploading each full batch and then the remainder. Only events from batches that uploaded
 * successfully are deleted from disk. When the send ends, the scheduler is notified on the main
 * thread.
 */
package com.obvitro.olmec.personalization;

import android.os.Handler;
import android.os.Message;

import com.obvitro.olmec.rest.NickApiSynchronousModule;

import java.util.Set;

class EventsPipelineProcessor implements Handler.Callback {
    /**
     * Message codes that EventsPipeline and EventsPipelineScheduler post to the processor handler;
     * the scheduler also checks for them with hasMessages to avoid scheduling twice.
     */
    static final int MESSAGE_SAVE_EVENT = 1;
    static final int MESSAGE_SEND_SAVED_EVENTS = 2;
    static final int MESSAGE_EXECUTE_RUNNABLE = 3;

    interface OnSendEventsCompletedListener {
        void onSendEventsCompleted();
    }

    private final PAPIConfig config;
    private final EventsCache eventsCache;
    private final EventsSender eventsSender;
    private final Handler uiHandler;
    private OnSendEventsCompletedListener onSendEventsCompletedListener;

    private EventsPipelineProcessor(PAPIConfig config,
                                    EventsCache eventsCache,
                                    EventsSender eventsSender,
                                    Handler uiHandler) {
        this.config = config;
        this.eventsCache = eventsCache;
        this.eventsSender = eventsSender;
        this.uiHandler = uiHandler;
    }

    // Handler.Callback interface methods

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case MESSAGE_SAVE_EVENT:
                PAPIEvent event = (PAPIEvent) message.obj;
                saveEvent(event);
                break;
            case MESSAGE_SEND_SAVED_EVENTS:
                sendSavedEvents();
                break;
            case MESSAGE_EXECUTE_RUNNABLE:
                Runnable runnable = (Runnable) message.obj;
                executeRunnable(runnable);
                break;
            default:
                // An unknown code throws on the processor thread instead of being silently
                // ignored.
                throw new IllegalArgumentException("Unhandled message " + message.what);
        }
        // Returning true tells the Handler the message was handled here.
        return true;
    }

    // Saves an event to the disk
    void saveEvent(PAPIEvent event) {
        eventsCache.saveEvent(event);
        // Removes one file per save: with a maximum of 100, the 101st save makes the count 101,
        // and deleting the oldest brings it back to 100.
        if (eventsCache.savedEventsCount() > config.maxEventsToCache()) {
            eventsCache.deleteOldestSavedEvent();
        }
    }

    void sendSavedEvents() {
        Set<PAPIEvent> events = eventsCache.listSavedEvents();
        for (PAPIEvent event : events) {
            eventsSender.addToBatch(event);
            // Checked after each added event, so no batch grows past the configured size before an
            // upload is tried.
            sendBatchIfFull();
        }
        // Whatever is left after the loop, fewer than a full batch, goes out here; with no saved
        // events, nothing is sent.
        sendRemainingEventsInBatch();
        // Runs even when uploads failed, so the scheduler keeps trying while saved events remain.
        notifySendSavedEventsCompleted();
    }

    // Sends the events of the current batch once the batch is full
    void sendBatchIfFull() {
        final boolean sent = eventsSender.sendBatchIfFull();
        // Deletion reads the current batch, so it must happen before the batch is cleared below.
        // Events in a failed batch stay on disk for the next round.
        deleteEventsIfSent(sent);
        // A full batch is cleared whether or not the send succeeded, as the remaining batch is.
        if (eventsSender.getCurrentBatch().size() >= config.maxEventsPerBatch()) {
            // With maxEventsPerBatch 10, a batch that failed to upload is still cleared at 10
            // events; its events stay on disk and are retried on the next round.
            eventsSender.clearBatch();
        }
    }

    void sendRemainingEventsInBatch() {
        final boolean sent = eventsSender.sendBatchIfNotEmpty();
        deleteEventsIfSent(sent);
        // Always cleared, so the next round starts with an empty batch whether or not the upload
        // worked.
        eventsSender.clearBatch();
    }

    // Helper

    void deleteEventsIfSent(boolean sent) {
        if (sent) {
            EventBatch eventBatch = eventsSender.getCurrentBatch();
            Set<PAPIEvent> events = eventBatch.events();
            eventsCache.deleteSavedEvents(events);
        }
    }

    void setOnSendEventsCompletedListener(OnSendEventsCompletedListener listener) {
        onSendEventsCompletedListener = listener;
    }

    private void notifySendSavedEventsCompleted() {
        // The listener runs on the main thread, where the scheduler's own handlers also run.
        uiHandler.post(() -> onSendEventsCompletedListener.onSendEventsCompleted());
    }

    private void executeRunnable(Runnable runnable) {
        // Runs on the processor thread, so the scheduler's check of the cache and connectivity
        // cannot overlap a save or a send.
        runnable.run();
    }

    static EventsPipelineProcessor create(NickApiSynchronousModule nickApiSynchronousModule,
                                          PAPIConfig papiConfig,
                                          EventsCache eventsCache,
                                          Handler uiHandler) {
        EventsSender eventsSender = EventsSender.create(nickApiSynchronousModule, papiConfig);
        return new EventsPipelineProcessor(
                papiConfig,
                eventsCache,
                eventsSender,
                uiHandler
        );
    }
}
