/*
 * Immutable point in time held as whole milliseconds. The make factories and add all funnel
 * through makeFromMilliseconds, which hands back the shared ZERO for 0. Ordering, equality and
 * hashing all use the millisecond count alone.
 */
package com.quadafen.util.time;

import java.io.Serializable;
import java.util.concurrent.TimeUnit;

public final class TimePosition implements Serializable, Comparable<TimePosition> {

    public static final TimePosition ZERO = new TimePosition(0L);

    public static final TimePosition MAX = new TimePosition(Long.MAX_VALUE);

    /**
     * Seconds are rounded half-up to whole milliseconds: 2.5f gives 2500, and 0.0004f rounds to 0
     * and returns ZERO.
     */
    public static TimePosition make(float value)
    {
        return makeFromMilliseconds(Math.round(((double) value) * 1000.0d));
    }

    /**
     * TimeUnit.convert truncates toward zero and saturates at the long range limits: 1500
     * microseconds becomes 1 ms.
     */
    public static TimePosition make(long value, TimeUnit unit)
    {
        return makeFromMilliseconds(TimeUnit.MILLISECONDS.convert(value, unit));
    }

    private static TimePosition makeFromMilliseconds(long valueMs)
    {
        if (valueMs == 0L)
        {
            return ZERO;
        }
        return new TimePosition(valueMs);
    }

    /**
     * Positive when b is later: 1000 ms to 2500 ms gives 1.5f.
     */
    public static float secondsBetween(TimePosition a, TimePosition b)
    {
        return ((float)(b.valueMs - a.valueMs)) / 1000f;
    }

    public static TimePosition add(TimePosition position, float seconds)
    {
        // Multiplies in double, like make(float).
        return makeFromMilliseconds(position.valueMs + Math.round(((double) seconds) * 1000.0d));
    }

    public static TimePosition add(TimePosition position, long longDuration, TimeUnit unit)
    {
        return makeFromMilliseconds(position.valueMs + TimeUnit.MILLISECONDS.convert(longDuration, unit));
    }

    private TimePosition(long value)
    {
        this.valueMs = value;
    }

    @Override
    public int compareTo(TimePosition o)
    {
        return Long.compare(this.valueMs, o.valueMs);
    }

    /**
     * On a tie both of these return a.
     */
    public static TimePosition earlierOf(TimePosition a, TimePosition b)
    {
        return a.compareTo(b) > 0 ? b : a;
    }

    public static TimePosition laterOf(TimePosition a, TimePosition b)
    {
        return a.compareTo(b) < 0 ? b : a;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (!(o instanceof TimePosition)) return false;

        TimePosition that = (TimePosition) o;

        if (valueMs != that.valueMs) return false;

        return true;
    }

    @Override
    public int hashCode()
    {
        // Folds the high 32 bits into the low 32, matching Long.hashCode.
        return (int) (valueMs ^ (valueMs >>> 32));
    }

    @Override
    public String toString()
    {
        return "TimePosition(" + valueMs + ")";
    }

    private final long valueMs;
}
