/*
 * Routes each PlayerException it accepts to session.dispatchErrorBeaconFor, along with the
 * PropertyProvider fixed at creation. The consumer makes no choice of its own; each exception it
 * receives is passed on unchanged.
 */
package com.quadafen.android.player.megabeacon;

import com.quadafen.functional.Consumer;
import com.quadafen.util.PlayerException;
import com.quadafen.util.PropertyProvider;

final class MaybeDispatchErrorBeaconConsumer implements Consumer<PlayerException> {

    private final MegaBeaconInstrumentationAggregator.Session session;
    /**
     * Supplies properties to the Session together with each exception. It is captured once by
     * create, so every exception seen by this consumer is reported with the same provider.
     */
    private final PropertyProvider provider;

    private MaybeDispatchErrorBeaconConsumer(
            MegaBeaconInstrumentationAggregator.Session session,
            PropertyProvider provider
    ) {
        this.session = session;
        this.provider = provider;
    }

    public static Consumer<PlayerException> create(
            MegaBeaconInstrumentationAggregator.Session session,
            PropertyProvider provider
    ) {
        return new MaybeDispatchErrorBeaconConsumer(session, provider);
    }

    @Override
    public void accept(PlayerException exception) {
        session.dispatchErrorBeaconFor(provider, exception);
    }
}
