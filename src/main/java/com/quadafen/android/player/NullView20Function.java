/*
 * Stateless Function that maps a View to an Optional<View> through the static _lambda$null$20; it
 * holds no player reference, so one instance made when the class loads is shared by every create
 * call.
 */
package com.quadafen.android.player;

import android.view.View;

import com.quadafen.functional.Function;
import com.quadafen.functional.Optional;

final class NullView20Function implements Function<View, Optional<View>> {
    private static final NullView20Function instance = new NullView20Function();

    private NullView20Function() {

    }

    public static Function<View, Optional<View>> create() {
        return instance;
    }

    @Override
    public Optional<View> apply(View view) {
        return VMNVideoPlayerImpl._lambda$null$20(view);
    }
}
