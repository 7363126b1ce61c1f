/*
 * Binds an InstrumentationSession and forwards each accepted URIPattern, together with that
 * session, to the static VMNVideoPlayerImpl$1._lambda$null$3.
 */
package com.quadafen.android.player;

import com.quadafen.android.player.instrumentation.InstrumentationSession;
import com.quadafen.functional.Consumer;
import com.quadafen.util.URIPattern;

final class SessionPatternConsumer implements Consumer {
    private final InstrumentationSession session;

    private SessionPatternConsumer(InstrumentationSession session) {
        this.session = session;
    }

    /**
     * Makes a new instance for each session because the session is kept in a field for later
     * accept calls.
     */
    public static Consumer lambdaFactory$(InstrumentationSession session) {
        return new SessionPatternConsumer(session);
    }

    @Override
    public void accept(Object pattern) {
        VMNVideoPlayerImpl$1._lambda$null$3(this.session, (URIPattern) pattern);
    }
}
