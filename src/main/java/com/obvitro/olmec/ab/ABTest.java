package com.obvitro.olmec.ab;

import io.reactivex.Single;

/**
 * ABTest interface defines a singular A/B test that is provided by ABTestManager
 * <p>
 * Interface can be implemented when adding new A/B tests.
 */
public interface ABTest<V> {

    void initialize();

    Single<String> getReportingValue();
}
