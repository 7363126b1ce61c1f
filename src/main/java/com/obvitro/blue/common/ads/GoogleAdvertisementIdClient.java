/*
 * Obtains the ad-tracking flag and the advertising id from Google Play services'
 * AdvertisingIdClient, and returns an absent id when the user is reported to be in the EEA.
 */
package com.obvitro.blue.common.ads;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.common.base.Optional;
import com.obvitro.blue.user.NickUser;

import io.reactivex.Single;

public class GoogleAdvertisementIdClient implements AdvertisingIdClientWrapper {

    private final Context context;
    private final NickUser nickUser;

    public GoogleAdvertisementIdClient(Context context, NickUser nickUser) {
        this.context = context;
        this.nickUser = nickUser;
    }

    @Override
    public boolean isLimitAdTrackingEnabled() throws Exception {
        // This is a blocking Play services call and must run off the main thread, which the
        // provider's io scheduler arranges.
        return AdvertisingIdClient.getAdvertisingIdInfo(context).isLimitAdTrackingEnabled();
    }

    @Override
    public Single<Optional<String>> getAdvertisingId() {
        return nickUser
                .isInEEA()
                .map(this::mapAdvertisingId);
    }

    private Optional<String> mapAdvertisingId(final boolean isEEA) throws Exception {
        // Fetches the info again rather than reusing the flag lookup; any exception thrown here
        // fails the Single.
        return isEEA ?
                Optional.absent() :
                Optional.of(AdvertisingIdClient.getAdvertisingIdInfo(context).getId());
    }
}
