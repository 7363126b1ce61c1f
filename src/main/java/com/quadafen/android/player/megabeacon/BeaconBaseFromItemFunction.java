/*
 * Wraps the static Session.getBeaconBaseFromItem call as a Function from PreparedContentItem to
 * String, served as a single shared stateless instance.
 */
package com.quadafen.android.player.megabeacon;

import com.quadafen.android.player.api.PreparedContentItem;
import com.quadafen.functional.Function;

final class BeaconBaseFromItemFunction implements Function<PreparedContentItem, String> {

	private static final BeaconBaseFromItemFunction instance = new BeaconBaseFromItemFunction();

	private BeaconBaseFromItemFunction() {
	}

	public static Function<PreparedContentItem, String> create() {
		return instance;
	}

	@Override
	public String apply(PreparedContentItem contentData) {
		// The result is whatever Session returns, passed back unchanged.
		return MegaBeaconInstrumentationAggregator.Session.getBeaconBaseFromItem(contentData);
	}
}
