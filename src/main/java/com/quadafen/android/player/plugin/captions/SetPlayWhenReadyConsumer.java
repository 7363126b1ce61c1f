/*
 * Consumer that applies each Boolean it receives as the play-when-ready setting of the
 * VMNVideoPlayer captured at construction.
 */
package com.quadafen.android.player.plugin.captions;

import com.quadafen.android.player.api.VMNVideoPlayer;
import com.quadafen.functional.Consumer;

final class SetPlayWhenReadyConsumer implements Consumer {
    private final VMNVideoPlayer player;

    private SetPlayWhenReadyConsumer(VMNVideoPlayer player) {
        this.player = player;
    }

    public static Consumer lambdaFactory$(VMNVideoPlayer vMNVideoPlayer) {
        return new SetPlayWhenReadyConsumer(vMNVideoPlayer);
    }

    @Override
    public void accept(Object obj) {
        // The argument must be a Boolean; any other type fails the cast.
        player.setPlayWhenReady((Boolean)obj);
    }
}
