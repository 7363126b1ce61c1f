/*
 * Keeps a single token entry in memory for one user id at a time, so storing a token for any user
 * replaces the previous entry. Receive times are recorded in whole seconds of
 * SystemClock.elapsedRealtime. Validity is delegated to the injected ITokenValidator, which has to
 * read the same clock in the same unit for the comparison to hold.
 */
package com.quadafen.android.tveauthcomponent.social.repository;

import android.os.SystemClock;
import android.text.TextUtils;

import com.google.auto.value.AutoValue;

import java.util.concurrent.TimeUnit;

public class InMemoryTokenRepository implements ITokenRepository {

    public static final String TAG = InMemoryTokenRepository.class.getSimpleName();

    private final ITokenValidator validator;

    private VIPTokenEntry cachedEntry;
    private String cachedUserId;

    public InMemoryTokenRepository(ITokenValidator validator) {
        this.validator = validator;
    }

    @Override
    public String getTokenForUser(String userId) {
        VIPTokenEntry entry = getTokenForUserInternal(userId);
        return entry == null ? null : entry.getToken();
    }

    @Override
    public void putTokenForUser(String token, long ttl, String userId) {
        long currentElapsedRealtime = SystemClock.elapsedRealtime();
        // toSeconds truncates: 125700 ms since boot is stored as receive time 125.
        long totalSeconds = TimeUnit.MILLISECONDS.toSeconds(currentElapsedRealtime);

        cachedUserId = userId;
        cachedEntry = VIPTokenEntry.create(token, ttl, totalSeconds);
    }

    @Override
    public boolean hasValidTokenForUser(String userId) {
        VIPTokenEntry entry = getTokenForUserInternal(userId);
        // A missing entry, or one held for another user, counts as invalid; only the cached user's
        // entry is checked for expiry.
        return entry != null && !validator.isTokenExpired(entry.getReceiveTime(), entry.getTtl());
    }

    private VIPTokenEntry getTokenForUserInternal(String userId) {
        // TextUtils.equals treats two nulls as equal, so a null user id matches when nothing was
        // ever stored, and the null entry is returned.
        if (TextUtils.equals(userId, cachedUserId)) {
            return cachedEntry;
        }
        return null;
    }

    @AutoValue
    abstract static class VIPTokenEntry {

        public static final String TAG = InMemoryTokenRepository.TAG + "$VIPTokenEntry";

        abstract String getToken();

        abstract long getTtl();

        abstract long getReceiveTime(); // time this token was received, in seconds

        static VIPTokenEntry create(String token, long ttl, long receiveTime) {
            return new AutoValue_InMemoryTokenRepository_VIPTokenEntry(token, ttl, receiveTime);
        }
    }


}
