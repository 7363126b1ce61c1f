/*
 * Contract for locating and loading a player configuration document keyed by MGID:
 * getPlayerConfigUrl gives its location, and getPlayerConfig delivers its text asynchronously
 * through a SignallingFuture. Configuration exposes the resulting settings and injects its
 * metadata into content and clip builders.
 */
package com.quadafen.player.content;

import com.quadafen.android.player.model.MGID;
import com.quadafen.android.player.model.VMNClipImpl;
import com.quadafen.android.player.model.VMNContentItem;
import com.quadafen.concurrent.SignallingFuture;
import com.quadafen.util.PlayerException;
import com.quadafen.util.Properties;
import com.quadafen.util.PropertyProvider;

import java.net.URI;

public interface PlayerConfigService {
	/**
	 * Get config specific configuration information by MGID
	 */
	URI getPlayerConfigUrl(final MGID mgid);

	SignallingFuture<String> getPlayerConfig(final MGID mgid, final String siteSection, final Properties properties) throws PlayerException;

	/**
	 * Interface fields are implicitly public static final, so this one key is shared by every
	 * implementation.
	 */
	PropertyProvider.Key<String> PlayerConfigDocumentKey = new PropertyProvider.Key<>(PlayerConfigService.class, "playerConfigDocument");

	public interface Configuration {
		void injectContentMetadata(final VMNContentItem.Builder itemBuilder);
		void injectClipMetadata(final VMNClipImpl.Builder clipBuilder);

		String getPlayerConfigDocument();
		String getMediagenLocation();
		String getMediaRSSLocation();
		String getSiteSection();
	}
}
