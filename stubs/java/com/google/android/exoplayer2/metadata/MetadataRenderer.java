// Stand-in for ExoPlayer 2's MetadataRenderer (not served at the 2.4 API this code calls); see
// README, "Stand-ins". The stand-in reads no media segments, so it finds no timed metadata.
package com.google.android.exoplayer2.metadata;

import android.os.Looper;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Renderer;

public class MetadataRenderer implements Renderer {
    public interface Output {
        void onMetadata(Metadata metadata);
    }

    public MetadataRenderer(Output output, Looper outputLooper) {
    }

    @Override
    public int getTrackType() {
        return C.TRACK_TYPE_METADATA;
    }

    @Override
    public void handleMessage(int messageType, Object message) {
    }

    @Override
    public void enable(Format format) {
    }
}
