// Stand-in for ExoPlayer 2's ExoPlayerFactory (not served at the 2.4 API this code calls); see
// README, "Stand-ins".
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.trackselection.TrackSelector;

public final class ExoPlayerFactory {
    private ExoPlayerFactory() {
    }

    /**
     * The player delivers its events on the looper of the calling thread (the main looper when the
     * thread has none). The stand-in holds no buffer, so the load control is not consulted.
     */
    public static ExoPlayer newInstance(Renderer[] renderers, TrackSelector trackSelector, LoadControl loadControl) {
        return new ExoPlayerImpl(renderers, trackSelector);
    }
}
