/*
 * Captures a VMNVideoPlayerImpl$1 together with a RegisteringRepeater, a ContentPlayer and an
 * ErrorHandler. For each PlayableClip it accepts, it calls _lambda$clipLoaded$0 on that outer
 * object with the three captured values and the clip. The captured values are fixed at
 * construction, so every clip handled by one instance shares them.
 */
package com.quadafen.android.player;

import com.quadafen.functional.Consumer;
import com.quadafen.mgmt.RegisteringRepeater;
import com.quadafen.util.ErrorHandler;

final class ClipLoadedConsumer implements Consumer {
    private final VMNVideoPlayerImpl$1 outer;
    private final RegisteringRepeater repeater;
    private final ContentPlayer contentPlayer;
    private final ErrorHandler errorHandler;

    private ClipLoadedConsumer(VMNVideoPlayerImpl$1 outer, RegisteringRepeater repeater, ContentPlayer contentPlayer, ErrorHandler errorHandler) {
        this.outer = outer;
        this.repeater = repeater;
        this.contentPlayer = contentPlayer;
        this.errorHandler = errorHandler;
    }

    public static Consumer lambdaFactory$(VMNVideoPlayerImpl$1 outer, RegisteringRepeater repeater, ContentPlayer contentPlayer, ErrorHandler errorHandler) {
        return new ClipLoadedConsumer(outer, repeater, contentPlayer, errorHandler);
    }

    @Override
    public void accept(Object clip) {
        // The clip is the only value supplied at call time and is passed last, after the three
        // captured values.
        this.outer._lambda$clipLoaded$0(this.repeater, this.contentPlayer, this.errorHandler, (PlayableClip) clip);
    }
}
