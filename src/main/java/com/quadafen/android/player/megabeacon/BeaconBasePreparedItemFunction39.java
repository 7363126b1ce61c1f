/*
 * Exposes a Session static helper as a Function over PreparedContentItem values and returns the
 * helper's result unchanged.
 */
package com.quadafen.android.player.megabeacon;

import com.quadafen.android.player.api.PreparedContentItem;
import com.quadafen.android.player.megabeacon.MegaBeaconInstrumentationAggregator.Session;
import com.quadafen.functional.Function;

final class BeaconBasePreparedItemFunction39 implements Function {
    private final static Function instance = new BeaconBasePreparedItemFunction39();

    private BeaconBasePreparedItemFunction39() {}

    /**
     * There is no captured state, so the factory returns the one static instance on each call.
     */
    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object preparedItem) {
        return Session._lambda$getBeaconBase$39((PreparedContentItem)preparedItem);
    }
}
