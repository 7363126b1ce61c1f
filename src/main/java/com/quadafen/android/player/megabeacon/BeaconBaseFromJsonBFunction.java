/*
 * Exposes the static Session.getBeaconBaseFromJsonB lookup as a Function from JSONObject to
 * String, through one shared stateless instance.
 */
package com.quadafen.android.player.megabeacon;

import com.quadafen.functional.Function;

import org.json.JSONObject;

final class BeaconBaseFromJsonBFunction implements Function<JSONObject, String> {

	private static final BeaconBaseFromJsonBFunction instance = new BeaconBaseFromJsonBFunction();

	private BeaconBaseFromJsonBFunction() {
	}

	public static Function<JSONObject, String> create() {
		return instance;
	}

	@Override
	public String apply(JSONObject jsonObject) {
		// The object goes straight to Session with no null check of its own.
		return MegaBeaconInstrumentationAggregator.Session.getBeaconBaseFromJsonB(jsonObject);
	}
}
