package com.obvitro.olmec.personalization;

import com.google.common.base.Preconditions;
import com.obvitro.olmec.extra.TextUtils;

/**
 * PAPI configuration data.
 */
public class PAPIConfig {

    private final String endpoint;
    private final String cacheDir;
    private final int sendFrequencySeconds;
    private final int maxEventsPerBatch;
    private final int maxEventsToCache;

    private PAPIConfig(String endpoint, String cacheDir, int sendFrequencySeconds, int maxEventsPerBatch, int maxEventsToCache) {
        this.endpoint = endpoint;
        this.cacheDir = cacheDir;
        this.sendFrequencySeconds = sendFrequencySeconds;
        this.maxEventsPerBatch = maxEventsPerBatch;
        this.maxEventsToCache = maxEventsToCache;
    }

    String endpoint() {
        return endpoint;
    }

    String cacheDir() {
        return cacheDir;
    }

    int sendFrequencySeconds() {
        return sendFrequencySeconds;
    }

    int maxEventsPerBatch() {
        return maxEventsPerBatch;
    }

    int maxEventsToCache() {
        return maxEventsToCache;
    }

    /**
     * See {@link #create(String, String, int, int, int)} for additional details. In the case of this method
     * only endpoint is being supplied, rest of the parameters are initialized with defaults.
     *
     * @param endpoint the endpoint for PAPI, must be of non-empty value.
     * @return PapiConfig instance.
     */
    public static PAPIConfig create(String endpoint) {
        // Defaults sit inside the ranges validate() enforces; 300 is the top of the
        // maxEventsToCache range.
        String cacheDir = "PAPI";
        int sendFrequencySeconds = 25;
        int maxEventsPerBatch = 20;
        int maxEventsToCache = 300;
        // Goes through the full create so the defaults are validated like caller values.
        return create(endpoint, cacheDir, sendFrequencySeconds, maxEventsPerBatch, maxEventsToCache);
    }

    /**
     * Creates a PapiConfig instance.
     *
     * @param endpoint PAPI endpoint, must be of non-empty value.
     * @param cacheDir caching file dir on external storage, must be of non-empty value.
     * @param sendFrequencySeconds frequency of sending events in batches, must be >= 10.
     * @param maxEventsPerBatch max events in one batch, must be >= 1 and <= 25.
     * @param maxEventsToCache max events that can be cached locally, must be >= 50 and <= 300.
     *
     * @return PapiConfig instance.
     */
    public static PAPIConfig create(String endpoint, String cacheDir, int sendFrequencySeconds,
            int maxEventsPerBatch, int maxEventsToCache) {

        // Validation runs before construction, so a PAPIConfig is never built with out-of-range
        // values.
        validate(endpoint, cacheDir, sendFrequencySeconds, maxEventsPerBatch, maxEventsToCache);

        return new PAPIConfig(endpoint, cacheDir, sendFrequencySeconds, maxEventsPerBatch, maxEventsToCache);
    }

    /**
     * Each failed check throws IllegalArgumentException from Guava Preconditions, stopping at the
     * first rule broken in the listed order. Ranges: sendFrequencySeconds at least 10,
     * maxEventsPerBatch 1 to 25, maxEventsToCache 50 to 300, and endpoint and cacheDir non-empty.
     */
    private static void validate(String endpoint, String cacheDir, int sendFrequencySeconds,
            int maxEventsPerBatch, int maxEventsToCache) {

        Preconditions.checkArgument(!TextUtils.isEmpty(endpoint),
                "endpoint must not be empty or null");
        Preconditions.checkArgument(!TextUtils.isEmpty(cacheDir),
                "cacheDir must not be empty or null");
        Preconditions.checkArgument(sendFrequencySeconds >= 10,
                "sendFrequencySeconds must be >= 10");
        Preconditions.checkArgument(maxEventsPerBatch >= 1 && maxEventsPerBatch <= 25,
                "maxEventsPerBatch must be >= 1 and <= 25");
        Preconditions.checkArgument(maxEventsToCache >= 50 && maxEventsToCache <= 300,
                "maxEventsToCache must be >= 50 and <= 300");
    }

}
