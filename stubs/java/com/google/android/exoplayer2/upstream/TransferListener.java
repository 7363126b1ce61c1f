// Stand-in for ExoPlayer 2's TransferListener (not served at the 2.4 API this code calls); see
// README, "Stand-ins".
package com.google.android.exoplayer2.upstream;

public interface TransferListener<S> {
    void onTransferStart(S source, DataSpec dataSpec);

    void onBytesTransferred(S source, int bytesTransferred);

    void onTransferEnd(S source);
}
