/*
 * Binds a VMNClip so that each InstrumentationSession it receives is passed, together with that
 * clip, to the static VMNVideoPlayerImpl$1._lambda$clipStarted$7.
 */
package com.quadafen.android.player;

import com.quadafen.android.player.instrumentation.InstrumentationSession;
import com.quadafen.android.player.model.VMNClip;
import com.quadafen.functional.Consumer;

final class ClipStartedConsumer implements Consumer {
    private final VMNClip clip;

    private ClipStartedConsumer(VMNClip clip) {
        this.clip = clip;
    }

    /**
     * Creates a fresh instance per call because the clip is captured state.
     */
    public static Consumer lambdaFactory$(VMNClip clip) {
        return new ClipStartedConsumer(clip);
    }

    @Override
    public void accept(Object session) {
        VMNVideoPlayerImpl$1._lambda$clipStarted$7(this.clip, (InstrumentationSession) session);
    }
}
