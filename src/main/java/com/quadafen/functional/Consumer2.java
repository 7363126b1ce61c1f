/*
 * Takes two values and returns nothing; a two-argument callback.
 */
package com.quadafen.functional;

public interface Consumer2<A, B> {
    void accept(A a, B b);
}
