/*
 * Converts a URIPattern to its string form via asString, as a single shared stateless Function.
 */
package com.quadafen.android.player.megabeacon;

import com.quadafen.functional.Function;
import com.quadafen.util.URIPattern;

final class UriPatternStringFunction implements Function<URIPattern, String> {

	private static final UriPatternStringFunction instance = new UriPatternStringFunction();

	private UriPatternStringFunction() {
	}

	public static Function<URIPattern, String> create() {
		return instance;
	}

	@Override
	public String apply(URIPattern unitPattern) {
		// A null pattern throws NullPointerException instead of returning null.
		return unitPattern.asString();
	}
}
