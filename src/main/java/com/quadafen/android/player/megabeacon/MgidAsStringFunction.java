/*
 * Renders an MGID as a string through its asString method. It holds no state, so it is shared as
 * one static instance that create returns every time.
 */
package com.quadafen.android.player.megabeacon;

import com.quadafen.android.player.model.MGID;
import com.quadafen.functional.Function;

final class MgidAsStringFunction implements Function<MGID, String> {

    private static final MgidAsStringFunction instance = new MgidAsStringFunction();

    private MgidAsStringFunction() {}

    public static Function<MGID, String> create() {
        return instance;
    }

    @Override
    public String apply(MGID input) {
        return input.asString();
    }
}
