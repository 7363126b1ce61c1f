// Stand-in for ExoPlayer 2's MediaCodecVideoRenderer (not served at the 2.4 API this code calls);
// see README, "Stand-ins". It decodes and draws nothing; it reports the size of the selected
// video format, as a decoder would once its first frame is out.
package com.google.android.exoplayer2.video;

import android.content.Context;
import android.os.Handler;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector;

public class MediaCodecVideoRenderer implements Renderer {
    private final Handler eventHandler;
    private final VideoRendererEventListener eventListener;

    public MediaCodecVideoRenderer(Context context, MediaCodecSelector mediaCodecSelector, long allowedJoiningTimeMs,
                                   Handler eventHandler, VideoRendererEventListener eventListener, int maxDroppedFramesToNotify) {
        this.eventHandler = eventHandler;
        this.eventListener = eventListener;
    }

    @Override
    public int getTrackType() {
        return C.TRACK_TYPE_VIDEO;
    }

    @Override
    public void handleMessage(int messageType, Object message) {
    }

    @Override
    public void enable(Format format) {
        if (format != null && format.width > 0 && format.height > 0) {
            eventHandler.post(() -> eventListener.onVideoSizeChanged(format.width, format.height, 0, 1f));
        }
    }
}
