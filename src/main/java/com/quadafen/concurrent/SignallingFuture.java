package com.quadafen.concurrent;

import com.quadafen.functional.Consumer;
import com.quadafen.functional.Supplier;

import java.util.concurrent.Future;

/**
 * The supplier passed to callbacks returns the result or rethrows the failure.
 */
public interface SignallingFuture<T> extends Signal<Supplier<T>>, Future<T> {

    /**
     * Same functionality as get(), except never checked exceptions will be thrown.  Only runtime
     * exceptions that represent the actual op state will be thrown.
     */
    @Override
    T get() throws ConcurrentException;

    /**
     * Narrowed return type allows chaining on a future.
     */
    SignallingFuture<T> notify(Consumer<Supplier<T>> callback);

}
