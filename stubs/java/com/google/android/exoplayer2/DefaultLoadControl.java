// Stand-in for ExoPlayer 2's DefaultLoadControl (not served at the 2.4 API this code calls); see
// README, "Stand-ins". The stand-in player buffers nothing, so there is nothing to control.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.upstream.DefaultAllocator;

public final class DefaultLoadControl implements LoadControl {
    public DefaultLoadControl(DefaultAllocator allocator) {
    }
}
