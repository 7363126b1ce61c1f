/*
 * Wraps a VMNVideoPlayerImpl as a Consumer that casts each accepted object to VMNContentItem and
 * passes it to that player's clearHasStartedFlagForItem.
 */
package com.quadafen.android.player;

import com.quadafen.android.player.model.VMNContentItem;
import com.quadafen.functional.Consumer;

final class ClearStartedFlagConsumer implements Consumer {
    private final VMNVideoPlayerImpl player;

    private ClearStartedFlagConsumer(VMNVideoPlayerImpl player) {
        this.player = player;
    }

    /**
     * Each call makes a new instance bound to the given player.
     */
    public static Consumer lambdaFactory$(VMNVideoPlayerImpl player) {
        return new ClearStartedFlagConsumer(player);
    }

    @Override
    public void accept(Object item) {
        this.player.clearHasStartedFlagForItem((VMNContentItem) item);
    }
}
