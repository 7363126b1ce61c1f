/*
 * Holds a playhead position in a content item in one of two immutable forms, both kept in whole
 * milliseconds: Absolute counts from the item's start, and Indexed names a clip by index plus an
 * offset into that clip. Each form converts to the other through the VMNContentItem. asIndexed
 * finds the clip that contains the absolute position and subtracts that clip's start, and
 * asAbsolute adds the offset to the clip's start. fromTimePosition and toTimePosition map
 * positions to and from the item's TimePosition timeline, and add and clamp return new objects.
 */
package com.quadafen.android.player.model;

import com.quadafen.util.time.TimePosition;

import java.io.Serializable;
import java.util.concurrent.TimeUnit;

import static java.util.concurrent.TimeUnit.MILLISECONDS;

/**
 * A position in a content item, either absolute (time from the item's start) or indexed (a clip
 * and the time into it). Either form converts to the other through the item.
 */
public abstract class PlayheadPosition implements Serializable {
    public static final Absolute ZERO = new Absolute(0);

    PlayheadPosition() {
    }

    public static Absolute absolutePosition(long position, TimeUnit unit) {
        // TimeUnit.toMillis truncates, so 1500 microseconds becomes 1 ms, and it saturates at
        // Long.MAX_VALUE instead of overflowing.
        return new Absolute(unit.toMillis(position));
    }

    public static Indexed indexedPosition(int clipIndex, long offset, TimeUnit unit) {
        return new Indexed(clipIndex, unit.toMillis(offset));
    }

    /** The position of a time in the item, counted from the item's start. */
    public static Absolute fromTimePosition(TimePosition time, VMNContentItem item) {
        // The seconds from the item's start are scaled and rounded, so 2.0004 s gives 2000 ms; a
        // time before the start gives a negative position.
        return new Absolute(Math.round(TimePosition.secondsBetween(item.getStartPosition(), time) * 1000d));
    }

    public static TimePosition toTimePosition(PlayheadPosition position, VMNContentItem item) {
        // An indexed position is placed from the start of its clip's bounds in the item. An
        // absolute one is placed from the item's start position.
        if (position instanceof Indexed) {
            Indexed indexed = (Indexed) position;
            return TimePosition.add(item.boundsFor(item.getClip(indexed.index)).start, indexed.offsetMs, MILLISECONDS);
        }
        return TimePosition.add(item.getStartPosition(), ((Absolute) position).positionMs, MILLISECONDS);
    }

    public abstract Absolute asAbsolute(VMNContentItem item);

    public abstract Indexed asIndexed(VMNContentItem item);

    public static final class Absolute extends PlayheadPosition implements Comparable<Absolute> {
        private final long positionMs;

        Absolute(long positionMs) {
            this.positionMs = positionMs;
        }

        public long getPosition(TimeUnit unit) {
            return unit.convert(positionMs, MILLISECONDS);
        }

        public Absolute add(long amount, TimeUnit unit) {
            return new Absolute(positionMs + unit.toMillis(amount));
        }

        /** Keeps the position within the item: from 0 to its last millisecond, when its end is known. */
        public Absolute clampTo(VMNContentItem item) {
            // An item with no known end gets Long.MAX_VALUE as its upper bound, so only negative
            // positions change; for example, -200 ms becomes 0.
            Absolute end = item.getEndPosition().transform(p -> p.asAbsolute(item)).orElse(new Absolute(Long.MAX_VALUE));
            return clamp(ZERO, end);
        }

        public Absolute clamp(Absolute lowest, Absolute highest) {
            // The minimum is taken first and the maximum last, so lowest wins if it exceeds
            // highest. With bounds 0 and 5000, a position of 7000 gives 5000.
            return new Absolute(Math.max(lowest.positionMs, Math.min(highest.positionMs, positionMs)));
        }

        @Override
        public Absolute asAbsolute(VMNContentItem item) {
            return this;
        }

        @Override
        public Indexed asIndexed(VMNContentItem item) {
            VMNClip clip = item.getClipContaining(this);
            // For example, 12500 ms in a clip that starts at 10000 ms gives that clip's index with
            // an offset of 2500 ms.
            return new Indexed(item.getClipIndex(clip), positionMs - item.getClipStartPosition(clip).positionMs);
        }

        @Override
        public int compareTo(Absolute other) {
            return Long.compare(positionMs, other.positionMs);
        }

        @Override
        public boolean equals(Object o) {
            // Two positions are equal when they hold the same millisecond value, and hashCode
            // follows the same value.
            return this == o || (o instanceof Absolute && positionMs == ((Absolute) o).positionMs);
        }

        @Override
        public int hashCode() {
            return Long.valueOf(positionMs).hashCode();
        }

        @Override
        public String toString() {
            return "Absolute(" + positionMs + " ms)";
        }
    }

    public static final class Indexed extends PlayheadPosition {
        private final int index;
        private final long offsetMs;

        Indexed(int index, long offsetMs) {
            this.index = index;
            this.offsetMs = offsetMs;
        }

        public int getIndex() {
            return index;
        }

        public long getOffset(TimeUnit unit) {
            return unit.convert(offsetMs, MILLISECONDS);
        }

        @Override
        public Absolute asAbsolute(VMNContentItem item) {
            // The offset is added without being checked against the clip's length, so an offset
            // past the clip's end gives a position beyond that clip.
            return item.getClipStartPosition(index).add(offsetMs, MILLISECONDS);
        }

        @Override
        public Indexed asIndexed(VMNContentItem item) {
            return this;
        }

        @Override
        public boolean equals(Object o) {
            // Equality compares index and offset as stored, without converting either position
            // through an item.
            return this == o || (o instanceof Indexed && index == ((Indexed) o).index && offsetMs == ((Indexed) o).offsetMs);
        }

        @Override
        public int hashCode() {
            return 31 * index + Long.valueOf(offsetMs).hashCode();
        }

        @Override
        public String toString() {
            return "Indexed(" + index + ", " + offsetMs + " ms)";
        }
    }
}
