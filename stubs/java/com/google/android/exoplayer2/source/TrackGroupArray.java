// Stand-in for ExoPlayer 2's TrackGroupArray (not served at the 2.4 API this code calls); see
// README, "Stand-ins".
package com.google.android.exoplayer2.source;

import java.util.Arrays;

public final class TrackGroupArray {
    public final int length;
    private final TrackGroup[] groups;

    public TrackGroupArray(TrackGroup... groups) {
        this.groups = groups;
        this.length = groups.length;
    }

    public TrackGroup get(int index) {
        return groups[index];
    }

    @Override
    public String toString() {
        return Arrays.toString(groups);
    }
}
