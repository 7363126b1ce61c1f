/*
 * Supplies the A/B test manager as an EmptyABTestManager, created anew on each call of
 * providesAbTestManager.
 */
package com.obvitro.blue.application.di;

import com.obvitro.blue.common.abtest.EmptyABTestManager;
import com.obvitro.olmec.ab.ABTestManager;

/**
 * Module to encapsulate A|B test providers.
 */
@SuppressWarnings("unused")
public class ABTestModule {

    ABTestManager<Object> providesAbTestManager() {
        return new EmptyABTestManager();
    }
}
