/*
 * Stateless consumer that calls update() on each streamer it receives, so one shared instance
 * serves all callers.
 */
package com.quadafen.android.player.plugin.captions;

import com.quadafen.functional.Consumer;

final class SidecarUpdateStreamerConsumer implements Consumer<CaptionDocumentStreamer> {

	private static final SidecarUpdateStreamerConsumer instance = new SidecarUpdateStreamerConsumer();

	private SidecarUpdateStreamerConsumer() {
	}

	public static Consumer<CaptionDocumentStreamer> create() {
		return instance;
	}

	@Override
	public void accept(CaptionDocumentStreamer captionDocumentStreamer) {
		captionDocumentStreamer.update();
	}
}
