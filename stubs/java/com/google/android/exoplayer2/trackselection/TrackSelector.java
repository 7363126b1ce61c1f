// Stand-in for ExoPlayer 2's TrackSelector (not served at the 2.4 API this code calls); see README,
// "Stand-ins".
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.source.TrackGroupArray;

public abstract class TrackSelector {
    /** Called by the player when a source's tracks are known: one selection per renderer. */
    public abstract TrackSelectionArray selectTracks(Renderer[] renderers, TrackGroupArray groups);
}
