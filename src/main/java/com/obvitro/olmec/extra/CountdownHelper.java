/*
 * Counts down from an initial value and fires a callback when the count lands exactly on a
 * threshold. reset restores the starting count so the callback can fire again.
 */
package com.obvitro.olmec.extra;

import com.google.common.base.Preconditions;

import java.util.Locale;

public class CountdownHelper {

    public interface Callback {
        void onThresholdReached();
    }

    private Callback callback;

    private final int threshold;
    private final int initialCount;
    private int currentCount;

    public CountdownHelper(int initialCount) {
        // With a threshold of 0, the callback fires on the initialCount-th countdown call.
        this(0, initialCount);
    }

    public CountdownHelper(int threshold, int initialCount) {
        this.threshold = threshold;
        this.initialCount = initialCount;
        reset();

        Preconditions.checkArgument(threshold < initialCount, String.format(Locale.getDefault(),
                "Threshold (%d) must be less than the initialCount (%d)",
                threshold,
                initialCount));
        Preconditions.checkArgument(threshold >= 0, String.format(Locale.getDefault(),
                "Threshold (%d) must be greater than or equal to 0",
                threshold));
    }

    /**
     * Decreases the countdown
     */
    public void countdown() {
        currentCount--;

        // Equality, not <=, so calls that take the count below the threshold do not fire again.
        // For example, with threshold 2 and initial count 5, only the third call fires. A callback
        // set after the threshold was passed is not called until reset.
        if (threshold == currentCount && callback != null) {
            callback.onThresholdReached();
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Resets the counter to it's initial value
     */
    public void reset() {
        currentCount = initialCount;
    }
}
