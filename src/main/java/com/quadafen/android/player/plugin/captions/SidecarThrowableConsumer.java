package com.quadafen.android.player.plugin.captions;

import com.quadafen.android.player.model.VMNClip;
import com.quadafen.functional.Consumer;
import com.quadafen.util.PropertyProvider;

import java.net.URI;

/**
 * Failure callback for caption loading. Any throwable it accepts is forwarded to the loader's
 * onCaptionsLoadFailed with the provider, URI and caption type captured at creation.
 */
final class SidecarThrowableConsumer implements Consumer<Throwable> {

	private final CaptionsPlayerBinding.SidecarCaptionsLoader loader;
	private final PropertyProvider provider;
	private final URI uri;
	private final VMNClip.CaptionType type;

	private SidecarThrowableConsumer(final CaptionsPlayerBinding.SidecarCaptionsLoader loader, final PropertyProvider provider, final URI uri, final VMNClip.CaptionType type) {
		this.loader = loader;
		this.provider = provider;
		this.uri = uri;
		this.type = type;
	}

	/**
	 * The factory takes the provider second, as the constructor does.
	 */
	public static Consumer<Throwable> create(final CaptionsPlayerBinding.SidecarCaptionsLoader loader, final PropertyProvider propertyProvider, final URI uri, final VMNClip.CaptionType type) {
		return new SidecarThrowableConsumer(loader, propertyProvider, uri, type);
	}

	@Override
	public void accept(final Throwable throwable) {
		// The call order is provider, URI, type, throwable, which differs from the constructor
		// order.
		loader.onCaptionsLoadFailed(this.provider, this.uri, this.type, throwable);
	}
}
