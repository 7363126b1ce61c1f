package com.obvitro.blue.metrics.reporting

/**
 * Receives the origin string, without the action suffix.
 */
interface TVEOriginUpdater {
    /**
     * Updates the tveOrigin in Bento.
     *
     * @param origin The tveOrigin to update in Bento.
     */
    fun updateOrigin(origin: String)
}
