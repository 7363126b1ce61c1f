package com.quadafen.android.concurrent;

import android.os.HandlerThread;

import com.quadafen.concurrent.SignallingFuture;
import com.quadafen.functional.Supplier;
import com.quadafen.mgmt.CollectionMonitor;

/**
 * Owns a looper thread of its own. A task's RuntimeException completes its future; onError gets
 * what escapes the tasks. close() quits the thread once the queued work is done, and may be called
 * on that thread itself.
 */
public class SelfLooperExecutor implements LooperExecutor {

    private final HandlerThread thread;
    private final LooperExecutorWrapper executor;

    public SelfLooperExecutor(final String threadName, final CollectionMonitor monitor, final Thread.UncaughtExceptionHandler onError) {
        thread = new HandlerThread(threadName);
        thread.setUncaughtExceptionHandler(onError);
        thread.start();
        executor = new LooperExecutorWrapper(thread.getLooper());
        monitor.watch(this, threadName);
    }

    @Override
    public <T> SignallingFuture<T> submit(final Supplier<T> work) {
        return executor.submit(work);
    }

    @Override
    public SignallingFuture<Void> submit(final Runnable work) {
        return executor.submit(work);
    }

    @Override
    public void checkCurrent() {
        executor.checkCurrent();
    }

    @Override
    public void close() {
        thread.quitSafely();
    }

    @Override
    public String toString() {
        return "SelfLooperExecutor{" + thread.getName() + '}';
    }
}
