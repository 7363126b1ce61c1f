/*
 * Stateless singleton Function from an AtomicBoolean flag to a Boolean, delegating to the static
 * _lambda$isFirstPlaybackOfItem$4.
 */
package com.quadafen.android.player;

import com.quadafen.functional.Function;

import java.util.concurrent.atomic.AtomicBoolean;

final class IsFirstPlaybackFunction implements Function<AtomicBoolean, Boolean> {
    private static final IsFirstPlaybackFunction instance = new IsFirstPlaybackFunction();

    private IsFirstPlaybackFunction() {

    }

    public static Function<AtomicBoolean, Boolean> create() {
        return instance;
    }

    /**
     * The flag object is passed through unchanged; any reading or updating of it happens in that
     * static method, not here.
     */
    @Override
    public Boolean apply(AtomicBoolean flag) {
        return VMNVideoPlayerImpl._lambda$isFirstPlaybackOfItem$4(flag);
    }
}
