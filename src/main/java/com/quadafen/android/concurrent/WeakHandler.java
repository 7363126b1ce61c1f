package com.quadafen.android.concurrent;

import android.os.Handler;
import android.os.Looper;

import com.quadafen.concurrent.Scheduler;

/**
 * A Scheduler on a looper. Posted tasks are held until they run or are removed, so callers may post
 * lambdas they keep no reference to.
 */
public class WeakHandler implements Scheduler {

    private final Handler handler;

    public WeakHandler(final Looper looper) {
        this.handler = new Handler(looper);
    }

    @Override
    public void post(final Runnable task) {
        handler.post(task);
    }

    @Override
    public void postDelayed(final Runnable task, final long delayMillis) {
        handler.postDelayed(task, delayMillis);
    }

    @Override
    public void repostDelayed(final Runnable task, final long delayMillis) {
        handler.removeCallbacks(task);
        handler.postDelayed(task, delayMillis);
    }

    @Override
    public void removeCallbacks(final Runnable task) {
        handler.removeCallbacks(task);
    }

    /**
     * Drops every pending task.
     */
    @Override
    public void close() {
        handler.removeCallbacksAndMessages(null);
    }
}
