/*
 * Shared Consumer that casts its argument to InstrumentationSession and forwards it to the static
 * VMNVideoPlayerImpl$1._lambda$clipEnded$11.
 */
package com.quadafen.android.player;

import com.quadafen.android.player.instrumentation.InstrumentationSession;
import com.quadafen.functional.Consumer;

final class ClipEndedConsumer implements Consumer {
    /**
     * One instance is enough because the class holds no state.
     */
    private static final ClipEndedConsumer instance = new ClipEndedConsumer();

    private ClipEndedConsumer() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object arg) {
        VMNVideoPlayerImpl$1._lambda$clipEnded$11((InstrumentationSession) arg);
    }
}
