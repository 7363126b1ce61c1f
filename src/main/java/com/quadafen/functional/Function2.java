/*
 * Maps two inputs to one output value, for two-argument callbacks.
 */
package com.quadafen.functional;

public interface Function2<A, B, O> {
    O apply(A a, B b);
}
