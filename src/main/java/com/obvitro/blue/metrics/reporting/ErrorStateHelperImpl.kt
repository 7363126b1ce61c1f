/*
 * Counts occurrences of each error type in an in-memory map. The key is the prefix plus the type's
 * name, and the counts last only as long as the instance.
 */
package com.obvitro.blue.metrics.reporting

import com.obvitro.blue.metrics.reporting.ErrorReporter.Type

class ErrorStateHelperImpl : ErrorStateHelper {

    private val errorMap: MutableMap<String, Int> = mutableMapOf()

    override fun getNumberOfOccurrences(error: Type): Int {
        return fetchErrorReportedTimes(error)
    }

    override fun trackErrorOccurrence(error: Type) {
        // An unseen type reads as 0, so its first tracked occurrence stores 1 and a second stores
        // 2.
        val errorCount = fetchErrorReportedTimes(error) + 1
        errorMap[ERROR_KEY + error.name] = errorCount
    }

    private fun fetchErrorReportedTimes(error: Type): Int {
        val errorTimes = errorMap[ERROR_KEY + error.name]

        return errorTimes ?: 0
    }

    companion object {
        private const val ERROR_KEY = "errorType."
    }
}
