/*
 * Wraps a PlayerPluginManager as an UnsafeRunnable whose run calls close on it, so the plugin
 * manager's shutdown can be passed on as a task.
 */
package com.quadafen.android.player;

import com.quadafen.functional.UnsafeRunnable;

final class PluginManagerCloseRunnable implements UnsafeRunnable {
    private final PlayerPluginManager manager;

    private PluginManagerCloseRunnable(PlayerPluginManager manager) {
        this.manager = manager;
    }

    public static UnsafeRunnable create(PlayerPluginManager manager) {
        return new PluginManagerCloseRunnable(manager);
    }

    /**
     * Nothing guards against repeats; running the task twice calls close twice.
     */
    @Override
    public void run() {
        manager.close();
    }
}
