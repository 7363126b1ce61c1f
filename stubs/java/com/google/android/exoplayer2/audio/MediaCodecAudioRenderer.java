// Stand-in for ExoPlayer 2's MediaCodecAudioRenderer (not served at the 2.4 API this code calls);
// see README, "Stand-ins". It decodes and plays nothing, so the volume has nothing to act on.
package com.google.android.exoplayer2.audio;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector;

public class MediaCodecAudioRenderer implements Renderer {
    public MediaCodecAudioRenderer(MediaCodecSelector mediaCodecSelector) {
    }

    @Override
    public int getTrackType() {
        return C.TRACK_TYPE_AUDIO;
    }

    @Override
    public void handleMessage(int messageType, Object message) {
    }

    @Override
    public void enable(Format format) {
    }
}
