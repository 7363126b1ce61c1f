package com.quadafen.concurrent;

import com.quadafen.mgmt.SafeCloseable;

/**
 * Runs tasks later on its thread. close() drops everything still pending.
 */
public interface Scheduler extends SafeCloseable {
    void post(Runnable task);

    void postDelayed(Runnable task, long delayMillis);

    /**
     * Removes the task if pending, then posts it again with the given delay.
     */
    void repostDelayed(Runnable task, long delayMillis);

    void removeCallbacks(Runnable task);
}
