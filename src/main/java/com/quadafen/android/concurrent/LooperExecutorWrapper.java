package com.quadafen.android.concurrent;

import android.os.Handler;
import android.os.Looper;

import com.quadafen.concurrent.SettableSignallingFuture;
import com.quadafen.concurrent.SignallingFuture;
import com.quadafen.functional.Supplier;
import com.quadafen.util.Functional;

/**
 * Posts work to an existing looper. A task's RuntimeException completes its future. close() leaves
 * the looper running.
 */
public class LooperExecutorWrapper implements LooperExecutor {

    private final Looper looper;
    private final Handler handler;

    public LooperExecutorWrapper(final Looper looper) {
        this.looper = looper;
        this.handler = new Handler(looper);
    }

    @Override
    public <T> SignallingFuture<T> submit(final Supplier<T> work) {
        final SettableSignallingFuture<T> result = new SettableSignallingFuture<>();
        if (Looper.myLooper() == looper) {
            // On its own thread the task runs now, not after the task that submitted it.
            result.forward(work);
        } else if (!handler.post(() -> result.forward(work))) {
            // The looper has quit, so the task will never run.
            result.setException(new IllegalStateException("Looper has quit: " + looper));
        }
        return result;
    }

    @Override
    public SignallingFuture<Void> submit(final Runnable work) {
        return submit(Functional.supplierFor(work));
    }

    @Override
    public void checkCurrent() {
        if (Looper.myLooper() != looper) {
            throw new IllegalStateException("Called on " + Thread.currentThread().getName() + " instead of " + looper.getThread().getName());
        }
    }

    @Override
    public void close() {
    }
}
