// Stand-in for ExoPlayer 2's DecoderCounters (not served at the 2.4 API this code calls); see
// README, "Stand-ins". The stand-in has no decoder to count for.
package com.google.android.exoplayer2.decoder;

public final class DecoderCounters {
}
