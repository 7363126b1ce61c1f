/*
 * Converts an MGID to its string form via asString, exposed as a single shared stateless Function.
 */
package com.quadafen.android.player.megabeacon;

import com.quadafen.android.player.model.MGID;
import com.quadafen.functional.Function;

final class MgidStringFunction implements Function<MGID, String> {

	private static final MgidStringFunction instance = new MgidStringFunction();

	private MgidStringFunction() {
	}

	public static Function<MGID, String> create() {
		return instance;
	}

	@Override
	public String apply(MGID mgid) {
		// Null input throws NullPointerException.
		return mgid.asString();
	}
}
