/*
 * Keeps the last reported auth status and the time of the last false-to-true change in shared
 * preferences, and derives expiry and a day count from them.
 */
package com.quadafen.android.tveauthcomponent.utils.reporting;

import com.quadafen.android.tveauthcomponent.utils.SharedPreferencesUtils;
import com.quadafen.android.tveauthcomponent.utils.time.ITimeProvider;

import java.util.concurrent.TimeUnit;

class BentoAuthStatusRepositoryImpl implements BentoAuthStatusRepository {

    private final SharedPreferencesUtils preferencesUtils;
    private final ITimeProvider currentTimeProvider;

    BentoAuthStatusRepositoryImpl(SharedPreferencesUtils preferencesUtils,
                                  ITimeProvider currentTimeProvider) {
        this.preferencesUtils = preferencesUtils;
        this.currentTimeProvider = currentTimeProvider;
    }

    @Override
    public boolean isAuthExpired(boolean currentAuthStatus) {
        boolean previousAuthStatus = preferencesUtils.getPreviousAuthStatus();
        // True only on a true-to-false change: the stored status is true and the current one is
        // false.
        return !currentAuthStatus && previousAuthStatus;
    }

    @Override
    public int getAuthDaysCount() {
        long currentTime = currentTimeProvider.getCurrentTime();
        long authSuccessTime = preferencesUtils.getAuthSuccessTime(currentTime);
        long diff = currentTime - authSuccessTime;
        // Whole elapsed days, truncated, plus one: 36 hours since success gives 1 + 1 = 2, and a
        // success stamped moments ago gives 1.
        return Long.valueOf(TimeUnit.MILLISECONDS.toDays(diff)).intValue() + 1;
    }

    @Override
    public void setAuthStatus(boolean authStatus) {
        // Must run before the new status is stored, since it compares against the previous value.
        updateAuthSuccessTime(authStatus);
        preferencesUtils.setPreviousAuthStatus(authStatus);
    }

    private void updateAuthSuccessTime(boolean authStatus) {
        boolean previousAuthStatus = preferencesUtils.getPreviousAuthStatus();
        // A false-to-true change stamps now; true after true keeps the earlier time; any false
        // clears it.
        if (!previousAuthStatus && authStatus) {
            preferencesUtils.setAuthSuccessTime(currentTimeProvider.getCurrentTime());
        } else if (!authStatus) {
            preferencesUtils.clearAuthSuccessTime();
        }
    }
}
