// Stand-in for ExoPlayer 2's TrackSelection (not served at the 2.4 API this code calls); see
// README, "Stand-ins".
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;

/** The track chosen from a group for a renderer. */
public interface TrackSelection {
    Format getSelectedFormat();

    interface Factory {
        TrackSelection createTrackSelection(TrackGroup group, int... tracks);
    }
}
