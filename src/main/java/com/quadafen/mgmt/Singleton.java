/*
 * Supplier that returns the same value, fixed at construction, from every get call.
 */
package com.quadafen.mgmt;

import com.quadafen.functional.Supplier;

public class Singleton<T> implements Supplier<T> {

    private final T value;

    public Singleton(final T value) {
        this.value = value;
    }

    @Override
    public T get() {
        return value;
    }
}
