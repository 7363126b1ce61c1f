/*
 * Reads the width of a Size as an Integer, through one shared stateless Function.
 */
package com.quadafen.android.player.megabeacon;

import com.quadafen.functional.Function;
import com.quadafen.util.Size;

final class SizeWidthFunction implements Function<Size, Integer> {

	private static final SizeWidthFunction instance = new SizeWidthFunction();

	private SizeWidthFunction() {
	}

	public static Function<Size, Integer> create() {
		return instance;
	}

	@Override
	public Integer apply(Size size) {
		// A null size throws NullPointerException.
		return size.getWidth();
	}
}
