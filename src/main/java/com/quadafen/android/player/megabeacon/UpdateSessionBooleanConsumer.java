/*
 * Forwards every Boolean it accepts to session.updateSessionBoolean on the Session captured by
 * create. Together with the Double and Long consumers built on the same Session, it lets value
 * streams of each type update one Session.
 */
package com.quadafen.android.player.megabeacon;

import com.quadafen.functional.Consumer;

final class UpdateSessionBooleanConsumer implements Consumer<Boolean> {

    private final MegaBeaconInstrumentationAggregator.Session session;

    private UpdateSessionBooleanConsumer(MegaBeaconInstrumentationAggregator.Session session) {
        this.session = session;
    }

    public static Consumer<Boolean> create(
            MegaBeaconInstrumentationAggregator.Session session
    ) {
        return new UpdateSessionBooleanConsumer(session);
    }

    @Override
    public void accept(Boolean value) {
        session.updateSessionBoolean(value);
    }
}
