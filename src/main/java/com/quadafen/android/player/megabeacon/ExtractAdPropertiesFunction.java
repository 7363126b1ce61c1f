/*
 * Turns a prepared ArrayList<Object> into a JSONObject of ad properties by delegating to the
 * static MegaBeaconInstrumentationAggregator.adPropertiesFrom. It holds no state, so one shared
 * instance serves every create call.
 */
package com.quadafen.android.player.megabeacon;

import com.quadafen.functional.Function;

import java.util.ArrayList;

import org.json.JSONObject;

final class ExtractAdPropertiesFunction implements Function<ArrayList<Object>, JSONObject> {

    private static final ExtractAdPropertiesFunction instance = new ExtractAdPropertiesFunction();

    private ExtractAdPropertiesFunction() {}

    public static Function<ArrayList<Object>, JSONObject> create() {
        return instance;
    }

    @Override
    public JSONObject apply(ArrayList<Object> prepared) {
        return MegaBeaconInstrumentationAggregator.adPropertiesFrom(prepared);
    }
}
