// Stand-in for ExoPlayer 2's ExoPlaybackException (not served at the 2.4 API this code calls); see
// README, "Stand-ins".
package com.google.android.exoplayer2;

/** A failure that stopped playback; the cause is the source's error. */
public final class ExoPlaybackException extends Exception {
    ExoPlaybackException(Throwable cause) {
        super(cause);
    }
}
