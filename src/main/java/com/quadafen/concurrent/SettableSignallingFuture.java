/*
 * A future completed by hand through set, setException or forward rather than by running work. A
 * FutureTask whose callable is never run tracks the state and handles blocking and cancellation.
 * Its done hook publishes the outcome as a Supplier in result and then calls the queued callbacks.
 * The mutex orders notify against done, so each callback is either queued before result is
 * published or sees result and runs at once.
 */
package com.quadafen.concurrent;

import com.quadafen.functional.Consumer;
import com.quadafen.functional.Supplier;
import com.quadafen.log.PLog;
import com.quadafen.util.Utils;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class SettableSignallingFuture<T> implements SettableFuture<T>, SignallingFuture<T> {

    private static final String TAG = SettableSignallingFuture.class.getSimpleName();

    /**
     * Stays null until the delegate completes, then holds a Supplier that returns the value or
     * rethrows the failure; notify treats non-null as already done.
     */
    private Supplier<T> result;

    private final SettableSignallingFuture<T>.EmptyFutureTask delegate = new EmptyFutureTask();
    /**
     * A set, so registering the same callback object twice before completion calls it only once.
     */
    private final Set<Consumer<Supplier<T>>> callbacks = new HashSet<>();
    private final Object mutex = new Object();

    @Override
    public SignallingFuture<T> notify(Consumer<Supplier<T>> callback) {
        Utils.requireArgument("callback", callback);
        synchronized (mutex) {
            if (result != null) {
                invokeCallback(callback, result);
            } else {
                callbacks.add(callback);
            }
            return this;
        }
    }

    @Override
    public T get(long timeout, TimeUnit unit) throws InterruptedException, TimeoutException  {
        try {
            return delegate.get(timeout, unit);
        } catch (ExecutionException e) {
            // Failures enter only through setException, which takes a RuntimeException, so the
            // cause is rethrown unwrapped.
            throw (RuntimeException) e.getCause();
        }
    }

    @Override
    public T get() {
        try {
            return delegate.get();
        } catch (ExecutionException e) {
            throw (RuntimeException) e.getCause();
        } catch (InterruptedException e) {
            // Interruption is turned unchecked so this get keeps the SignallingFuture rule of
            // throwing no checked exceptions.
            throw Concurrency.uncheckedFor(e);
        }
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        synchronized (mutex) {
            // Cancelling completes the delegate and fires done, so queued callbacks get a supplier
            // whose get throws CancellationException.
            return delegate.cancel(mayInterruptIfRunning);
        }
    }

    @Override
    public boolean isDone() {
        return delegate.isDone();
    }

    @Override
    public boolean isCancelled() {
        return delegate.isCancelled();
    }

    @Override
    public void set(T result) {
        synchronized (mutex) {
            // FutureTask accepts only the first completion, so a later set, setException or cancel
            // has no effect.
            delegate.set(result);
        }
    }

    @Override
    public void setException(RuntimeException exception) {
        synchronized (mutex) {
            delegate.setException(exception);
        }
    }

    /**
     * Runs source on the caller's thread; a RuntimeException becomes the failure, while other
     * throwables reach the caller and leave the future incomplete.
     */
    public void forward(Supplier<T> source) {
        try {
            set(source.get());
        } catch (RuntimeException e) {
            setException(e);
        }
    }

    /**
     * Callback exceptions are logged and swallowed so one failing callback neither stops the rest
     * nor reaches the completing thread.
     */
    private void invokeCallback(Consumer<Supplier<T>> callback, Supplier<T> result) {
        try {
            callback.accept(result);
        } catch (RuntimeException e) {
            PLog.e(TAG, "Uncaught exception propagated from callback " + callback,
                    new ConcurrentException(e));
        }
    }

    /**
     * Inner rather than static so done can reach mutex, result and callbacks; set and setException
     * are overridden only to make FutureTask's protected methods public.
     */
    class EmptyFutureTask extends FutureTask<T> {

        EmptyFutureTask() {
            super(() -> null);
        }

        @Override
        public void set(T t) {
            super.set(t);
        }

        @Override
        public void setException(Throwable t) {
            super.setException(t);
        }

        @Override
        protected void done() {
            synchronized (mutex) {
                // Evaluated lazily on each call; done runs only after completion, so delegate.get
                // returns without blocking.
                result = () -> {
                    try {
                        return delegate.get();
                    } catch (InterruptedException e) {
                        throw new RuntimeException("Unexpected interruption calling get() on already-completed Future", e);
                    } catch (ExecutionException e) {
                        throw (RuntimeException) e.getCause();
                    }
                };
            }

            // Runs outside the mutex, on whichever thread completed the future; once result is set
            // notify stops adding, so the set no longer changes.
            for (Consumer<Supplier<T>> callback : callbacks) {
                invokeCallback(callback, result);
            }
            callbacks.clear();
        }
    }
}
