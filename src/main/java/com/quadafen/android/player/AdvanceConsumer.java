/*
 * Holds one shared Consumer that casts each argument to PreparedContentItem and hands it to the
 * static VMNVideoPlayerImpl._lambda$advance$6.
 */
package com.quadafen.android.player;

import com.quadafen.android.player.api.PreparedContentItem;
import com.quadafen.functional.Consumer;

final class AdvanceConsumer implements Consumer {
    private static final AdvanceConsumer instance = new AdvanceConsumer();

    private AdvanceConsumer() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object arg) {
        // Any other argument type throws ClassCastException at this cast.
        VMNVideoPlayerImpl._lambda$advance$6((PreparedContentItem) arg);
    }
}
