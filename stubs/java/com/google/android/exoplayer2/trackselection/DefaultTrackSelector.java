// Stand-in for ExoPlayer 2's DefaultTrackSelector (not served at the 2.4 API this code calls); see
// README, "Stand-ins".
package com.google.android.exoplayer2.trackselection;

public final class DefaultTrackSelector extends MappingTrackSelector {
    public DefaultTrackSelector(TrackSelection.Factory adaptiveTrackSelectionFactory) {
        super(adaptiveTrackSelectionFactory);
    }
}
