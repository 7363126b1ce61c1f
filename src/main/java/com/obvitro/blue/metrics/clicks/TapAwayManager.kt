/*
 * Forwards each tap-away click to the click tracker, always passing the factory's tap-away
 * clickable. The top-level function builds the manager from the same two dependencies.
 */
package com.obvitro.blue.metrics.clicks

class TapAwayManager(private val clickTracker: ClickTracker,
                     private val clickableFactory: ClickableFactory)
: TapAwayClickState, TapAwayClickTracker {
    override fun trackClick() {
        clickTracker.trackClick(clickableFactory.tapAwayClickable)
    }
}

fun createTapAwayManager(clickTracker: ClickTracker, clickableFactory: ClickableFactory): TapAwayManager {
    return TapAwayManager(clickTracker, clickableFactory)
}
