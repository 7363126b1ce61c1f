/*
 * Reads the Data held by a PreparedContentItem, exposed as one shared stateless Function whose
 * output type matches the input of the Data-to-content-item Function.
 */
package com.quadafen.android.player.megabeacon;

import com.quadafen.android.player.api.PreparedContentItem;
import com.quadafen.functional.Function;

final class PreparedContentItemDataFunction implements Function<PreparedContentItem, PreparedContentItem.Data> {

	private static final PreparedContentItemDataFunction instance = new PreparedContentItemDataFunction();

	private PreparedContentItemDataFunction() {
	}

	public static Function<PreparedContentItem, PreparedContentItem.Data> create() {
		return instance;
	}

	@Override
	public PreparedContentItem.Data apply(PreparedContentItem preparedContentItem) {
		// A null item throws NullPointerException.
		return preparedContentItem.getData();
	}
}
