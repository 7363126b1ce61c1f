/*
 * Declares a single no-argument callback for recording a tap-away click.
 */
package com.obvitro.blue.metrics.clicks

interface TapAwayClickTracker {
    fun trackClick()

}
