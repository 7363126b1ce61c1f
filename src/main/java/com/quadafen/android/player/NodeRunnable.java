/*
 * Binds one SpinnerController.Node to the player implementation so that running it later calls
 * _lambda$null$0 with that node, deferring the node's handling to whichever thread runs the task.
 */
package com.quadafen.android.player;

import com.quadafen.player.SpinnerController;

final class NodeRunnable implements Runnable {
    private final VMNVideoPlayerImpl impl;
    private final SpinnerController.Node node;

    private NodeRunnable(VMNVideoPlayerImpl impl, SpinnerController.Node node) {
        this.impl = impl;
        this.node = node;
    }

    public static Runnable create(VMNVideoPlayerImpl impl, SpinnerController.Node node) {
        return new NodeRunnable(impl, node);
    }

    @Override
    public void run() {
        impl._lambda$null$0(node);
    }
}
