/*
 * Immutable, serializable value that summarizes a set of renditions: how many there are, a bitrate
 * range in kbps and an optional width range. Widths may be null, and the getters wrap them in
 * Optional. equals, hashCode and toString all cover the same five fields.
 */
package com.quadafen.android.player.model;

import com.quadafen.functional.Optional;

import java.io.Serializable;

public final class RenditionAlternatives implements Serializable {
    private final int renditionCount;
    private final int minKbps;
    private final int maxKbps;
    /**
     * Nullable; null means no width bound is known, and getMinWidth/getMaxWidth then return an
     * empty Optional.
     */
    private final Integer minWidth;
    private final Integer maxWidth;

    public RenditionAlternatives(final int renditionCount, final int minKbps, final int maxKbps, final Integer minWidth, final Integer maxWidth) {
        this.renditionCount = renditionCount;
        this.minKbps = minKbps;
        this.maxKbps = maxKbps;
        this.minWidth = minWidth;
        this.maxWidth = maxWidth;
    }

    public int getRenditionCount() {
        return renditionCount;
    }

    public int getMinKbps() {
        return minKbps;
    }

    public int getMaxKbps() {
        return maxKbps;
    }

    public Optional<Integer> getMinWidth() {
        return Optional.ofNullable(minWidth);
    }

    public Optional<Integer> getMaxWidth() {
        return Optional.ofNullable(maxWidth);
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RenditionAlternatives that = (RenditionAlternatives) o;

        if (renditionCount != that.renditionCount) return false;
        if (minKbps != that.minKbps) return false;
        if (maxKbps != that.maxKbps) return false;
        // Null-safe comparison: two null widths are equal, and null never equals a number.
        if (minWidth != null ? !minWidth.equals(that.minWidth) : that.minWidth != null) return false;
        return maxWidth != null ? maxWidth.equals(that.maxWidth) : that.maxWidth == null;
    }

    @Override
    public int hashCode() {
        int result = renditionCount;
        result = 31 * result + minKbps;
        result = 31 * result + maxKbps;
        // A null width hashes as 0, the same as a width of 0, but equals still tells the two
        // apart.
        result = 31 * result + (minWidth != null ? minWidth : 0);
        result = 31 * result + (maxWidth != null ? maxWidth : 0);
        return result;
    }

    @Override
    public String toString() {
        return "RenditionAlternatives{" +
                "renditionCount=" + renditionCount +
                ", minKbps=" + minKbps +
                ", maxKbps=" + maxKbps +
                ", minWidth=" + minWidth +
                ", maxWidth=" + maxWidth +
                '}';
    }
}
