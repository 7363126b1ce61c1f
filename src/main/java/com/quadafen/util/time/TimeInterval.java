/*
 * Immutable pair of TimePosition values, built by make from two positions or from a start plus a
 * duration. contains checks membership in either direction, so start may come after end.
 */
package com.quadafen.util.time;

import java.util.concurrent.TimeUnit;

 public final class TimeInterval {
    public static TimeInterval make(TimePosition start, TimePosition end)
    {
        return new TimeInterval(start, end);
    }

    /**
     * A negative duration gives an end before start, which contains still handles.
     */
    public static TimeInterval make(TimePosition startTime, float durationSeconds)
    {
        return new TimeInterval(startTime, TimePosition.add(startTime, durationSeconds));
    }

    public static TimeInterval make(TimePosition startTime, long duration, TimeUnit durationUnit)
    {
        return new TimeInterval(startTime, TimePosition.add(startTime, duration, durationUnit));
    }

    /**
     * Forward intervals are half-open [start, end). Reversed ones are (end, start]: with start 5 s
     * and end 2 s, 5 s is inside and 2 s is not. start equal to end contains nothing.
     */
    public boolean contains(TimePosition position) {
        return (start.compareTo(end) <= 0)
                ? (start.compareTo(position) <= 0 && position.compareTo(end) < 0)
                : (end.compareTo(position) < 0 && position.compareTo(start) <= 0);
    }

    private TimeInterval(TimePosition start, TimePosition end)
    {
        this.start = start;
        this.end = end;
    }

    public final TimePosition start;
    public final TimePosition end;

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        // instanceof suffices because the class is final.
        if ( !(o instanceof TimeInterval) )
        {
            return false;
        }

        TimeInterval that = (TimeInterval) o;

        if (!start.equals(that.start))
        {
            return false;
        }
        return end.equals(that.end);
    }

    @Override
    public int hashCode()
    {
        return (start.hashCode() * 31) + end.hashCode();
    }
}
