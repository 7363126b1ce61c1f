/*
 * Takes one value and returns nothing, for callbacks and side effects.
 */
package com.quadafen.functional;

public interface Consumer<T> {
    void accept(T t);
}
