/*
 * Stateless Predicate, held as one shared instance, that casts each argument to Boolean and
 * returns the result of CaptionsPlayerBinding._lambda$maybeRestoreSavedPlaybackState$15 for it.
 */
package com.quadafen.android.player.plugin.captions;

import com.quadafen.functional.Predicate;

final class MaybeRestoreSavedPlaybackStatePredicate implements Predicate {
    private static final MaybeRestoreSavedPlaybackStatePredicate instance = new MaybeRestoreSavedPlaybackStatePredicate();

    private MaybeRestoreSavedPlaybackStatePredicate() {
    }

    public static Predicate lambdaFactory$() {
        return instance;
    }

    @Override
    public boolean test(Object obj) {
        return CaptionsPlayerBinding._lambda$maybeRestoreSavedPlaybackState$15((Boolean)obj);
    }
}
