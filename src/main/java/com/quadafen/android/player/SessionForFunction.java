/*
 * Function that finds the InstrumentationSession for a PreparedContentItem by calling sessionFor
 * on the captured InstrumentationSessionFinder.
 */
package com.quadafen.android.player;

import com.quadafen.android.player.api.PreparedContentItem;
import com.quadafen.android.player.instrumentation.InstrumentationSession;
import com.quadafen.android.player.instrumentation.InstrumentationSessionFinder;
import com.quadafen.functional.Function;

final class SessionForFunction implements Function<PreparedContentItem, InstrumentationSession> {
    /**
     * The finder is fixed at creation, so every lookup through this instance goes to the same
     * finder.
     */
    private final InstrumentationSessionFinder finder;

    private SessionForFunction(InstrumentationSessionFinder finder) {
        this.finder = finder;
    }

    public static Function<PreparedContentItem, InstrumentationSession> create(InstrumentationSessionFinder finder) {
        return new SessionForFunction(finder);
    }

    /**
     * The finder's result is returned directly; a missing session shows up as whatever sessionFor
     * returns, with no fallback or wrapping added here.
     */
    @Override
    public InstrumentationSession apply(PreparedContentItem item) {
        return finder.sessionFor(item);
    }
}
