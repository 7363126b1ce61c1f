package com.obvitro.blue.metrics.reporting

import com.obvitro.blue.metrics.reporting.ErrorReporter.Type

/**
 * Counts occurrences per error type; a type never tracked reports zero occurrences.
 */
interface ErrorStateHelper {
    /**
     * Retrieves the number of occurrence for the specific error.

     * @param error The specific error type.
     * @return The number of occurrences.
     */
    fun getNumberOfOccurrences(error: Type): Int

    /**
     * Updates the number of occurrence for the specific error.

     * @param error The specific error to increase the number of occurrences.
     */
    fun trackErrorOccurrence(error: Type)
}
