/*
 * Consumer that forwards a playable clip to the loader's prepareCaptionsForClip. It lets
 * preparation be passed around as a callback.
 */
package com.quadafen.android.player.plugin.captions;

import com.quadafen.android.player.PlayableClip;
import com.quadafen.functional.Consumer;

final class SidecarPrepareCaptionsConsumer implements Consumer<PlayableClip> {

	/**
	 * This loader receives every clip this consumer accepts.
	 */
	private final CaptionsPlayerBinding.SidecarCaptionsLoader loader;

	private SidecarPrepareCaptionsConsumer(final CaptionsPlayerBinding.SidecarCaptionsLoader loader) {
		this.loader = loader;
	}

	public static Consumer<PlayableClip> create(final CaptionsPlayerBinding.SidecarCaptionsLoader loader) {
		return new SidecarPrepareCaptionsConsumer(loader);
	}

	@Override
	public void accept(final PlayableClip playableClip) {
		loader.prepareCaptionsForClip(playableClip);
	}
}
