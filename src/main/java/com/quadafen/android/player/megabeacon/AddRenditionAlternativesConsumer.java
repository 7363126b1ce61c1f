/*
 * Wraps a Session static helper as a Consumer that passes each RenditionAlternatives it receives,
 * along with one builder fixed at creation, into that helper.
 */
package com.quadafen.android.player.megabeacon;

import com.quadafen.android.player.megabeacon.MegaBeaconInstrumentationAggregator.Session;
import com.quadafen.android.player.model.RenditionAlternatives;
import com.quadafen.android.util.JSONUtil;
import com.quadafen.functional.Consumer;

final class AddRenditionAlternativesConsumer implements Consumer {
    private final JSONUtil.JSONObjectBuilder builder;

    private AddRenditionAlternativesConsumer(JSONUtil.JSONObjectBuilder builder) {
        this.builder = builder;
    }

    public static Consumer lambdaFactory$(JSONUtil.JSONObjectBuilder builder) {
        return new AddRenditionAlternativesConsumer(builder);
    }

    @Override
    public void accept(Object alternatives) {
        Session._lambda$null$18(builder, (RenditionAlternatives)alternatives);
    }
}
