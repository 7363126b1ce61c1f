/*
 * Callbacks for reporting a passed or a failed age gate.
 */
package com.obvitro.blue.metrics.reporting;

public interface AgeGateReporter {
    void onAgeGateSuccess();
    void onAgeGateFailure();
}
