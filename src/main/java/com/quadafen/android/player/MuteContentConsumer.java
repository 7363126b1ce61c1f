/*
 * Consumer that calls the static _lambda$muteContentPlayer$9 with a fixed mute flag and each
 * Muteable it accepts.
 */
package com.quadafen.android.player;

import com.quadafen.android.player.api.Muteable;
import com.quadafen.functional.Consumer;

final class MuteContentConsumer implements Consumer<Muteable> {
    /**
     * Fixed at creation, so each instance passes the same value for every player it accepts.
     */
    private final boolean mute;

    private MuteContentConsumer(boolean mute) {
        this.mute = mute;
    }

    public static Consumer<Muteable> create(boolean mute) {
        return new MuteContentConsumer(mute);
    }

    @Override
    public void accept(Muteable player) {
        VMNVideoPlayerImpl._lambda$muteContentPlayer$9(mute, player);
    }
}
