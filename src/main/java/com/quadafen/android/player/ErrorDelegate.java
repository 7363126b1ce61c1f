/*
 * Implements ErrorHandler.Delegate by forwarding each reported exception, together with a content
 * player, session finder and repeater captured at creation, to _lambda$new$3 on the player
 * implementation. All four collaborators are fixed when create is called, so every exception this
 * delegate receives is handled against the same player, finder and repeater.
 */
package com.quadafen.android.player;

import com.quadafen.android.player.instrumentation.InstrumentationSessionFinder;
import com.quadafen.mgmt.RegisteringRepeater;
import com.quadafen.util.ErrorHandler;
import com.quadafen.util.PlayerException;

final class ErrorDelegate implements ErrorHandler.Delegate {
    private final VMNVideoPlayerImpl impl;
    private final ContentPlayer player;
    private final InstrumentationSessionFinder finder;
    private final RegisteringRepeater repeater;

    private ErrorDelegate(
            VMNVideoPlayerImpl impl,
            ContentPlayer player,
            InstrumentationSessionFinder finder,
            RegisteringRepeater repeater
    ) {
        this.impl = impl;
        this.player = player;
        this.finder = finder;
        this.repeater = repeater;
    }

    public static ErrorHandler.Delegate create(
            VMNVideoPlayerImpl impl,
            ContentPlayer player,
            InstrumentationSessionFinder finder,
            RegisteringRepeater repeater
    ) {
        return new ErrorDelegate(impl, player, finder, repeater);
    }

    /**
     * The exception is passed last, after the captured objects; nothing is checked or caught here,
     * so anything _lambda$new$3 throws propagates to whoever reported the error.
     */
    @Override
    public void exceptionOccurred(PlayerException exception) {
        impl._lambda$new$3(player, finder, repeater, exception);
    }
}
