/*
 * Feeds Integer values from a Consumer pipeline into updateVideoQualityStats on one Session fixed
 * at creation.
 */
package com.quadafen.android.player.megabeacon;

import com.quadafen.android.player.megabeacon.MegaBeaconInstrumentationAggregator.Session;
import com.quadafen.functional.Consumer;

final class UpdateVideoQualityStatsConsumer implements Consumer {
    private final Session session;

    private UpdateVideoQualityStatsConsumer(Session session) {
        this.session = session;
    }

    public static Consumer lambdaFactory$(Session session) {
        return new UpdateVideoQualityStatsConsumer(session);
    }

    @Override
    public void accept(Object quality) {
        session.updateVideoQualityStats((Integer)quality);
    }
}
