/*
 * Forwards every Double it accepts to session.updateSessionDouble on the Session bound at
 * creation. It follows the same per-Session pattern as the Boolean and Long update consumers, and
 * each create call builds a new instance.
 */
package com.quadafen.android.player.megabeacon;

import com.quadafen.functional.Consumer;

final class UpdateSessionDoubleConsumer implements Consumer<Double> {

    private final MegaBeaconInstrumentationAggregator.Session session;

    private UpdateSessionDoubleConsumer(MegaBeaconInstrumentationAggregator.Session session) {
        this.session = session;
    }

    public static Consumer<Double> create(
            MegaBeaconInstrumentationAggregator.Session session
    ) {
        return new UpdateSessionDoubleConsumer(session);
    }

    @Override
    public void accept(Double value) {
        session.updateSessionDouble(value);
    }
}
