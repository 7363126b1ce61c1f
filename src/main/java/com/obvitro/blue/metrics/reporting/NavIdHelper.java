package com.obvitro.blue.metrics.reporting;

import com.google.common.base.Optional;
import com.obvitro.blue.metrics.clicks.ClickTracker;
import com.obvitro.blue.metrics.clicks.Clickable;

/**
 * Keeps the record of the most recent ui interaction with a potential navid field.
 * The record is consumed (and cleared) by the next reporting that asks for it.
 */
public class NavIdHelper implements ClickTracker {

    private Optional<Clickable> navIdClickable = Optional.absent();

    @Override
    public void trackClick(Clickable clickable) {
        // Only the latest click is kept. An earlier unconsumed click is overwritten.
        navIdClickable = Optional.of(clickable);
    }

    /**
     * Read-and-clear: a second call without a new click returns absent.
     */
    Optional<Clickable> getClickable() {
        final Optional<Clickable> navClickable = navIdClickable;
        navIdClickable = Optional.absent();
        return navClickable;
    }
}
