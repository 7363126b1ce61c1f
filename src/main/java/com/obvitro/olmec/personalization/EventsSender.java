/*
 * Accumulates events in one shared EventBatch and posts it synchronously to the configured
 * endpoint through the synchronous module, reporting success as a boolean. Callers add events,
 * then ask for a send once the batch reaches maxEventsPerBatch or whenever it has content. Sending
 * never empties the batch; clearBatch does that.
 */
package com.obvitro.olmec.personalization;

import com.obvitro.olmec.rest.NickApiSynchronousModule;
import com.obvitro.olmec.rest.exceptions.NickApiException;

/**
 * Special purpose class that sends batches of {@link PAPIEvent}s, allows adding Events to current batch
 * and retrieving current batch data.
 */
class EventsSender {

    private final EventBatch currentBatch;
    private final NickApiSynchronousModule syncModule;
    private final String endpoint;
    private final int maxEventsPerBatch;

    private EventsSender(EventBatch currentBatch, NickApiSynchronousModule syncModule, String endpoint, int maxEventsPerBatch) {
        this.currentBatch = currentBatch;
        this.syncModule = syncModule;
        this.endpoint = endpoint;
        this.maxEventsPerBatch = maxEventsPerBatch;
    }

    void addToBatch(PAPIEvent event) {
        this.currentBatch.addEvent(event);
    }

    boolean sendBatchIfFull() {
        // The && short-circuits, so no request is made below the limit; with a limit of 20, a
        // batch of 19 events returns false without posting.
        return currentBatch.size() >= maxEventsPerBatch
                && sendCurrentBatch();
    }

    boolean sendBatchIfNotEmpty() {
        return !currentBatch.isEmpty()
                && sendCurrentBatch();
    }

    void clearBatch() {
        currentBatch.clear();
    }

    EventBatch getCurrentBatch() {
        return currentBatch;
    }

    private boolean sendCurrentBatch() {
        try {
            syncModule.post(endpoint, currentBatch.asMap())
                    .performTask();
            return true;
        } catch (NickApiException e) {
            return false;
        }
    }

    static EventsSender create(NickApiSynchronousModule syncModule, PAPIConfig config) {
        return new EventsSender(
                EventBatch.create(),
                syncModule,
                config.endpoint(),
                config.maxEventsPerBatch()
        );
    }
}
