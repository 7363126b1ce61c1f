/*
 * Maps three inputs to one output value, for three-argument callbacks.
 */
package com.quadafen.functional;

public interface Function3<A, B, C, O> {
    O apply(A a, B b, C c);
}
