/*
 * Reads a franchise string from a content item's JSONObject by delegating to the static
 * Session.getFranchiseForAlternate. It is the counterpart of FranchiseForFunction, which calls
 * getFranchiseForPrimary. It holds no state, so create returns one shared instance.
 */
package com.quadafen.android.player.megabeacon;

import com.quadafen.functional.Function;

import org.json.JSONObject;

final class FranchiseForAlternateFunction implements Function<JSONObject, String> {

    private static final FranchiseForAlternateFunction instance = new FranchiseForAlternateFunction();

    private FranchiseForAlternateFunction() {}

    public static Function<JSONObject, String> create() {
        return instance;
    }

    @Override
    public String apply(JSONObject contentItemJson) {
        return MegaBeaconInstrumentationAggregator.Session
                .getFranchiseForAlternate(contentItemJson);
    }
}
