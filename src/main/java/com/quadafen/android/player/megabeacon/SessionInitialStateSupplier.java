/*
 * Supplies the bound Session's initial state as a plain Object by calling getInitialState each
 * time get runs. Because it caches nothing, every call reads the Session again, so callers see any
 * change in what that method returns.
 */
package com.quadafen.android.player.megabeacon;

import com.quadafen.functional.Supplier;

final class SessionInitialStateSupplier implements Supplier<Object> {

    private final MegaBeaconInstrumentationAggregator.Session session;

    private SessionInitialStateSupplier(MegaBeaconInstrumentationAggregator.Session session) {
        this.session = session;
    }

    public static Supplier<Object> create(
            MegaBeaconInstrumentationAggregator.Session session
    ) {
        return new SessionInitialStateSupplier(session);
    }

    @Override
    public Object get() {
        return session.getInitialState();
    }
}
