/*
 * Defers a call: running it passes the captured InstrumentationSession to the static
 * VMNVideoPlayerImpl$1._lambda$null$2.
 */
package com.quadafen.android.player;

import com.quadafen.android.player.instrumentation.InstrumentationSession;

final class SessionStartRunnable implements Runnable {
    private final InstrumentationSession session;

    private SessionStartRunnable(InstrumentationSession session) {
        this.session = session;
    }

    /**
     * Creates a new instance per session; nothing happens until run is called.
     */
    public static Runnable lambdaFactory$(InstrumentationSession session) {
        return new SessionStartRunnable(session);
    }

    @Override
    public void run() {
        VMNVideoPlayerImpl$1._lambda$null$2(this.session);
    }
}
