/*
 * Contract for reading and writing persisted user state: age-gate lockout expiry, the first-launch
 * and TVE dialog flags, and the preferred language code.
 */
package com.obvitro.blue.application;

import com.google.common.base.Optional;

public interface NickUserDataManager {

    void setAgeGateLockoutExpirationTime(long expirationTime);

    Optional<Long> getAgeGateLockoutExpirationTime();

    void setFirstLaunchToFalse();

    boolean isFirstLaunch();

    boolean isTveDialogPresented();

    void setTveDialogPresentedToTrue();

    void setPreferredLanguage(final String languageCode);

    String getPreferredLanguage();

}
