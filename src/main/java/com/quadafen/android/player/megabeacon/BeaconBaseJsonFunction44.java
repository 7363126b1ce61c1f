/*
 * Exposes a Session static helper as a Function that maps a JSONObject to that helper's result.
 */
package com.quadafen.android.player.megabeacon;

import com.quadafen.android.player.megabeacon.MegaBeaconInstrumentationAggregator.Session;
import com.quadafen.functional.Function;

import org.json.JSONObject;

final class BeaconBaseJsonFunction44 implements Function {
    private final static Function instance = new BeaconBaseJsonFunction44();

    private BeaconBaseJsonFunction44() {}

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object json) {
        return Session._lambda$getBeaconBase$44((JSONObject)json);
    }
}
