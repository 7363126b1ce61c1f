// Stand-in for ExoPlayer 2's MimeTypes (not served at the 2.4 API this code calls); see README,
// "Stand-ins".
package com.google.android.exoplayer2.util;

import com.google.android.exoplayer2.C;

public final class MimeTypes {
    public static final String VIDEO_H264 = "video/avc";
    public static final String VIDEO_UNKNOWN = "video/x-unknown";
    public static final String APPLICATION_CEA608 = "application/cea-608";

    private MimeTypes() {
    }

    /** The C.TRACK_TYPE_* of a mime type. */
    public static int getTrackType(String mimeType) {
        if (mimeType == null) return C.TRACK_TYPE_UNKNOWN;
        if (mimeType.startsWith("video/")) return C.TRACK_TYPE_VIDEO;
        if (mimeType.startsWith("audio/")) return C.TRACK_TYPE_AUDIO;
        if (mimeType.startsWith("text/") || mimeType.equals(APPLICATION_CEA608)) return C.TRACK_TYPE_TEXT;
        return C.TRACK_TYPE_UNKNOWN;
    }
}
