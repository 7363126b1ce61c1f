/*
 * Adapts a DelegateManager to an UnsafeRunnable, so its close can be passed along as a task and
 * performed later.
 */
package com.quadafen.android.player;

import com.quadafen.functional.UnsafeRunnable;
import com.quadafen.mgmt.DelegateManager;

final class DelegateManagerCloseRunnable implements UnsafeRunnable {
    private final DelegateManager manager;

    private DelegateManagerCloseRunnable(DelegateManager manager) {
        this.manager = manager;
    }

    public static UnsafeRunnable create(DelegateManager manager) {
        return new DelegateManagerCloseRunnable(manager);
    }

    /**
     * Each run calls close again on the same captured manager; running the task twice closes it
     * twice.
     */
    @Override
    public void run() {
        manager.close();
    }
}
