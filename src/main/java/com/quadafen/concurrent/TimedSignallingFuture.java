/*
 * Wraps a SignallingFuture and records, in wall-clock milliseconds, when it was wrapped and when
 * it completed. Every Future call and every notify passes straight through to the delegate.
 */
package com.quadafen.concurrent;

import com.quadafen.functional.Consumer;
import com.quadafen.functional.Supplier;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class TimedSignallingFuture<T> implements SignallingFuture<T> {

    private final SignallingFuture<T> delegate;

    private final long startTime;
    /**
     * Volatile because the completion callback writes it on the completing thread; it stays 0
     * until then.
     */
    private volatile long endTime;

    public TimedSignallingFuture(SignallingFuture<T> delegate) {
        this.delegate = delegate;

        this.startTime = System.currentTimeMillis();
        // If the delegate has already completed, this callback may run at once and set endTime
        // before the constructor returns.
        delegate.notify(val -> endTime = System.currentTimeMillis());
    }

    /**
     * Measured from construction of this wrapper, not from when the work started.
     */
    public long getAge() {
        return System.currentTimeMillis() - startTime;
    }

    /**
     * Time since completion; for example, completion at 1000 and a call at 1250 give 250.
     */
    public long getCompletedAge() {
        if (!isDone()) {
            throw new IllegalStateException("Not yet done");
        }
        long now = System.currentTimeMillis();
        long end = endTime;
        // The delegate may report done just before the completion callback has recorded the time.
        return end == 0 ? 0 : now - end;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return delegate.cancel(mayInterruptIfRunning);
    }

    @Override
    public boolean isCancelled() {
        return delegate.isCancelled();
    }

    @Override
    public boolean isDone() {
        return delegate.isDone();
    }

    @Override
    public T get() {
        return delegate.get();
    }

    @Override
    public T get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return delegate.get(timeout, unit);
    }

    @Override
    public SignallingFuture<T> notify(Consumer<Supplier<T>> callback) {
        delegate.notify(callback);
        // Returns this wrapper rather than the delegate, so chained calls stay on the timed
        // future.
        return this;
    }
}
