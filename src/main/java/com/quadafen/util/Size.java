/*
 * Immutable width and height pair with value equality, so it can serve as a map key and be
 * serialized.
 */
package com.quadafen.util;

import java.io.Serializable;

public final class Size implements Serializable {
    private final int width;
    private final int height;

    public Size(final int width, final int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof Size)) return false;
        final Size that = (Size) o;
        return width == that.width && height == that.height;
    }

    @Override
    public int hashCode() {
        // A 2x3 size hashes to 65 and a 3x2 size to 95, so swapped sizes usually differ.
        return width * 31 + height;
    }

    @Override
    public String toString() {
        // A 1920 by 1080 size prints as 1920x1080.
        return width + "x" + height;
    }
}
