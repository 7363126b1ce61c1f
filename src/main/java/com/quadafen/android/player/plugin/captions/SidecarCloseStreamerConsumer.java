/*
 * Stateless consumer that passes any streamer to the loader's static closeStreamer.
 */
package com.quadafen.android.player.plugin.captions;

import com.quadafen.functional.Consumer;

final class SidecarCloseStreamerConsumer implements Consumer<CaptionDocumentStreamer> {
	/**
	 * A single shared instance is reused, since the class has no fields that could differ between
	 * uses.
	 */
	private static final SidecarCloseStreamerConsumer instance = new SidecarCloseStreamerConsumer();

	private SidecarCloseStreamerConsumer() {
	}

	public static Consumer<CaptionDocumentStreamer> create() {
		return instance;
	}

	@Override
	public void accept(final CaptionDocumentStreamer captionDocumentStreamer) {
		CaptionsPlayerBinding.SidecarCaptionsLoader.closeStreamer(captionDocumentStreamer);
	}
}
