/*
 * Fronts the pipeline: newEvent hands out builders bound to the shared event base, and reportEvent
 * saves an event. initialize prepares the pipeline and then schedules sending whatever was saved
 * earlier.
 */
package com.obvitro.olmec.personalization;

/**
 * Implementation of {@link PAPI} interface.
 */
class PAPIImpl implements PAPI {

    private final PAPIEventBase eventBase;
    private final EventsPipeline eventsPipeline;
    private final PAPIEvent.BuilderFactory eventBuilderFactory;

    private PAPIImpl(PAPIEventBase eventBase, EventsPipeline eventsPipeline,
            PAPIEvent.BuilderFactory eventBuilderFactory) {
        this.eventBase = eventBase;
        this.eventsPipeline = eventsPipeline;
        this.eventBuilderFactory = eventBuilderFactory;
    }

    @Override
    public void initialize() {
        eventsPipeline.initialize();
        eventsPipeline.scheduleSendSavedEvents();
    }

    @Override
    public PAPIEvent.Builder newEvent() {
        return eventBuilderFactory.create();
    }

    @Override
    public void reportEvent(PAPIEvent papiEvent) {
        eventsPipeline.saveEvent(papiEvent);
        // Every report requests a scheduled send right after the save.
        eventsPipeline.scheduleSendSavedEvents();
    }

    static PAPIImpl create(PAPIEventBase eventBase, EventsPipeline eventsPipeline) {
        return new PAPIImpl(eventBase, eventsPipeline, PAPIEvent.builderFactory(eventBase));
    }
}
