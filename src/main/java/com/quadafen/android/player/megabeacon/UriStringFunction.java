/*
 * Renders a java.net.URI as text through its toString, served as one shared stateless Function.
 */
package com.quadafen.android.player.megabeacon;

import com.quadafen.functional.Function;

import java.net.URI;

final class UriStringFunction implements Function<URI, String> {

	private static final UriStringFunction instance = new UriStringFunction();

	private UriStringFunction() {
	}

	public static Function<URI, String> create() {
		return instance;
	}

	@Override
	public String apply(URI packagerUrl) {
		// A null URI throws NullPointerException.
		return packagerUrl.toString();
	}
}
