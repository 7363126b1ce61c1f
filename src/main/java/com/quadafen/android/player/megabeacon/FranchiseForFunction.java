/*
 * Derives a franchise string from a JSONObject through the static Session.getFranchiseForPrimary.
 * It holds no state, so it is exposed as a single shared instance that every create call returns.
 */
package com.quadafen.android.player.megabeacon;

import com.quadafen.functional.Function;

import org.json.JSONObject;

final class FranchiseForFunction implements Function<JSONObject, String> {

    private static final FranchiseForFunction instance = new FranchiseForFunction();

    private FranchiseForFunction() {}

    public static Function<JSONObject, String> create() {
        return instance;
    }

    @Override
    public String apply(JSONObject value) {
        return MegaBeaconInstrumentationAggregator.Session.getFranchiseForPrimary(value);
    }
}
