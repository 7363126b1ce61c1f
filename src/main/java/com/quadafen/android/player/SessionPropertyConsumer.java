/*
 * Consumer that writes one fixed key and Serializable value to each InstrumentationSession it
 * accepts by calling the static _lambda$null$18 with key, value and session.
 */
package com.quadafen.android.player;

import com.quadafen.android.player.instrumentation.InstrumentationSession;
import com.quadafen.functional.Consumer;
import com.quadafen.util.PropertyProvider;

import java.io.Serializable;

final class SessionPropertyConsumer implements Consumer<InstrumentationSession> {
    private final PropertyProvider.Key key;
    private final Serializable value;

    private SessionPropertyConsumer(PropertyProvider.Key key, Serializable value) {
        this.key = key;
        this.value = value;
    }

    public static Consumer<InstrumentationSession> create(PropertyProvider.Key key, Serializable value) {
        return new SessionPropertyConsumer(key, value);
    }

    /**
     * Key and value are passed first and the session last; the same pair is used for every
     * accepted session.
     */
    @Override
    public void accept(InstrumentationSession session) {
        VMNVideoPlayerImpl._lambda$null$18(key, value, session);
    }
}
