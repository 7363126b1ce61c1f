/*
 * Takes three values and returns nothing; a three-argument callback.
 */
package com.quadafen.functional;

public interface Consumer3<A, B, C> {
    void accept(A a, B b, C c);
}
