// Stand-in for ExoPlayer 2's PlaybackParameters (not served at the 2.4 API this code calls); see
// README, "Stand-ins". The stand-in plays at normal speed only, so it never reports a change.
package com.google.android.exoplayer2;

public final class PlaybackParameters {
}
