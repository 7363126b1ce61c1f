/*
 * Chains processing stages onto a SignallingFuture. Each transform or after call registers a
 * callback on the current future and returns a new stream over a fresh SettableSignallingFuture
 * that the callback completes. The source signals with a Supplier; stages call get() and treat a
 * thrown RuntimeException as the failure, so values and errors move down the chain stage by stage.
 * unstream ends the chain: it passes any RuntimeException from the final supplier to an error
 * callback and returns that future.
 */
package com.quadafen.concurrent;

import com.quadafen.functional.Consumer;
import com.quadafen.functional.Consumer2;
import com.quadafen.functional.Function;
import com.quadafen.functional.Supplier;

public class FutureStream<T> {
    private final SignallingFuture<T> future;

    public static <T> FutureStream<T> stream(final SignallingFuture<T> future) {
        return new FutureStream<T>(future);
    }

    private FutureStream(SignallingFuture<T> future) {
        this.future = future;
    }

    public SignallingFuture<T> unstream(final Consumer<RuntimeException> errorCallback) {
        future.notify(new Consumer<Supplier<T>>() {
            @Override
            public void accept(Supplier<T> supplier) {
                try {
                    supplier.get();
                } catch (RuntimeException error) {
                    // The error reaches only this callback; other listeners on the returned future
                    // get their own supplier.
                    errorCallback.accept(error);
                }
            }
        });

        return future;
    }

    public <O> FutureStream<O> transform(final Function<T, O> transform) {
        return postProcess(new Consumer2<Supplier<T>, SettableSignallingFuture<O>>() {
            @Override
            public void accept(Supplier<T> source, SettableSignallingFuture<O> offspring) {
                try {
                    // A failure from source.get() or from the transform lands in setException, so
                    // later stages see it.
                    offspring.set(transform.apply(source.get()));
                } catch (RuntimeException error) {
                    offspring.setException(error);
                }
            }
        });
    }

    public FutureStream<T> after(final Consumer<T> window) {
        return postProcess(new Consumer2<Supplier<T>, SettableSignallingFuture<T>>() {
            @Override
            public void accept(Supplier<T> source, SettableSignallingFuture<T> offspring) {
                try {
                    // The window sees the value, and the offspring is handed the original
                    // supplier, so the value passes through unchanged.
                    window.accept(source.get());
                    offspring.forward(source);
                } catch (Exception error) {
                    offspring.setException((RuntimeException) error);
                }
            }
        });
    }

    private <O> FutureStream<O> postProcess(final Consumer2<Supplier<T>, SettableSignallingFuture<O>> stage) {
        final SettableSignallingFuture<O> future = new SettableSignallingFuture<O>();
        this.future.notify(new Consumer<Supplier<T>>() {
        	@Override
            public void accept(Supplier<T> process) {
                // Runs when the upstream future signals, completing this stage's future.
                stage.accept(process, future);
            }
        });

        return new FutureStream<O>(future);
    }
}
