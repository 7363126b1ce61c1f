/*
 * Hands each VMNContentItem it accepts to session.resetStatsFor on the Session bound at creation,
 * so a stream of content items drives that Session's stats handling. The consumer filters nothing
 * itself, so every item is forwarded unchanged.
 */
package com.quadafen.android.player.megabeacon;

import com.quadafen.android.player.model.VMNContentItem;
import com.quadafen.functional.Consumer;

final class MaybeResetStatsConsumer implements Consumer<VMNContentItem> {

    private final MegaBeaconInstrumentationAggregator.Session session;

    private MaybeResetStatsConsumer(MegaBeaconInstrumentationAggregator.Session session) {
        this.session = session;
    }

    public static Consumer<VMNContentItem> create(
            MegaBeaconInstrumentationAggregator.Session session
    ) {
        return new MaybeResetStatsConsumer(session);
    }

    @Override
    public void accept(VMNContentItem maybeClipItem) {
        session.resetStatsFor(maybeClipItem);
    }
}
