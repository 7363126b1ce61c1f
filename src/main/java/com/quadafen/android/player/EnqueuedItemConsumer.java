/*
 * Shared Consumer that casts each argument to PreparedContentItem and forwards it to the static
 * VMNVideoPlayerImpl._lambda$enqueue$5.
 */
package com.quadafen.android.player;

import com.quadafen.android.player.api.PreparedContentItem;
import com.quadafen.functional.Consumer;

final class EnqueuedItemConsumer implements Consumer {
    private static final EnqueuedItemConsumer instance = new EnqueuedItemConsumer();

    private EnqueuedItemConsumer() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object arg) {
        // Any other argument type throws ClassCastException at the cast.
        VMNVideoPlayerImpl._lambda$enqueue$5((PreparedContentItem) arg);
    }
}
