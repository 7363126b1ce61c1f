/*
 * Binds an InstrumentationSession and passes each accepted Long, together with that session, to
 * the static VMNVideoPlayerImpl$1._lambda$null$1.
 */
package com.quadafen.android.player;

import com.quadafen.android.player.instrumentation.InstrumentationSession;
import com.quadafen.functional.Consumer;

final class SessionLongConsumer implements Consumer {
    private final InstrumentationSession session;

    private SessionLongConsumer(InstrumentationSession session) {
        this.session = session;
    }

    public static Consumer lambdaFactory$(InstrumentationSession session) {
        return new SessionLongConsumer(session);
    }

    @Override
    public void accept(Object value) {
        // The value is cast to the boxed Long type, so a null argument reaches the callee as null.
        VMNVideoPlayerImpl$1._lambda$null$1(this.session, (Long) value);
    }
}
