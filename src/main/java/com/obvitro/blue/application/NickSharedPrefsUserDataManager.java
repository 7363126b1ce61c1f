/*
 * Stores a few user values in NickSharedPrefManager under fixed keys. The age-gate lockout expiry
 * goes in app preferences; the first-launch flag, TVE dialog flag and selected language go in user
 * preferences. The two flags are tracked by key presence alone, so their stored boolean values are
 * never read back.
 */
package com.obvitro.blue.application;

import com.google.common.base.Optional;
import com.obvitro.olmec.common.support.NickSharedPrefManager;

public class NickSharedPrefsUserDataManager implements NickUserDataManager {

    private static final String PREFS_FIRST_LAUNCH = "first.launch";
    private static final String PREFS_TVE_DIALOG = "tve.dialog.presented";
    private static final String PREFS_SELECTED_LANGUAGE = "selected.language";

    private static final String PREFS_AGE_GATE_LOCKOUT_EXPIRATION_TIME = "age.gate.lockout.expiration.time";

    private final NickSharedPrefManager sharedPrefManager;

    public NickSharedPrefsUserDataManager(NickSharedPrefManager sharedPrefManager) {
        this.sharedPrefManager = sharedPrefManager;
    }

    @Override
    public void setAgeGateLockoutExpirationTime(long expirationTime) {
        sharedPrefManager.setAppPreference(PREFS_AGE_GATE_LOCKOUT_EXPIRATION_TIME, expirationTime);
    }

    @Override
    public Optional<Long> getAgeGateLockoutExpirationTime() {
        Long expirationTime = sharedPrefManager.getAppPreference(PREFS_AGE_GATE_LOCKOUT_EXPIRATION_TIME, Long.class);
        // Long.MIN_VALUE marks "no lockout", so storing exactly that value reads back as absent.
        // Any other value, such as 0, comes back as Optional.of(0).
        if (expirationTime.equals(Long.MIN_VALUE)) {
            return Optional.absent();
        } else {
            return Optional.of(expirationTime);
        }
    }

    @Override
    public void setFirstLaunchToFalse() {
        sharedPrefManager.setUserPreference(PREFS_FIRST_LAUNCH, false);
    }

    @Override
    public boolean isFirstLaunch() {
        // Returns true until setFirstLaunchToFalse writes the key. Only the key's presence is
        // checked, not the value it holds.
        return !sharedPrefManager.containsUserPreference(PREFS_FIRST_LAUNCH);
    }

    @Override
    public boolean isTveDialogPresented() {
        // Returns true once setTveDialogPresentedToTrue has written the key, whatever value is
        // stored.
        return sharedPrefManager.containsUserPreference(PREFS_TVE_DIALOG);
    }

    @Override
    public void setTveDialogPresentedToTrue() {
        sharedPrefManager.setUserPreference(PREFS_TVE_DIALOG, true);
    }

    @Override
    public void setPreferredLanguage(final String languageCode) {
        sharedPrefManager.setUserPreferenceSync(PREFS_SELECTED_LANGUAGE, languageCode);
    }

    @Override
    public String getPreferredLanguage() {
        return sharedPrefManager.getUserPreference(PREFS_SELECTED_LANGUAGE, String.class);
    }

}
