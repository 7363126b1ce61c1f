// Stand-in for ExoPlayer 2's BandwidthMeter (not served at the 2.4 API this code calls); see
// README, "Stand-ins".
package com.google.android.exoplayer2.upstream;

public interface BandwidthMeter {
    long NO_ESTIMATE = -1;

    /** Bits per second, or NO_ESTIMATE. */
    long getBitrateEstimate();
}
