/*
 * Renders a VMNRendition.Cdn as its toString text, shared as one stateless Function instance.
 */
package com.quadafen.android.player.megabeacon;

import com.quadafen.android.player.model.VMNRendition;
import com.quadafen.functional.Function;

final class CdnNameFunction implements Function<VMNRendition.Cdn, String> {

	private static final CdnNameFunction instance = new CdnNameFunction();

	private CdnNameFunction() {
	}

	public static Function<VMNRendition.Cdn, String> create() {
		return instance;
	}

	@Override
	public String apply(VMNRendition.Cdn cdn) {
		// A null cdn throws NullPointerException here rather than yielding null.
		return cdn.toString();
	}
}
