/*
 * Tests a value of type T and answers true or false.
 */
package com.quadafen.functional;

public interface Predicate<T> {
    boolean test(T t);
}
