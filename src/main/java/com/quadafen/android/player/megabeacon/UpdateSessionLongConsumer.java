/*
 * Forwards every Long it accepts to session.updateSessionLong on the Session bound at creation. It
 * mirrors the Boolean and Double update consumers, with one new instance per create call, each
 * holding its own session reference.
 */
package com.quadafen.android.player.megabeacon;

import com.quadafen.functional.Consumer;

final class UpdateSessionLongConsumer implements Consumer<Long> {

    private final MegaBeaconInstrumentationAggregator.Session session;

    private UpdateSessionLongConsumer(MegaBeaconInstrumentationAggregator.Session session) {
        this.session = session;
    }

    public static Consumer<Long> create(
            MegaBeaconInstrumentationAggregator.Session session
    ) {
        return new UpdateSessionLongConsumer(session);
    }

    @Override
    public void accept(Long value) {
        session.updateSessionLong(value);
    }
}
