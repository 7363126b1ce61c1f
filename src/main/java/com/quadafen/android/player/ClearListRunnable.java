/*
 * Captures a player implementation and a list so that running it later calls _lambda$clear$10 on
 * that implementation with the captured list.
 */
package com.quadafen.android.player;

import java.util.List;

final class ClearListRunnable implements Runnable {
    private final VMNVideoPlayerImpl impl;
    private final List list;

    private ClearListRunnable(VMNVideoPlayerImpl impl, List list) {
        // Only the list reference is stored, so changes made to that list before run executes are
        // what _lambda$clear$10 receives.
        this.impl = impl;
        this.list = list;
    }

    public static Runnable create(VMNVideoPlayerImpl impl, List list) {
        return new ClearListRunnable(impl, list);
    }

    @Override
    public void run() {
        impl._lambda$clear$10(list);
    }
}
