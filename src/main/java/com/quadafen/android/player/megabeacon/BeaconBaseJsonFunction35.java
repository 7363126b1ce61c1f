/*
 * Adapts a Session static helper to the Function interface for JSONObject input, returning its
 * result unchanged.
 */
package com.quadafen.android.player.megabeacon;

import com.quadafen.android.player.megabeacon.MegaBeaconInstrumentationAggregator.Session;
import com.quadafen.functional.Function;

import org.json.JSONObject;

final class BeaconBaseJsonFunction35 implements Function {
    private final static Function instance = new BeaconBaseJsonFunction35();

    private BeaconBaseJsonFunction35() {}

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object json) {
        return Session._lambda$getBeaconBase$35((JSONObject)json);
    }
}
