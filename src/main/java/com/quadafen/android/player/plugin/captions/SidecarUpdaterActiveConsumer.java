/*
 * Consumer that sets a streamer's updater on or off through the loader's static setUpdaterActive.
 * The flag is fixed at creation, so pausing and resuming use separate instances.
 */
package com.quadafen.android.player.plugin.captions;

import com.quadafen.functional.Consumer;

final class SidecarUpdaterActiveConsumer implements Consumer<CaptionDocumentStreamer> {

	private final boolean active;

	private SidecarUpdaterActiveConsumer(boolean active) {
		this.active = active;
	}

	public static Consumer<CaptionDocumentStreamer> create(boolean active) {
		return new SidecarUpdaterActiveConsumer(active);
	}

	@Override
	public void accept(CaptionDocumentStreamer captionDocumentStreamer) {
		CaptionsPlayerBinding.SidecarCaptionsLoader.setUpdaterActive(active, captionDocumentStreamer);
	}
}
