/*
 * Callback for a tap-and-wiggle gesture, with optional suggested text.
 */
package com.obvitro.blue.metrics.reporting;

import com.google.common.base.Optional;

public interface TapAndWiggleReporter {

    void onTapAndWiggle(Optional<String> suggestedText);

}
