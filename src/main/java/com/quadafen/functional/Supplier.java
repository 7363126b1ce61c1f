/*
 * Yields a value on each get(); Lazy caches the first one.
 */
package com.quadafen.functional;

public interface Supplier<T> {
    T get();
}
