/*
 * Crash reporter that does nothing and ignores every crash code passed in.
 */
package com.obvitro.blue.metrics.reporting

class EmptyCrashReporterImpl : CrashReporter {
    override fun reportCrash(crashCode: Int) {
        // intentionally empty
    }
}
