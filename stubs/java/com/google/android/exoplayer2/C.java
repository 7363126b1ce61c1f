// Stand-in for ExoPlayer 2's com.google.android.exoplayer2.C (not served at the 2.4 API this code
// calls); see README, "Stand-ins". Only the constants the code and the stand-in use.
package com.google.android.exoplayer2;

public final class C {
    public static final int MSG_SET_SURFACE = 1;
    public static final int MSG_SET_VOLUME = 2;

    public static final int DATA_TYPE_MANIFEST = 4;

    public static final int TRACK_TYPE_UNKNOWN = -1;
    public static final int TRACK_TYPE_AUDIO = 1;
    public static final int TRACK_TYPE_VIDEO = 2;
    public static final int TRACK_TYPE_TEXT = 3;
    public static final int TRACK_TYPE_METADATA = 4;

    private C() {
    }
}
