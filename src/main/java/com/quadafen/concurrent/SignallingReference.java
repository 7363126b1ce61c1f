/*
 * Holds one value in an AtomicReference and raises a BasicSignal with each new value that set
 * stores. A listener can ask to receive the current value as soon as it registers.
 */
package com.quadafen.concurrent;

import com.quadafen.functional.Consumer;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Basic implementation of SettableStickySignal
 */
public final class SignallingReference<T> implements SettableStickySignal<T> {

    /**
     * Starts as null, so constructing with a null start raises nothing.
     */
    private final AtomicReference<T> value = new AtomicReference<>(null);
    private final BasicSignal<T> changedSignal = new BasicSignal<>();

    public SignallingReference(T start) {
        set(start);
    }

    @Override
    public T get() {
        return value.get();
    }

    @Override
    public void set(T newValue) {
        // Compares identity, not equals, so an equal but distinct object still replaces the value
        // and raises.
        if (value.get() != newValue) {
            value.set(newValue);
            changedSignal.raise(newValue);
        }
    }

    @Override
    public StickySignal<T> notify(Consumer<T> callback) {
        return notify(false, callback);
    }

    @Override
    public void unbind(Consumer<T> callback) {
        changedSignal.unbind(callback);
    }

    @Override
    public StickySignal<T> notify(boolean raiseImmediately, Consumer<T> callback) {
        // Registered before the immediate delivery, so a change made in between also reaches the
        // callback.
        changedSignal.notify(callback);
        if (raiseImmediately) {
            // Raise with current value right away
            callback.accept(value.get());
        }
        return this;
    }
}
