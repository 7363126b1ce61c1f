/*
 * Reads the height of a Size as an Integer, through one shared stateless Function.
 */
package com.quadafen.android.player.megabeacon;

import com.quadafen.functional.Function;
import com.quadafen.util.Size;

final class SizeHeightFunction implements Function<Size, Integer> {

	private static final SizeHeightFunction instance = new SizeHeightFunction();

	private SizeHeightFunction() {
	}

	public static Function<Size, Integer> create() {
		return instance;
	}

	@Override
	public Integer apply(Size size) {
		// A null size throws NullPointerException.
		return size.getHeight();
	}
}
