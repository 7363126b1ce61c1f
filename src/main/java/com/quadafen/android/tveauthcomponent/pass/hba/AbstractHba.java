/*
 * Base for Hba implementations that holds an injected login status repository and shared
 * environment. A session may start only when the repository is set, the user has never logged in,
 * and a non-null shared environment yields a network provider id.
 */
package com.quadafen.android.tveauthcomponent.pass.hba;

import com.quadafen.android.tveauthcomponent.component.SharedEnvironment;

public abstract class AbstractHba implements Hba{
    private LoginStatusRepository loginStatusRepository;
    protected SharedEnvironment sharedEnvironment;

    public final void setLoginStatusRepository(LoginStatusRepository loginStatusRepository) {
        this.loginStatusRepository = loginStatusRepository;
    }

    public final void setSharedEnvironment(SharedEnvironment sharedEnvironment) {
        this.sharedEnvironment = sharedEnvironment;
    }

    public boolean isSessionCanBeStarted() {
        return loginStatusRepository != null
                && !loginStatusRepository.wasEverLoggedIn()
                && getNetworkProviderId() != null;
    }

    private String getNetworkProviderId() {
        return sharedEnvironment != null ? sharedEnvironment.getNetworkProviderId() : null;
    }
}
