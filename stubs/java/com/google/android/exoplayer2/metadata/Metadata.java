// Stand-in for ExoPlayer 2's Metadata (not served at the 2.4 API this code calls); see README,
// "Stand-ins".
package com.google.android.exoplayer2.metadata;

import java.util.Arrays;

/** Timed metadata found in a stream: a list of entries. */
public final class Metadata {
    public interface Entry {
    }

    private final Entry[] entries;

    public Metadata(Entry... entries) {
        this.entries = entries;
    }

    public int length() {
        return entries.length;
    }

    public Entry get(int index) {
        return entries[index];
    }

    @Override
    public String toString() {
        return Arrays.toString(entries);
    }
}
