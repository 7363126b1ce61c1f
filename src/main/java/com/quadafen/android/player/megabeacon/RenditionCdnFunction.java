/*
 * Gets the CDN of a VMNRendition as a shared stateless Function, whose output matches the input
 * type of the Cdn-to-string Function.
 */
package com.quadafen.android.player.megabeacon;

import com.quadafen.android.player.model.VMNRendition;
import com.quadafen.functional.Function;

final class RenditionCdnFunction implements Function<VMNRendition, VMNRendition.Cdn> {

	private static final RenditionCdnFunction instance = new RenditionCdnFunction();

	private RenditionCdnFunction() {
	}

	public static Function<VMNRendition, VMNRendition.Cdn> create() {
		return instance;
	}

	@Override
	public VMNRendition.Cdn apply(VMNRendition rendition) {
		// A null rendition throws NullPointerException.
		return rendition.getCDN();
	}
}
