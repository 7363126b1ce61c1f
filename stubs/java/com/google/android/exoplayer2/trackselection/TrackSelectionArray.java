// Stand-in for ExoPlayer 2's TrackSelectionArray (not served at the 2.4 API this code calls); see
// README, "Stand-ins".
package com.google.android.exoplayer2.trackselection;

import java.util.Arrays;

/** One selection per renderer, null for a renderer given no track. */
public final class TrackSelectionArray {
    public final int length;
    private final TrackSelection[] selections;

    public TrackSelectionArray(TrackSelection... selections) {
        this.selections = selections;
        this.length = selections.length;
    }

    public TrackSelection get(int index) {
        return index < length ? selections[index] : null;
    }

    @Override
    public String toString() {
        StringBuilder s = new StringBuilder("[");
        for (TrackSelection selection : selections) {
            s.append(s.length() > 1 ? ", " : "").append(selection == null ? null : selection.getSelectedFormat());
        }
        return s.append(']').toString();
    }
}
