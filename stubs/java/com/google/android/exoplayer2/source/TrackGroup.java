// Stand-in for ExoPlayer 2's TrackGroup (not served at the 2.4 API this code calls); see README,
// "Stand-ins".
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.Format;

import java.util.Arrays;

/** Tracks that carry the same content in different formats, such as a stream's renditions. */
public final class TrackGroup {
    public final int length;
    private final Format[] formats;

    public TrackGroup(Format... formats) {
        this.formats = formats;
        this.length = formats.length;
    }

    public Format getFormat(int index) {
        return formats[index];
    }

    @Override
    public String toString() {
        return Arrays.toString(formats);
    }
}
