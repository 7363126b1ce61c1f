/*
 * Reads the live flag of a VMNContentItem as a Boolean Function result, through one shared
 * stateless instance.
 */
package com.quadafen.android.player.megabeacon;

import com.quadafen.android.player.model.VMNContentItem;
import com.quadafen.functional.Function;

final class ContentIsLiveFunction implements Function<VMNContentItem, Boolean> {

	private static final ContentIsLiveFunction instance = new ContentIsLiveFunction();

	private ContentIsLiveFunction() {
	}

	public static Function<VMNContentItem, Boolean> create() {
		return instance;
	}

	@Override
	public Boolean apply(VMNContentItem contentItem) {
		// A null item throws NullPointerException.
		return contentItem.isLive();
	}
}
