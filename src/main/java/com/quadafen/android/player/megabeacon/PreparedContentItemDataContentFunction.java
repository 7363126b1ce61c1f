/*
 * Reads the VMNContentItem out of a PreparedContentItem.Data as a shared stateless Function;
 * chained after PreparedContentItemDataFunction it leads from a prepared item to its content item.
 */
package com.quadafen.android.player.megabeacon;

import com.quadafen.android.player.api.PreparedContentItem;
import com.quadafen.android.player.model.VMNContentItem;
import com.quadafen.functional.Function;

final class PreparedContentItemDataContentFunction implements Function<PreparedContentItem.Data, VMNContentItem> {

	private static final PreparedContentItemDataContentFunction instance = new PreparedContentItemDataContentFunction();

	private PreparedContentItemDataContentFunction() {
	}

	public static Function<PreparedContentItem.Data, VMNContentItem> create() {
		return instance;
	}

	@Override
	public VMNContentItem apply(PreparedContentItem.Data data) {
		// Null data throws NullPointerException.
		return data.getContentItem();
	}
}
