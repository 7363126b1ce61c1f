/*
 * Judges expiry on the same seconds-since-boot clock used when tokens are stored, treating ttl as
 * seconds.
 */
package com.quadafen.android.tveauthcomponent.social.repository;

import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

public class RealtimeTokenValidator implements ITokenValidator {

    public static final String TAG = RealtimeTokenValidator.class.getSimpleName();

    @Override
    public boolean isTokenExpired(long receiveTime, long ttl) {
        long currentElapsedRealtime = SystemClock.elapsedRealtime();
        long totalSeconds = TimeUnit.MILLISECONDS.toSeconds(currentElapsedRealtime);
        // Expiry is inclusive: a token received at 125 with ttl 3600 expires at 3725, and a ttl of
        // 0 is expired at once.
        return totalSeconds >= (receiveTime + ttl);
    }
}
