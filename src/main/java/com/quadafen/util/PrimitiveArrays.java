/*
 * Turns a collection of boxed Integers into an int array sized by the collection's size().
 */
package com.quadafen.util;

import java.util.Collection;

public final class PrimitiveArrays {
    /**
     * The values in the collection's iteration order.
     */
    public static int[] intArrayFrom(final Collection<Integer> values) {
        final int[] result = new int[values.size()];
        int i = 0;
        // Unboxing a null element throws NullPointerException.
        for (final Integer value : values) result[i++] = value;
        return result;
    }
}
