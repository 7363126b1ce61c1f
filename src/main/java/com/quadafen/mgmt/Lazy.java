package com.quadafen.mgmt;

import com.quadafen.functional.Supplier;

/**
 * Computes its value on the first get() and returns that same value afterwards.
 */
public class Lazy<T> implements Supplier<T> {

    private Supplier<T> factory;
    private T value;

    public Lazy(final Supplier<T> factory) {
        this.factory = factory;
    }

    @Override
    public synchronized T get() {
        if (factory != null) {
            value = factory.get();
            factory = null;
        }
        return value;
    }
}
