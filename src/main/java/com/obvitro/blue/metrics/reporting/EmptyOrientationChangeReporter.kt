/*
 * Orientation change reporter whose single method does nothing.
 */
package com.obvitro.blue.metrics.reporting

class EmptyOrientationChangeReporter : OrientationChangeReporter {
    override fun reportIfOrientationChanged() {
        // intentionally empty
    }
}
