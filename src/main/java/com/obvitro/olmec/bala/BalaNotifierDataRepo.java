/*
 * Stores the time of the most recent terms acceptance in app preferences under one fixed key, and
 * reports whether such a value exists.
 */
package com.obvitro.olmec.bala;

import com.google.common.base.Preconditions;
import com.obvitro.olmec.common.support.NickSharedPrefManager;

public class BalaNotifierDataRepo {

    /**
     * Callers check only whether this key is present, never the stored value.
     */
    private static final String BALA_LAST_ACCEPTANCE_DATE_MILLIS_KEY = "bala.terms.last.accepted.time";

    private final NickSharedPrefManager sharedPrefManager;

    public BalaNotifierDataRepo(NickSharedPrefManager sharedPrefManager) {
        this.sharedPrefManager = Preconditions.checkNotNull(sharedPrefManager, "NickSharedPrefManager instance must not be null");
    }

    /**
     * Each call replaces any earlier value under the same key.
     */
    void storeLastAcceptanceDateMillis(long lastAcceptanceDateMillis) {
        sharedPrefManager.setAppPreference(BALA_LAST_ACCEPTANCE_DATE_MILLIS_KEY, lastAcceptanceDateMillis);
    }

    boolean hasStoredLastAcceptanceDateMillis() {
        return sharedPrefManager.containsAppPreference(BALA_LAST_ACCEPTANCE_DATE_MILLIS_KEY);
    }
}
