/*
 * Binds a VMNVideoPlayerImpl and a PreparedContentItem so that running it later calls
 * _lambda$advance$7 on that player with that item.
 */
package com.quadafen.android.player;

import com.quadafen.android.player.api.PreparedContentItem;

final class AdvanceRunnable implements Runnable {
    private final VMNVideoPlayerImpl player;
    private final PreparedContentItem item;

    private AdvanceRunnable(VMNVideoPlayerImpl player, PreparedContentItem item) {
        this.player = player;
        this.item = item;
    }

    /**
     * Returns a new instance on every call because each one carries its own player and item pair.
     */
    public static Runnable lambdaFactory$(VMNVideoPlayerImpl player, PreparedContentItem item) {
        return new AdvanceRunnable(player, item);
    }

    @Override
    public void run() {
        this.player._lambda$advance$7(this.item);
    }
}
