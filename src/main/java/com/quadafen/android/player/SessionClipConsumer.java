/*
 * Binds an InstrumentationSession and forwards each accepted PlayableClip, together with that
 * session, to the static VMNVideoPlayerImpl$1._lambda$null$8.
 */
package com.quadafen.android.player;

import com.quadafen.android.player.instrumentation.InstrumentationSession;
import com.quadafen.functional.Consumer;

final class SessionClipConsumer implements Consumer {
    private final InstrumentationSession session;

    private SessionClipConsumer(InstrumentationSession session) {
        this.session = session;
    }

    public static Consumer lambdaFactory$(InstrumentationSession session) {
        return new SessionClipConsumer(session);
    }

    @Override
    public void accept(Object clip) {
        // The forwarded call takes the session first and the clip second.
        VMNVideoPlayerImpl$1._lambda$null$8(this.session, (PlayableClip) clip);
    }
}
