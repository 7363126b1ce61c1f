/*
 * Maps a VMNClip to the value of its getFranchise method, for use wherever a Function is expected.
 */
package com.quadafen.android.player.megabeacon;

import com.quadafen.android.player.model.VMNClip;
import com.quadafen.functional.Function;

final class FranchiseFunction implements Function {
    private final static Function instance = new FranchiseFunction();

    private FranchiseFunction() {}

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object clip) {
        return ((VMNClip)clip).getFranchise();
    }
}
