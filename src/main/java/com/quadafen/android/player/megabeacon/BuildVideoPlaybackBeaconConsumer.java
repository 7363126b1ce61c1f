/*
 * Forwards each Integer it accepts to session.onVideoPlaybackNumber on the Session bound at
 * creation. Each call to create builds a new consumer, because every consumer is tied to its own
 * Session.
 */
package com.quadafen.android.player.megabeacon;

import com.quadafen.functional.Consumer;

final class BuildVideoPlaybackBeaconConsumer implements Consumer<Integer> {

    private final MegaBeaconInstrumentationAggregator.Session session;

    private BuildVideoPlaybackBeaconConsumer(MegaBeaconInstrumentationAggregator.Session session) {
        this.session = session;
    }

    public static Consumer<Integer> create(
            MegaBeaconInstrumentationAggregator.Session session
    ) {
        return new BuildVideoPlaybackBeaconConsumer(session);
    }

    @Override
    public void accept(Integer number) {
        session.onVideoPlaybackNumber(number);
    }
}
