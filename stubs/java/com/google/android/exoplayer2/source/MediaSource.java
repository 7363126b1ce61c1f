// Stand-in for ExoPlayer 2's MediaSource (not served at the 2.4 API this code calls); see README,
// "Stand-ins". The player calls these two steps from prepare, on the thread that prepares it.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.Format;

import java.io.IOException;

public interface MediaSource {
    /** Reads the stream's manifest and returns the tracks it offers. */
    TrackGroupArray loadTracks() throws IOException;

    /** Reads what the selected video format needs; returns the duration in ms, or -1 for a live stream. */
    long loadDurationMs(Format selectedVideoFormat) throws IOException;
}
