/*
 * Maps one input to an output; Optional.transform and follow use it.
 */
package com.quadafen.functional;

public interface Function<I, O> {
    O apply(I input);
}
