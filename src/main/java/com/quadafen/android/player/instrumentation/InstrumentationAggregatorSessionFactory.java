package com.quadafen.android.player.instrumentation;

import com.quadafen.android.player.api.PreparedContentItem;

import java.util.UUID;

/**
 * Makes an aggregator session for each instrumentation session that
 * {@link InstrumentationService#newSession} opens.
 */
public interface InstrumentationAggregatorSessionFactory {
    InstrumentationAggregatorSession newSession(UUID userSessionId, PreparedContentItem preparedItem);
}
