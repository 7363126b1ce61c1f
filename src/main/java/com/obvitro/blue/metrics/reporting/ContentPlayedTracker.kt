/*
 * Exposes counts of games and videos played, and methods that add to them.
 */
package com.obvitro.blue.metrics.reporting

interface ContentPlayedTracker {
    val numberOfGamesPlayed: Int
    val numberOfVideosPlayed: Int

    fun recordGamePlayed()
    fun recordVideoPlayed()
}
