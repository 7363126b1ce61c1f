package com.obvitro.blue.metrics.reporting

/**
 * Builds the full origin string for a given action.
 */
interface TVEOriginProvider {
    /**
     * Provides the tve origin. Format: TVE:{origin}:{action}.
     *
     * @param action: The action name.
     * @return The full tve origin.
     */
    fun tveOrigin(action: String): String
}
