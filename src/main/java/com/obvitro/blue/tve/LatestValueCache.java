package com.obvitro.blue.tve;

import io.reactivex.Single;

/**
 * Keeps the latest value of a Single. The first get() subscribes to the source once and every
 * caller shares that call; a success is kept until clear(), an error is passed on and not kept, so
 * the next get() subscribes again.
 */
public class LatestValueCache<T> {

    private final Single<T> source;
    private Single<T> pending;
    private T value;
    private boolean hasValue;
    private int generation;

    public LatestValueCache(Single<T> source) {
        this.source = source;
    }

    public synchronized Single<T> get() {
        if (hasValue) {
            return Single.just(value);
        }
        if (pending == null) {
            final int callGeneration = generation;
            pending = source
                    .doOnSuccess(result -> store(callGeneration, result))
                    .doOnError(error -> drop(callGeneration))
                    .cache();
        }
        return pending;
    }

    public synchronized boolean hasValue() {
        return hasValue;
    }

    public synchronized void clear() {
        generation++;
        pending = null;
        value = null;
        hasValue = false;
    }

    private synchronized void store(int callGeneration, T result) {
        if (callGeneration == generation) {
            value = result;
            hasValue = true;
            pending = null;
        }
    }

    private synchronized void drop(int callGeneration) {
        if (callGeneration == generation) {
            pending = null;
        }
    }
}
