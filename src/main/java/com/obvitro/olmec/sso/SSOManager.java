/*
 * A lazily created singleton holding the SSO API configuration; setApiConfig must be called before
 * getApiConfig, which throws NullPointerException otherwise.
 */
package com.obvitro.olmec.sso;

import com.google.common.base.Preconditions;
import com.obvitro.olmec.sso.config.SSOApiConfig;

public class SSOManager {

    private static SSOManager instance;

    private SSOApiConfig apiConfig;

    private SSOManager() {
    }

    public static SSOManager getInstance() {
        if (instance == null) {
            instance = new SSOManager();
        }
        return instance;
    }

    public SSOApiConfig getApiConfig() {
        // Passing null to setApiConfig brings back the unset state, so this check fails again.
        Preconditions.checkNotNull(
                apiConfig, "SSO API Config must be set before calling this getter."
        );
        return apiConfig;
    }

    public void setApiConfig(SSOApiConfig apiConfig) {
        this.apiConfig = apiConfig;
    }

}
