/*
 * Helpers around SignallingFuture and SignallingExecutor: futures that are already complete, an
 * adapter that runs each submission on a plain Executor and completes a SettableSignallingFuture,
 * a fan-out that applies a worker to every list element and waits for all of them, and a dynamic
 * proxy that moves interface calls onto an executor.
 */
package com.quadafen.concurrent;

import com.quadafen.functional.Consumer;
import com.quadafen.functional.Function2;
import com.quadafen.functional.Supplier;
import com.quadafen.log.PLog;
import com.quadafen.mgmt.BatchException;
import com.quadafen.util.Functional;
import com.quadafen.util.Utils;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class SignallingExecutors {

    private static final String TAG = SignallingExecutors.class.getSimpleName();

    /**
     * notify runs the callback at once on the caller's thread for every registration, and any
     * callback exception reaches the caller; cancel is always refused.
     */
    public static <T> SignallingFuture<T> completedFuture(T result) {
        return new SignallingFuture<T>() {
            @Override
            public SignallingFuture<T> notify(Consumer<Supplier<T>> callback) {
                callback.accept(Functional.singleton(result));
                return this;
            }

            @Override
            public T get() {
                return result;
            }

            @Override
            public T get(long timeout, TimeUnit unit) {
                return result;
            }

            @Override
            public boolean cancel(boolean mayInterruptIfRunning) {
                return false;
            }

            @Override
            public boolean isCancelled() {
                return false;
            }

            @Override
            public boolean isDone() {
                return true;
            }
        };
    }

    /**
     * Every get throws the same exception instance, isDone is true, and cancel is refused.
     */
    public static <T> SignallingFuture<T> failedFuture(RuntimeException exception) {
        return new SignallingFuture<T>() {
            @Override
            public T get() {
                throw exception;
            }

            @Override
            public T get(long timeout, TimeUnit unit) {
                throw exception;
            }

            @Override
            public SignallingFuture<T> notify(Consumer<Supplier<T>> callback) {
                callback.accept(Functional.thrower(exception));
                return this;
            }

            @Override
            public boolean cancel(boolean mayInterruptIfRunning) {
                return false;
            }

            @Override
            public boolean isCancelled() {
                return false;
            }

            @Override
            public boolean isDone() {
                return true;
            }
        };
    }

    public static SignallingExecutor signallingExecutor(Executor delegate) {
        return new SignallingExecutorDecoratorImpl(delegate);
    }

    /**
     * Submits one task per input and passes each task its index; the task writes its output into
     * that slot. The completion callback counts the latch down on success or failure, and the
     * timeout covers the whole batch. Example: with three inputs where the second throws, the
     * latch still reaches zero, exceptions holds one entry, and BatchException is thrown. An empty
     * list gives a zero latch and an empty result at once.
     */
    public static <I, O> List<O> spreadAndCollect(SignallingExecutor executor, int timeout, TimeUnit unit, List<I> values, Function2<I, Integer, O> worker) throws BatchException, TimeoutException, InterruptedException {
        // Copied so later changes to the caller's list cannot shift the indexes the tasks read.
        List<I> inputs = new ArrayList<>(values);
        Object[] outputs = new Object[inputs.size()];
        List<Exception> exceptions = new ArrayList<>();

        CountDownLatch latch = new CountDownLatch(outputs.length);

        for (int i = 0; i < outputs.length; i++) {
            final int finalI = i;
            executor.submit(() -> {
                O output = worker.apply(inputs.get(finalI), finalI);

                // Each task writes only its own slot, so the array needs no lock.
                return outputs[finalI] = output;
            }).notify(result -> {
                try {
                    result.get();
                } catch (RuntimeException e) {
                    // Callbacks run on worker threads concurrently, so additions to the shared
                    // list are serialized.
                    synchronized (exceptions) { exceptions.add(e); }
                }

                // Release our hold
                latch.countDown();
            });
        }

        // Wait for all operations to finish
        if (!latch.await(timeout, unit)) {
            // Tasks still running are not cancelled and may still write into outputs.
            throw new TimeoutException("Timed out waiting for all threads to finish!");
        }

        if (!exceptions.isEmpty()) {
            throw new BatchException("One or more elements failed", exceptions);
        }

        // After erasure the cast does not check the element type; the result is a fixed-size list
        // backed by outputs.
        @SuppressWarnings("unchecked")
        List<O> ret = Arrays.asList((O[]) outputs);

        return ret;
    }

    /**
     * Returns a proxy that delegates all method calls on the given instance over to
     * the provided SignallingExecutor.
     *
     * Only doable if the given instance implements at least one interface.
     */
    public static <T> T threadpoolDelegate(T inner, SignallingExecutor executor) {
        // inner must be non-null. The proxy implements only the interfaces declared directly on
        // inner's class, and each call returns before the target runs.
        Utils.requireArgument("executor", executor);

        //noinspection unchecked
        return (T) Proxy.newProxyInstance(inner.getClass().getClassLoader(), inner.getClass().getInterfaces(), (proxy, method, args) -> {
            // Delegate all calls to task executor thread
            executor.submit(new Runnable() {
                @Override
                public void run() {
                    try {
                        method.invoke(inner, args);
                    } catch (IllegalAccessException | InvocationTargetException e) {
                        // Exceptions thrown by the target arrive wrapped in
                        // InvocationTargetException and are only logged; the caller never sees
                        // them.
                        PLog.wtf(TAG, "Failed to invoke delegate method", e);
                    }
                }
            });

            // Return value isn't important, but primitive returns need a non-null default
            Class<?> returnType = method.getReturnType();
            // A one-element array of a primitive type holds that type's default, so int yields 0
            // and boolean yields false.
            return returnType.isPrimitive() && returnType != void.class ? Array.get(Array.newInstance(returnType, 1), 0) : null;
        });
    }


    /**
     * close does nothing, so the wrapped Executor's lifecycle stays with whoever supplied it.
     */
    static class SignallingExecutorDecoratorImpl implements SignallingExecutor {

        private final Executor executor;

        SignallingExecutorDecoratorImpl(Executor executor) {
            this.executor = executor;
        }

        @Override
        public SignallingFuture<Void> submit(Runnable work) {
            return submit(Functional.supplierFor(work));
        }

        @Override
        public <T> SignallingFuture<T> submit(Supplier<T> work) {
            SettableSignallingFuture<T> result = new SettableSignallingFuture<>();
            // The task completes the future with the work's value or its RuntimeException.
            executor.execute(() -> {
                try {
                    result.set(work.get());
                } catch (RuntimeException e) {
                    result.setException(e);
                }
            });
            return result;
        }

        @Override
        public void close() {
        }
    }
}
