package com.quadafen.concurrent;

import com.quadafen.mgmt.SafeCloseable;
import com.quadafen.util.Utils;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

/**
 * Runs a task on the executor once the window has passed after the first request for its key.
 * Requests for a key that is still pending fold into the pending run.
 */
public class TaskDeduplicator implements SafeCloseable {

    private final SignallingExecutor executor;
    private final long windowMillis;
    private final Timer timer = new Timer(Utils.generateTagFor(this), true);
    private final Map<String, TimerTask> pending = new HashMap<>();
    private boolean closed;

    public TaskDeduplicator(final SignallingExecutor executor, final long window, final TimeUnit unit) {
        this.executor = executor;
        this.windowMillis = unit.toMillis(window);
    }

    public synchronized void scheduleUniquely(final String key, final Runnable task) {
        if (closed || pending.containsKey(key)) return;
        final TimerTask run = new TimerTask() {
            @Override
            public void run() {
                synchronized (TaskDeduplicator.this) {
                    pending.remove(key);
                }
                executor.submit(task);
            }
        };
        pending.put(key, run);
        timer.schedule(run, windowMillis);
    }

    /**
     * Cancels the pending runs.
     */
    @Override
    public synchronized void close() {
        closed = true;
        timer.cancel();
        pending.clear();
    }
}
