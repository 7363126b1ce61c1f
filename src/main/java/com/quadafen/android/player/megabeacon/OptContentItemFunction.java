/*
 * Turns a SignallingFuture of a PreparedContentItem into the item itself by delegating to the
 * static Session.getOptContentItem method, offered as one shared stateless Function.
 */
package com.quadafen.android.player.megabeacon;

import com.quadafen.android.player.api.PreparedContentItem;
import com.quadafen.concurrent.SignallingFuture;
import com.quadafen.functional.Function;

final class OptContentItemFunction implements Function<SignallingFuture<PreparedContentItem>, PreparedContentItem> {

	private static final OptContentItemFunction instance = new OptContentItemFunction();

	private OptContentItemFunction() {
	}

	public static Function<SignallingFuture<PreparedContentItem>, PreparedContentItem> create() {
		return instance;
	}

	@Override
	public PreparedContentItem apply(SignallingFuture<PreparedContentItem> preparedContentItemFuture) {
		// Whether reading the future blocks or can yield null is left to Session.
		return MegaBeaconInstrumentationAggregator.Session.getOptContentItem(preparedContentItemFuture);
	}
}
