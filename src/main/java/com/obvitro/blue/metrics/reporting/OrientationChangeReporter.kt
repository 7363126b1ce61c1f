/*
 * Declares a single no-argument method for reporting orientation changes.
 */
package com.obvitro.blue.metrics.reporting

interface OrientationChangeReporter {
    fun reportIfOrientationChanged()
}
