/*
 * Consumer that pairs an ErrorHandler with a VMNVideoPlayerImpl. It passes each Throwable it
 * receives, along with both, to CaptionsPlayerBinding._lambda$new$0.
 */
package com.quadafen.android.player.plugin.captions;

import com.quadafen.android.player.VMNVideoPlayerImpl;
import com.quadafen.functional.Consumer;
import com.quadafen.util.ErrorHandler;

final class NewErrorConsumer implements Consumer {
    private final ErrorHandler errorHandler;
    private final VMNVideoPlayerImpl player;

    private NewErrorConsumer(ErrorHandler errorHandler, VMNVideoPlayerImpl vMNVideoPlayerImpl) {
        this.errorHandler = errorHandler;
        this.player = vMNVideoPlayerImpl;
    }

    public static Consumer lambdaFactory$(ErrorHandler errorHandler, VMNVideoPlayerImpl vMNVideoPlayerImpl) {
        return new NewErrorConsumer(errorHandler, vMNVideoPlayerImpl);
    }

    @Override
    public void accept(Object obj) {
        // Both captured values are fixed at construction, so every error reported through this
        // instance goes to the same handler and player.
        CaptionsPlayerBinding._lambda$new$0(errorHandler, player, (Throwable)obj);
    }
}
