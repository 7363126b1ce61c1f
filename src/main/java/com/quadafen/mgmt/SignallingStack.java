package com.quadafen.mgmt;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * A stack over a fixed bottom element, which is never popped. get() returns the top.
 */
public class SignallingStack<T> implements SafeCloseable {

    private final T bottom;
    private final Deque<T> pushed = new ArrayDeque<>();

    public SignallingStack(final T bottom) {
        this.bottom = bottom;
    }

    public synchronized T get() {
        return pushed.isEmpty() ? bottom : pushed.peek();
    }

    public synchronized void push(final T element) {
        pushed.push(element);
    }

    /**
     * Removes the topmost occurrence of the given element, wherever it stands.
     */
    public synchronized void pop(final T expected) {
        pushed.removeFirstOccurrence(expected);
    }

    /**
     * Drops the pushed elements; nothing is closed.
     */
    @Override
    public synchronized void close() {
        pushed.clear();
    }
}
