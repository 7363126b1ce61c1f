/*
 * Single-method contract for recording a click on a Clickable.
 */
package com.obvitro.blue.metrics.clicks;

public interface ClickTracker {
    void trackClick(Clickable clickable);
}
