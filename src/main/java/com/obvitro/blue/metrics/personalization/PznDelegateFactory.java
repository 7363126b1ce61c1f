/*
 * Picks PAPIPznDelegate when enabled and FakePznDelegate otherwise, returning a new uninitialized
 * delegate on each call, so the caller still has to call init.
 */
package com.obvitro.blue.metrics.personalization;

class PznDelegateFactory {

    private final boolean isEnabled;

    PznDelegateFactory(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    PznDelegate createDelegate() {
        if (isEnabled) {
            return createRealDelegate();
        } else {
            return createFakeDelegate();
        }
    }

    private PznDelegate createFakeDelegate() {
        return new FakePznDelegate();
    }

    private PznDelegate createRealDelegate() {
        return new PAPIPznDelegate();
    }
}
