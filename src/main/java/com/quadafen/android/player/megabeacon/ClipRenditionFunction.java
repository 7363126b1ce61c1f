/*
 * Extracts the rendition from a VMNClip as a stateless Function, shared through one instance for
 * use wherever a Function is expected.
 */
package com.quadafen.android.player.megabeacon;

import com.quadafen.android.player.model.VMNClip;
import com.quadafen.android.player.model.VMNRendition;
import com.quadafen.functional.Function;

final class ClipRenditionFunction implements Function<VMNClip, VMNRendition> {

	private static final ClipRenditionFunction instance = new ClipRenditionFunction();

	private ClipRenditionFunction() {
	}

	public static Function<VMNClip, VMNRendition> create() {
		return instance;
	}

	@Override
	public VMNRendition apply(VMNClip clip) {
		// A null clip throws NullPointerException.
		return clip.getRendition();
	}
}
