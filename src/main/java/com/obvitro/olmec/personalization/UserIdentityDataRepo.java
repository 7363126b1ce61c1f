/*
 * Persists the personalization user id under one shared-preference key and reads it back, treating
 * the stored string "unknown" as no id.
 */
package com.obvitro.olmec.personalization;

import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.obvitro.olmec.common.support.NickSharedPrefManager;

/**
 * Storage/Repository class for user id data. This repo uses {@link NickSharedPrefManager}
 * for persisting user id data.
 */
class UserIdentityDataRepo {

    private final NickSharedPrefManager sharedPrefManager;

    UserIdentityDataRepo(NickSharedPrefManager sharedPrefManager) {
        this.sharedPrefManager = Preconditions.checkNotNull(sharedPrefManager, "NickSharedPrefManager instance must not be null");
    }

    void storeUserId(String userId) {
        sharedPrefManager.setAppPreference("personalization.user.id", userId);
    }

    Optional<String> retrieveUserId() {
        String userId = (String) sharedPrefManager.getAppPreference("personalization.user.id", String.class);
        // Only the exact string "unknown" counts as absent; every other value is returned as
        // present.
        return ("unknown".equals(userId)) ? Optional.<String>absent() : Optional.of(userId);
    }
}
