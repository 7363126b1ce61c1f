/*
 * Binds a VMNVideoPlayerImpl and forwards each accepted PreparedContentItem to that player's
 * _lambda$replaceContent$8.
 */
package com.quadafen.android.player;

import com.quadafen.android.player.api.PreparedContentItem;
import com.quadafen.functional.Consumer;

final class ReplaceContentConsumer implements Consumer {
    private final VMNVideoPlayerImpl player;

    private ReplaceContentConsumer(VMNVideoPlayerImpl player) {
        this.player = player;
    }

    public static Consumer lambdaFactory$(VMNVideoPlayerImpl player) {
        return new ReplaceContentConsumer(player);
    }

    @Override
    public void accept(Object item) {
        // The cast throws ClassCastException for any other argument type.
        this.player._lambda$replaceContent$8((PreparedContentItem) item);
    }
}
