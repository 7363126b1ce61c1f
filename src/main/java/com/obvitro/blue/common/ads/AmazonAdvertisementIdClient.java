/*
 * Reads the ad-tracking setting and the advertising id from the device's secure settings through
 * the content resolver. The id is withheld as absent when the user is reported to be in the EEA.
 */
package com.obvitro.blue.common.ads;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

import com.google.common.base.Optional;
import com.obvitro.blue.user.NickUser;

import io.reactivex.Single;

public class AmazonAdvertisementIdClient implements AdvertisingIdClientWrapper {

    private final ContentResolver contentResolver;
    private final NickUser nickUser;

    public AmazonAdvertisementIdClient(Context context,
                                       NickUser nickUser) {
        this.contentResolver = context.getContentResolver();
        this.nickUser = nickUser;
    }

    @Override
    public boolean isLimitAdTrackingEnabled() throws Exception {
        // Any non-zero value counts as limited; a missing setting makes getInt throw, and the
        // caller treats that as an error.
        return Settings.Secure.getInt(contentResolver, "limit_ad_tracking") != 0;
    }

    @Override
    public Single<Optional<String>> getAdvertisingId() {
        return nickUser
                .isInEEA()
                .map(this::mapAdvertisingId);
    }

    private Optional<String> mapAdvertisingId(final boolean isEEA) {
        // Optional.of rejects null, so a missing id setting makes the returned Single fail.
        return isEEA ?
                Optional.absent() :
                Optional.of(Settings.Secure.getString(contentResolver, "advertising_id"));
    }
}
