/*
 * Exposes a Session static helper as a Function from java.net.URI to that helper's result.
 */
package com.quadafen.android.player.megabeacon;

import com.quadafen.android.player.megabeacon.MegaBeaconInstrumentationAggregator.Session;
import com.quadafen.functional.Function;

import java.net.URI;

final class BeaconBaseUriFunction36 implements Function {
    private final static Function instance = new BeaconBaseUriFunction36();

    private BeaconBaseUriFunction36() {}

    /**
     * Returns the single shared instance, because there are no fields to capture.
     */
    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object uri) {
        return Session._lambda$getBeaconBase$36((URI)uri);
    }
}
