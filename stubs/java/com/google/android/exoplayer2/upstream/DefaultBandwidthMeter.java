// Stand-in for ExoPlayer 2's DefaultBandwidthMeter (not served at the 2.4 API this code calls); see
// README, "Stand-ins".
package com.google.android.exoplayer2.upstream;

import android.os.SystemClock;

/**
 * Estimates the bitrate from the transfers it is told of: all bits received over all the time
 * spent with at least one transfer open.
 */
public final class DefaultBandwidthMeter implements BandwidthMeter, TransferListener<Object> {
    private int openTransfers;
    private long openedAtMs;
    private long bytes;
    private long totalBits;
    private long totalMs;

    @Override
    public synchronized long getBitrateEstimate() {
        return totalMs == 0 ? NO_ESTIMATE : totalBits * 1000 / totalMs;
    }

    @Override
    public synchronized void onTransferStart(Object source, DataSpec dataSpec) {
        if (openTransfers++ == 0) openedAtMs = SystemClock.elapsedRealtime();
    }

    @Override
    public synchronized void onBytesTransferred(Object source, int bytesTransferred) {
        bytes += bytesTransferred;
    }

    @Override
    public synchronized void onTransferEnd(Object source) {
        if (openTransfers == 0 || --openTransfers > 0) return;
        long elapsedMs = SystemClock.elapsedRealtime() - openedAtMs;
        if (elapsedMs > 0) {
            totalBits += bytes * 8;
            totalMs += elapsedMs;
        }
        bytes = 0;
    }
}
