/*
 * Maps a VMNClip to its MGID through getMgid. It holds no state, so create hands the same static
 * instance to every caller instead of building a new one.
 */
package com.quadafen.android.player.megabeacon;

import com.quadafen.android.player.model.MGID;
import com.quadafen.android.player.model.VMNClip;
import com.quadafen.functional.Function;

final class ClipMgidFunction implements Function<VMNClip, MGID> {

    private static final ClipMgidFunction instance = new ClipMgidFunction();

    private ClipMgidFunction() {}

    public static Function<VMNClip, MGID> create() {
        return instance;
    }

    @Override
    public MGID apply(VMNClip input) {
        return input.getMgid();
    }
}
