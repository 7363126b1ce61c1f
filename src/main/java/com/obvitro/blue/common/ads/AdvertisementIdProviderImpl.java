/*
 * Looks up the device advertising id on the io scheduler, writes it into the player context on the
 * UI scheduler, and then signals the callback. The limit-ad-tracking flag is read first. When that
 * flag is set, or when any step errors, the configured default id is used instead. An absent id
 * reaches the player as null.
 */
package com.obvitro.blue.common.ads;

import com.google.common.base.Optional;
import com.obvitro.olmec.common.rx.SchedulersWrapper;
import com.quadafen.android.player.AndroidPlayerContext;

import io.reactivex.Single;

public class AdvertisementIdProviderImpl implements AdvertisementIdProvider {
    private final SchedulersWrapper schedulersWrapper;
    private final Optional<String> defaultAdvertisementId;
    private final AdvertisingIdClientWrapper advertisingIdClientWrapper;

    public AdvertisementIdProviderImpl(SchedulersWrapper schedulersWrapper,
                                       String defaultAdvertisementId,
                                       AdvertisingIdClientWrapper advertisingIdClientWrapper) {
        this.schedulersWrapper = schedulersWrapper;
        // A null default becomes absent, which later reaches setAdvertisingId as null.
        this.defaultAdvertisementId = Optional.fromNullable(defaultAdvertisementId);
        this.advertisingIdClientWrapper = advertisingIdClientWrapper;
    }

    @Override
    public void fetch(final AdvertisementIdProviderCallback callback,
                      final AndroidPlayerContext playerContext) {
        // The player context is updated before the callback runs, so the callback can rely on the
        // id already being set.
        fetchAdvertisingId()
                .subscribeOn(schedulersWrapper.io())
                .observeOn(schedulersWrapper.ui())
                .subscribe(advertisingId -> {
                    playerContext.setAdvertisingId(advertisingId.orNull());
                    callback.onAdsIdFetchFinished();
                });
    }

    private Single<Optional<String>> fetchAdvertisingId() {
        // Errors from the flag read or the id lookup are replaced by the default id, so the
        // subscriber in fetch receives a value and the callback fires on failure as well as
        // success.
        return Single.fromCallable(advertisingIdClientWrapper::isLimitAdTrackingEnabled)
                .flatMap(this::mapAdvertisingId)
                .onErrorReturnItem(defaultAdvertisementId);
    }

    private Single<Optional<String>> mapAdvertisingId(final boolean limitAdTrackingEnabled) {
        if (limitAdTrackingEnabled) {
            return Single.just(defaultAdvertisementId);
        } else {
            return advertisingIdClientWrapper
                    .getAdvertisingId();
        }
    }
}
