/*
 * Passes each player position it accepts, as a Long, to session.extractPlayheadStatsStart on the
 * Session captured by create. Paired with ExtractPlayheadStatsEndConsumer built on the same
 * Session, it delivers the start position to the Session that later receives the end.
 */
package com.quadafen.android.player.megabeacon;

import com.quadafen.functional.Consumer;

final class ExtractPlayheadStatsStartConsumer implements Consumer<Long> {

    private final MegaBeaconInstrumentationAggregator.Session session;

    private ExtractPlayheadStatsStartConsumer(MegaBeaconInstrumentationAggregator.Session session) {
        this.session = session;
    }

    public static Consumer<Long> create(
            MegaBeaconInstrumentationAggregator.Session session
    ) {
        return new ExtractPlayheadStatsStartConsumer(session);
    }

    @Override
    public void accept(Long playerPosition) {
        session.extractPlayheadStatsStart(playerPosition);
    }
}
