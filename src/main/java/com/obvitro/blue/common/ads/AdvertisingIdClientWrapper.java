/*
 * Platform-specific source of the limit-ad-tracking flag and an optional advertising id.
 */
package com.obvitro.blue.common.ads;

import com.google.common.base.Optional;

import io.reactivex.Single;

public interface AdvertisingIdClientWrapper {
    boolean isLimitAdTrackingEnabled() throws Exception;
    Single<Optional<String>> getAdvertisingId();
}
