/*
 * Notified when an advertising id fetch has finished.
 */
package com.obvitro.blue.common.ads;

public interface AdvertisementIdProviderCallback {

    void onAdsIdFetchFinished();
}
