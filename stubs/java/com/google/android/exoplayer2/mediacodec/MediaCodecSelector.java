// Stand-in for ExoPlayer 2's MediaCodecSelector (not served at the 2.4 API this code calls); see
// README, "Stand-ins". The stand-in's renderers open no codec.
package com.google.android.exoplayer2.mediacodec;

public interface MediaCodecSelector {
    MediaCodecSelector DEFAULT = new MediaCodecSelector() {
    };
}
