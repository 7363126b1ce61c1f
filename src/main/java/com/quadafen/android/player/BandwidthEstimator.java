package com.quadafen.android.player;

public interface BandwidthEstimator {
    /** Call to mark the start or restart of a connection. */
    void recordConnectionEstablished();

    /** Call to mark the end of a connection. */
    void recordConnectionEnded();

    /** Call to mark the transfer of bytes. */
    void recordBytes(int xfer);

    /**
     * Returns the current estimate built from the recorded connections and bytes.
     */
    long getCurrentBandwidthEstimate();
}
