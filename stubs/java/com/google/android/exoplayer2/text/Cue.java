// Stand-in for ExoPlayer 2's Cue (not served at the 2.4 API this code calls); see README,
// "Stand-ins".
package com.google.android.exoplayer2.text;

public class Cue {
    public final CharSequence text;

    public Cue(CharSequence text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return String.valueOf(text);
    }
}
