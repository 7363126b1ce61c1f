// Stand-in for ExoPlayer 2's Format (not served at the 2.4 API this code calls); see README,
// "Stand-ins".
package com.google.android.exoplayer2;

/** A track's format, as a stream's manifest declares it. */
public final class Format {
    public static final int NO_VALUE = -1;

    public final String sampleMimeType;
    /** Bits per second, or NO_VALUE. */
    public final int bitrate;
    public final int width;
    public final int height;
    public final float frameRate;

    public Format(String sampleMimeType, int bitrate, int width, int height, float frameRate) {
        this.sampleMimeType = sampleMimeType;
        this.bitrate = bitrate;
        this.width = width;
        this.height = height;
        this.frameRate = frameRate;
    }

    @Override
    public String toString() {
        return "Format(" + sampleMimeType + ", " + bitrate + ", " + width + "x" + height + ")";
    }
}
