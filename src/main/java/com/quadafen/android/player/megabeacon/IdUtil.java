package com.quadafen.android.player.megabeacon;

import com.quadafen.android.player.model.VMNClip;
import com.quadafen.functional.Optional;

/**
 * Ids of a clip as the beacons report them.
 */
public final class IdUtil {
    private IdUtil() {
    }

    public static MgidBuilder from(VMNClip clip) {
        return new MgidBuilder(clip.getMgid());
    }

    public static Optional<String> franchiseOf(VMNClip clip) {
        return clip.getFranchise();
    }
}
