/*
 * Wraps a ContentPlayer as an UnsafeRunnable whose run calls close on it, so closing that player
 * can be passed on as a task and run later.
 */
package com.quadafen.android.player;

import com.quadafen.functional.UnsafeRunnable;

final class PlayerCloseRunnable implements UnsafeRunnable {
    private final ContentPlayer player;

    private PlayerCloseRunnable(ContentPlayer player) {
        this.player = player;
    }

    public static UnsafeRunnable create(ContentPlayer player) {
        return new PlayerCloseRunnable(player);
    }

    @Override
    public void run() {
        player.close();
    }
}
