/*
 * Callback for a resolved caption URI. It forwards the URI to the loader's onCaptionsUriResolved
 * together with the caption type, property provider and clip captured at creation.
 */
package com.quadafen.android.player.plugin.captions;

import com.quadafen.android.player.model.VMNClip;
import com.quadafen.functional.Consumer;
import com.quadafen.util.PropertyProvider;

import java.net.URI;

final class SidecarStreamerUriConsumer implements Consumer<URI> {

	private final CaptionsPlayerBinding.SidecarCaptionsLoader loader;
	private final VMNClip.CaptionType type;
	private final PropertyProvider provider;
	private final VMNClip clip;

	private SidecarStreamerUriConsumer(final CaptionsPlayerBinding.SidecarCaptionsLoader loader, final VMNClip.CaptionType type, final PropertyProvider provider, final VMNClip clip) {
		this.loader = loader;
		this.type = type;
		this.provider = provider;
		this.clip = clip;
	}

	public static Consumer<URI> create(final CaptionsPlayerBinding.SidecarCaptionsLoader loader, final VMNClip.CaptionType type, final PropertyProvider provider, final VMNClip clip) {
		return new SidecarStreamerUriConsumer(loader, type, provider, clip);
	}

	@Override
	public void accept(final URI uri) {
		// The arguments are reordered: type, provider and clip come first and the URI last, unlike
		// the constructor order.
		loader.onCaptionsUriResolved(type, provider, clip, uri);
	}
}
