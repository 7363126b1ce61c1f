/*
 * Turns a Session static helper that needs an Optional and a String into a one-argument Function
 * by binding the Optional at creation.
 */
package com.quadafen.android.player.megabeacon;

import com.quadafen.android.player.megabeacon.MegaBeaconInstrumentationAggregator.Session;
import com.quadafen.functional.Function;
import com.quadafen.functional.Optional;

final class BeaconBaseOptionalFunction43 implements Function {
    private final Optional optional;

    private BeaconBaseOptionalFunction43(Optional optional) {
        this.optional = optional;
    }

    public static Function lambdaFactory$(Optional optional) {
        return new BeaconBaseOptionalFunction43(optional);
    }

    @Override
    public Object apply(Object value) {
        return Session._lambda$getBeaconBase$43(optional, (String)value);
    }
}
