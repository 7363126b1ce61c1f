/*
 * Counts games and videos played in memory, with both counts starting at zero for each new
 * instance. Each record call adds one, and the read-only properties return the current counts.
 */
package com.obvitro.blue.metrics.reporting

class ContentPlayedTrackerImpl : ContentPlayedTracker {
    private var gamesPlayedCount = 0
    private var videosPlayedCount = 0

    override val numberOfGamesPlayed: Int
        get() {
            return gamesPlayedCount
        }

    override val numberOfVideosPlayed: Int
        get() {
            return videosPlayedCount
        }

    override fun recordGamePlayed() {
        gamesPlayedCount++
    }

    override fun recordVideoPlayed() {
        videosPlayedCount++
    }
}
