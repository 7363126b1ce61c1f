package com.obvitro.olmec.ab;

import io.reactivex.Maybe;

/**
 * ABTestManager interface defines a common interface for services that can be used to setup and manage A/B tests
 */
public interface ABTestManager<V> {
    /**
     * The Maybe can complete empty, so callers must handle having no active test.
     */
    Maybe<ABTest<V>> getActiveABTest();
}
