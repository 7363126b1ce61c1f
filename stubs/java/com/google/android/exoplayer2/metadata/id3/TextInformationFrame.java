// Stand-in for ExoPlayer 2's TextInformationFrame (not served at the 2.4 API this code calls); see
// README, "Stand-ins".
package com.google.android.exoplayer2.metadata.id3;

import com.google.android.exoplayer2.metadata.Metadata;

/** An ID3 text information frame, such as TXXX: its frame id and its text. */
public final class TextInformationFrame implements Metadata.Entry {
    public final String id;
    public final String value;

    public TextInformationFrame(String id, String value) {
        this.id = id;
        this.value = value;
    }

    @Override
    public String toString() {
        return id + ": " + value;
    }
}
