/*
 * Passes each player position it accepts, as a Long, to session.extractPlayheadStatsEnd on the
 * Session bound at creation. Paired with ExtractPlayheadStatsStartConsumer built on the same
 * Session, it delivers the end position to the Session that also received the start.
 */
package com.quadafen.android.player.megabeacon;

import com.quadafen.functional.Consumer;

final class ExtractPlayheadStatsEndConsumer implements Consumer<Long> {

    private final MegaBeaconInstrumentationAggregator.Session session;

    private ExtractPlayheadStatsEndConsumer(MegaBeaconInstrumentationAggregator.Session session) {
        this.session = session;
    }

    public static Consumer<Long> create(
            MegaBeaconInstrumentationAggregator.Session session
    ) {
        return new ExtractPlayheadStatsEndConsumer(session);
    }

    @Override
    public void accept(Long playerPosition) {
        session.extractPlayheadStatsEnd(playerPosition);
    }
}
