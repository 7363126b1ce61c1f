/*
 * Function from a View to an Optional<View> whose result comes from _lambda$null$16 on the
 * captured player implementation; it needs that instance, unlike NullView20Function, which calls a
 * static method.
 */
package com.quadafen.android.player;

import android.view.View;

import com.quadafen.functional.Function;
import com.quadafen.functional.Optional;

final class NullView16Function implements Function<View, Optional<View>> {
    private final VMNVideoPlayerImpl impl;

    private NullView16Function(VMNVideoPlayerImpl impl) {
        this.impl = impl;
    }

    public static Function<View, Optional<View>> create(VMNVideoPlayerImpl impl) {
        return new NullView16Function(impl);
    }

    @Override
    public Optional<View> apply(View view) {
        return impl._lambda$null$16(view);
    }
}
