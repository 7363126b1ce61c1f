/*
 * A sticky signal whose value callers can also set directly.
 */
package com.quadafen.concurrent;

public interface SettableStickySignal<T> extends StickySignal<T> {
    void set(T value);
}
