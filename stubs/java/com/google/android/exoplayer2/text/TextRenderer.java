// Stand-in for ExoPlayer 2's TextRenderer (not served at the 2.4 API this code calls); see README,
// "Stand-ins". The stand-in reads no media segments, so it finds no embedded captions.
package com.google.android.exoplayer2.text;

import android.os.Looper;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Renderer;

import java.util.List;

public class TextRenderer implements Renderer {
    public interface Output {
        void onCues(List<Cue> cues);
    }

    public TextRenderer(Output output, Looper outputLooper) {
    }

    @Override
    public int getTrackType() {
        return C.TRACK_TYPE_TEXT;
    }

    @Override
    public void handleMessage(int messageType, Object message) {
    }

    @Override
    public void enable(Format format) {
    }
}
