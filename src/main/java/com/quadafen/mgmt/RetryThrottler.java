package com.quadafen.mgmt;

import com.quadafen.concurrent.Concurrency;
import com.quadafen.functional.Supplier;

import java.net.URI;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

/**
 * Spaces out retries per key: a call made within the period after a failed call for the same key
 * first waits out the rest of that period. Successful calls are never delayed.
 */
public class RetryThrottler {

    private final long periodNanos;
    private final Map<URI, Long> lastFailure = new ConcurrentHashMap<>();

    public RetryThrottler(final long period, final TimeUnit unit) {
        this.periodNanos = unit.toNanos(period);
    }

    /**
     * Runs the call on the calling thread and returns its result or rethrows its exception.
     */
    public <R> R throttle(final URI key, final Supplier<R> call) {
        final Long failedAt = lastFailure.get(key);
        if (failedAt != null) {
            final long waitNanos = failedAt + periodNanos - System.nanoTime();
            if (waitNanos > 0) {
                try {
                    TimeUnit.NANOSECONDS.sleep(waitNanos);
                } catch (InterruptedException e) {
                    throw Concurrency.uncheckedFor(e);
                }
            }
        }
        try {
            final R result = call.get();
            lastFailure.remove(key);
            return result;
        } catch (RuntimeException e) {
            lastFailure.put(key, System.nanoTime());
            throw e;
        }
    }
}
