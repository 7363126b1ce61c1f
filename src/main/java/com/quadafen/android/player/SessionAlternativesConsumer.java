/*
 * Binds an InstrumentationSession so that each RenditionAlternatives it accepts is passed,
 * together with that session, to the static VMNVideoPlayerImpl$1._lambda$null$4.
 */
package com.quadafen.android.player;

import com.quadafen.android.player.instrumentation.InstrumentationSession;
import com.quadafen.android.player.model.RenditionAlternatives;
import com.quadafen.functional.Consumer;

final class SessionAlternativesConsumer implements Consumer {
    /**
     * Fixed at construction, so every accepted value is reported against this same session.
     */
    private final InstrumentationSession session;

    private SessionAlternativesConsumer(InstrumentationSession session) {
        this.session = session;
    }

    public static Consumer lambdaFactory$(InstrumentationSession session) {
        return new SessionAlternativesConsumer(session);
    }

    @Override
    public void accept(Object alternatives) {
        VMNVideoPlayerImpl$1._lambda$null$4(this.session, (RenditionAlternatives) alternatives);
    }
}
