/*
 * Wraps the static Session.getBeaconBaseFromItemAlt call as a Function from PreparedContentItem to
 * String, handed out as one shared stateless instance.
 */
package com.quadafen.android.player.megabeacon;

import com.quadafen.android.player.api.PreparedContentItem;
import com.quadafen.functional.Function;

final class BeaconBaseFromItemAltFunction implements Function<PreparedContentItem, String> {

	private static final BeaconBaseFromItemAltFunction instance = new BeaconBaseFromItemAltFunction();

	private BeaconBaseFromItemAltFunction() {
	}

	/**
	 * Every call returns the same instance, built when the class loads.
	 */
	public static Function<PreparedContentItem, String> create() {
		return instance;
	}

	@Override
	public String apply(PreparedContentItem contentData) {
		return MegaBeaconInstrumentationAggregator.Session.getBeaconBaseFromItemAlt(contentData);
	}
}
