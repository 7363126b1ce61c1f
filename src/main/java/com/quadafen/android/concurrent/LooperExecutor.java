package com.quadafen.android.concurrent;

import com.quadafen.concurrent.SignallingExecutor;

/**
 * Runs submitted work on one looper thread. Work submitted on that thread runs at once, before
 * submit returns, so a caller there sees its effect (a pause, say) before going on.
 */
public interface LooperExecutor extends SignallingExecutor {
    /**
     * Throws IllegalStateException unless called on this executor's thread.
     */
    void checkCurrent();
}
