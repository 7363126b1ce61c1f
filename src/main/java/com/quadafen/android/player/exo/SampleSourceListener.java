/*
 * Callback through which media sources report HLS manifest events, bitrate changes and load
 * failures.
 */
package com.quadafen.android.player.exo;

import com.quadafen.android.player.model.RenditionAlternatives;
import com.quadafen.functional.Optional;
import com.quadafen.util.PropertyProvider;

import java.io.IOException;
import java.net.URI;

public interface SampleSourceListener {

    void hlsManifestReceived(RenditionAlternatives alternatives, double totalDurationMs, boolean isLive);

    void hlsManifestRequested();

    void bitrateChanged(int bitrate);

    /**
     * The property bag may carry the failed clip URI and critical-failure keys.
     */
    void loadErrorOccurred(IOException e, Optional<URI> failedClipUri, PropertyProvider p);

}
