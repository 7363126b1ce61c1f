// Stand-in for ExoPlayer 2's Timeline (not served at the 2.4 API this code calls); see README,
// "Stand-ins". A prepared stream has one window holding one period that starts with it.
package com.google.android.exoplayer2;

public final class Timeline {
    static final Timeline EMPTY = new Timeline(true);

    private final boolean empty;

    Timeline(boolean empty) {
        this.empty = empty;
    }

    public boolean isEmpty() {
        return empty;
    }

    public Period getPeriod(int periodIndex, Period period) {
        period.positionInWindowMs = 0;
        return period;
    }

    public static final class Period {
        long positionInWindowMs;

        public long getPositionInWindowMs() {
            return positionInWindowMs;
        }
    }
}
