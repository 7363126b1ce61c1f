/*
 * Wraps a LooperExecutor as an UnsafeRunnable whose run calls close on it, so the executor's
 * shutdown can be passed along as a task and performed when run is called.
 */
package com.quadafen.android.player;

import com.quadafen.android.concurrent.LooperExecutor;
import com.quadafen.functional.UnsafeRunnable;

final class ExecutorCloseRunnable implements UnsafeRunnable {
    private final LooperExecutor executor;

    private ExecutorCloseRunnable(LooperExecutor executor) {
        this.executor = executor;
    }

    public static UnsafeRunnable create(LooperExecutor executor) {
        return new ExecutorCloseRunnable(executor);
    }

    @Override
    public void run() {
        executor.close();
    }
}
