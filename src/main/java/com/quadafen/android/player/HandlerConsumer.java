/*
 * Consumer of exceptions that fixes a message and a PlayerException.Level at creation and hands
 * each accepted exception, with them, to _lambda$handler$23 on the player implementation.
 */
package com.quadafen.android.player;

import com.quadafen.functional.Consumer;
import com.quadafen.util.PlayerException;

final class HandlerConsumer implements Consumer<Exception> {
    private final VMNVideoPlayerImpl impl;
    private final String message;
    private final PlayerException.Level level;

    private HandlerConsumer(VMNVideoPlayerImpl impl, String message, PlayerException.Level level) {
        this.impl = impl;
        this.message = message;
        this.level = level;
    }

    public static Consumer<Exception> create(
            VMNVideoPlayerImpl impl,
            String message,
            PlayerException.Level level
    ) {
        return new HandlerConsumer(impl, message, level);
    }

    /**
     * Every exception accepted through one instance shares the same message and level; only the
     * exception argument differs between calls.
     */
    @Override
    public void accept(Exception ex) {
        impl._lambda$handler$23(message, level, ex);
    }
}
