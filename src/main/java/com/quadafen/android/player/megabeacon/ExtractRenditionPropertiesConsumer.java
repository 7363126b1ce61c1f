/*
 * Lets one specific Session receive RenditionAlternatives through the Consumer interface by
 * forwarding each value to that session's extractAttainableRenditionProperties.
 */
package com.quadafen.android.player.megabeacon;

import com.quadafen.android.player.megabeacon.MegaBeaconInstrumentationAggregator.Session;
import com.quadafen.android.player.model.RenditionAlternatives;
import com.quadafen.functional.Consumer;

final class ExtractRenditionPropertiesConsumer implements Consumer {
    /**
     * The session is fixed at creation, so every accepted value updates that same session
     * instance.
     */
    private final Session session;

    private ExtractRenditionPropertiesConsumer(Session session) {
        this.session = session;
    }

    public static Consumer lambdaFactory$(Session session) {
        return new ExtractRenditionPropertiesConsumer(session);
    }

    @Override
    public void accept(Object alternatives) {
        session.extractAttainableRenditionProperties((RenditionAlternatives)alternatives);
    }
}
