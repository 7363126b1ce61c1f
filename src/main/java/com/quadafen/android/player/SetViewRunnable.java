/*
 * Runnable that holds an Optional<View> and, when run, passes it to _lambda$setView$17 on the
 * player implementation; the Optional is handed over as is, so an empty one reaches that method
 * too.
 */
package com.quadafen.android.player;

import android.view.View;

import com.quadafen.functional.Optional;

final class SetViewRunnable implements Runnable {
    private final VMNVideoPlayerImpl impl;
    private final Optional<View> optional;

    private SetViewRunnable(VMNVideoPlayerImpl impl, Optional<View> optional) {
        this.impl = impl;
        this.optional = optional;
    }

    public static Runnable create(VMNVideoPlayerImpl impl, Optional<View> optional) {
        return new SetViewRunnable(impl, optional);
    }

    @Override
    public void run() {
        impl._lambda$setView$17(optional);
    }
}
