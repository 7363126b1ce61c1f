/*
 * Turns a reported source label into the formatted tracking string.
 */
package com.obvitro.blue.metrics.reporting

interface TVESourceProvider {
    fun getFormattedTVESource(source: String?) : String
}
