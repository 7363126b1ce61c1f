/*
 * Maps a VMNClip to its franchise string by calling getFranchise. It holds no state, so every call
 * to create returns the same shared instance.
 */
package com.quadafen.android.player.megabeacon;

import com.quadafen.android.player.model.VMNClip;
import com.quadafen.functional.Function;

final class ClipFranchiseFunction implements Function<VMNClip, String> {

    private static final ClipFranchiseFunction instance = new ClipFranchiseFunction();

    private ClipFranchiseFunction() {}

    public static Function<VMNClip, String> create() {
        return instance;
    }

    @Override
    public String apply(VMNClip input) {
        return input.getFranchise();
    }
}
