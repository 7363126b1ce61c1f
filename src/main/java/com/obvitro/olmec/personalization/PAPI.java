package com.obvitro.olmec.personalization;

/**
 * Interface that exposes Events processing and sending APIs.
 */
public interface PAPI {

    /**
     * Initializes PAPI instance.
     */
    void initialize();

    /**
     * Creates a new event builder.
     *
     * @return PAPIEvent builder instance.
     */
    PAPIEvent.Builder newEvent();

    /**
     * Reports a PAPIEvent.
     *
     * @param papiEvent event to report.
     */
    void reportEvent(PAPIEvent papiEvent);

}
