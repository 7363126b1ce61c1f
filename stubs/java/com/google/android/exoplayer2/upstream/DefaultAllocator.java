// Stand-in for ExoPlayer 2's DefaultAllocator (not served at the 2.4 API this code calls); see
// README, "Stand-ins". The stand-in player buffers no media, so nothing is allocated.
package com.google.android.exoplayer2.upstream;

public final class DefaultAllocator {
    public DefaultAllocator(boolean trimOnReset, int individualAllocationSize) {
    }
}
