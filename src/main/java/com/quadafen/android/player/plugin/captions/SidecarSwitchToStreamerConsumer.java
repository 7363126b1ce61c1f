/*
 * Stateless consumer that reports a streamer to the loader's static onStreamerReplaced. One shared
 * instance is therefore reused.
 */
package com.quadafen.android.player.plugin.captions;

import com.quadafen.functional.Consumer;

final class SidecarSwitchToStreamerConsumer implements Consumer<CaptionDocumentStreamer> {

	private static final SidecarSwitchToStreamerConsumer instance = new SidecarSwitchToStreamerConsumer();

	private SidecarSwitchToStreamerConsumer() {
	}

	public static Consumer<CaptionDocumentStreamer> create() {
		return instance;
	}

	@Override
	public void accept(CaptionDocumentStreamer captionDocumentStreamer) {
		CaptionsPlayerBinding.SidecarCaptionsLoader.onStreamerReplaced(captionDocumentStreamer);
	}
}
