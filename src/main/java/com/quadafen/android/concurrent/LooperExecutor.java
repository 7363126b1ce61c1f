package com.quadafen.android.concurrent;

import com.quadafen.concurrent.SignallingExecutor;

/**
 * Runs submitted work on one looper thread.
 */
public interface LooperExecutor extends SignallingExecutor {
    /**
     * Throws IllegalStateException unless called on this executor's thread.
     */
    void checkCurrent();
}
