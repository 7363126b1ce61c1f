/*
 * Consumer of InstrumentationSession that holds one PlayerException and calls the static
 * _lambda$null$2 with that error and each session it accepts.
 */
package com.quadafen.android.player;

import com.quadafen.android.player.instrumentation.InstrumentationSession;
import com.quadafen.functional.Consumer;
import com.quadafen.util.PlayerException;

final class SessionErrorConsumer implements Consumer<InstrumentationSession> {
    private final PlayerException error;

    private SessionErrorConsumer(PlayerException error) {
        this.error = error;
    }

    public static Consumer<InstrumentationSession> create(PlayerException error) {
        return new SessionErrorConsumer(error);
    }

    /**
     * The same error object goes to every session accepted; no player instance is needed, since
     * the target method is static.
     */
    @Override
    public void accept(InstrumentationSession session) {
        VMNVideoPlayerImpl._lambda$null$2(error, session);
    }
}
