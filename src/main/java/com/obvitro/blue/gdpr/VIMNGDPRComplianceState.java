/*
 * Keeps the GDPR region flag in app preferences under one key, read by isGDPRCompliant and written
 * by setGDPRCompliant.
 */
package com.obvitro.blue.gdpr;

import com.obvitro.olmec.common.support.NickSharedPrefManager;

public class VIMNGDPRComplianceState implements GDPRComplianceState {

    private final static String IS_GDPR_REGION_KEY = "is.gdpr.region";

    private final NickSharedPrefManager nickSharedPrefManager;

    public VIMNGDPRComplianceState(NickSharedPrefManager nickSharedPrefManager) {
        this.nickSharedPrefManager = nickSharedPrefManager;
    }

    @Override
    public boolean isGDPRCompliant() {
        // With no stored value the default true is returned, so GDPR handling counts as applying
        // until a check stores false.
        return nickSharedPrefManager.getAppPreference(IS_GDPR_REGION_KEY, Boolean.class, true);
    }

    void setGDPRCompliant(boolean isCompliant) {
        nickSharedPrefManager.setAppPreference(IS_GDPR_REGION_KEY, isCompliant);
    }
}
