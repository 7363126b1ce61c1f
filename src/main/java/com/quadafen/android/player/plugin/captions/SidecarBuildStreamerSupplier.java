/*
 * Defers building a caption document streamer. The loader, caption type, fallback property
 * provider and URI are captured at creation, and nothing is built until get() runs. Each get()
 * then asks the loader's createStreamer to build a streamer from those four values.
 */
package com.quadafen.android.player.plugin.captions;

import com.quadafen.android.player.model.VMNClip;
import com.quadafen.functional.Supplier;
import com.quadafen.util.PropertyProvider;

import java.net.URI;

final class SidecarBuildStreamerSupplier implements Supplier<CaptionDocumentStreamer> {

	private final CaptionsPlayerBinding.SidecarCaptionsLoader loader;
	private final VMNClip.CaptionType type;
	private final PropertyProvider fallbackProvider;
	private final URI uri;

	private SidecarBuildStreamerSupplier(final CaptionsPlayerBinding.SidecarCaptionsLoader loader, final VMNClip.CaptionType type, final PropertyProvider fallbackProvider, final URI uri) {
		this.loader = loader;
		this.type = type;
		this.fallbackProvider = fallbackProvider;
		this.uri = uri;
	}

	/**
	 * The constructor is private, so the factory is the only way to make one. It returns the plain
	 * Supplier type.
	 */
	public static Supplier<CaptionDocumentStreamer> create(final CaptionsPlayerBinding.SidecarCaptionsLoader loader, final VMNClip.CaptionType type, final PropertyProvider fallbackProvider, final URI uri) {
		return new SidecarBuildStreamerSupplier(loader, type, fallbackProvider, uri);
	}

	@Override
	public CaptionDocumentStreamer get() {
		return loader.createStreamer(type, fallbackProvider, uri);
	}
}
