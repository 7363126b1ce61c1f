/*
 * Declares a single method that reports a crash by its integer code.
 */
package com.obvitro.blue.metrics.reporting

interface CrashReporter {
    fun reportCrash(crashCode: Int)
}
