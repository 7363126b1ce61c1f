/*
 * Holds a VMNClip, a VMNContentItem and an Optional, and when given an InstrumentationSession it
 * passes all four to the static VMNVideoPlayerImpl$1._lambda$clipLoaded$6.
 */
package com.quadafen.android.player;

import com.quadafen.android.player.instrumentation.InstrumentationSession;
import com.quadafen.android.player.model.VMNClip;
import com.quadafen.android.player.model.VMNContentItem;
import com.quadafen.functional.Consumer;
import com.quadafen.functional.Optional;

final class ClipLoadedSessionConsumer implements Consumer {
    private final VMNClip clip;
    private final VMNContentItem item;
    /**
     * Stored as a raw Optional, so its element type is not checked here.
     */
    private final Optional optional;

    private ClipLoadedSessionConsumer(VMNClip clip, VMNContentItem item, Optional optional) {
        this.clip = clip;
        this.item = item;
        this.optional = optional;
    }

    public static Consumer lambdaFactory$(VMNClip clip, VMNContentItem item, Optional optional) {
        return new ClipLoadedSessionConsumer(clip, item, optional);
    }

    @Override
    public void accept(Object session) {
        // The session is the only value supplied at call time; the clip, item and optional all
        // come from creation.
        VMNVideoPlayerImpl$1._lambda$clipLoaded$6(this.clip, this.item, this.optional, (InstrumentationSession) session);
    }
}
