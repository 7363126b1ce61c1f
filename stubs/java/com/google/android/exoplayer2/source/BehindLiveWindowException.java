// Stand-in for ExoPlayer 2's BehindLiveWindowException (not served at the 2.4 API this code
// calls); see README, "Stand-ins".
package com.google.android.exoplayer2.source;

import java.io.IOException;

/** Playback fell behind the part of a live stream that is still available. */
public final class BehindLiveWindowException extends IOException {
}
