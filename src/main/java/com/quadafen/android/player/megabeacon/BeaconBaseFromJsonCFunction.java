/*
 * Exposes the static Session.getBeaconBaseFromJsonC lookup as a Function from JSONObject to
 * String, through one shared stateless instance.
 */
package com.quadafen.android.player.megabeacon;

import com.quadafen.functional.Function;

import org.json.JSONObject;

final class BeaconBaseFromJsonCFunction implements Function<JSONObject, String> {

	private static final BeaconBaseFromJsonCFunction instance = new BeaconBaseFromJsonCFunction();

	private BeaconBaseFromJsonCFunction() {
	}

	public static Function<JSONObject, String> create() {
		return instance;
	}

	@Override
	public String apply(JSONObject jsonObject) {
		// The object goes straight to Session with no null check of its own.
		return MegaBeaconInstrumentationAggregator.Session.getBeaconBaseFromJsonC(jsonObject);
	}
}
