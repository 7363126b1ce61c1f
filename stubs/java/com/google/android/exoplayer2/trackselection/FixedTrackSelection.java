// Stand-in for ExoPlayer 2's FixedTrackSelection (not served at the 2.4 API this code calls); see
// README, "Stand-ins".
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.source.TrackGroup;

/** Selects the one track given. */
public final class FixedTrackSelection {
    private FixedTrackSelection() {
    }

    public static final class Factory implements TrackSelection.Factory {
        @Override
        public TrackSelection createTrackSelection(TrackGroup group, int... tracks) {
            return () -> group.getFormat(tracks[0]);
        }
    }
}
