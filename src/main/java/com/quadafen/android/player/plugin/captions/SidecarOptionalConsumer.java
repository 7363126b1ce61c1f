/*
 * Adapts the result of a caption URI lookup into a call to the loader's onCaptionsUriLookedUp. The
 * result is an Optional and may be empty. The clip fixed at creation is passed alongside it.
 */
package com.quadafen.android.player.plugin.captions;

import com.quadafen.android.player.model.VMNClip;
import com.quadafen.functional.Consumer;
import com.quadafen.functional.Optional;

import java.net.URI;

final class SidecarOptionalConsumer implements Consumer<Optional<URI>> {

	private final CaptionsPlayerBinding.SidecarCaptionsLoader loader;
	/**
	 * This is the clip the lookup was started for, which is passed on with every result.
	 */
	private final VMNClip clip;

	private SidecarOptionalConsumer(final CaptionsPlayerBinding.SidecarCaptionsLoader loader, final VMNClip clip) {
		this.loader = loader;
		this.clip = clip;
	}

	public static Consumer<Optional<URI>> create(final CaptionsPlayerBinding.SidecarCaptionsLoader loader, final VMNClip clip) {
		return new SidecarOptionalConsumer(loader, clip);
	}

	@Override
	public void accept(final Optional<URI> uri) {
		loader.onCaptionsUriLookedUp(clip, uri);
	}
}
