/*
 * A no-op ABTestManager: every query for the active test completes empty, so callers see no
 * experiment running.
 */
package com.obvitro.blue.common.abtest;

import com.obvitro.olmec.ab.ABTest;
import com.obvitro.olmec.ab.ABTestManager;

import io.reactivex.Maybe;

public class EmptyABTestManager implements ABTestManager<Object> {

    @Override
    public Maybe<ABTest<Object>> getActiveABTest() {
        // There are no AB tests
        return Maybe.empty();
    }
}
