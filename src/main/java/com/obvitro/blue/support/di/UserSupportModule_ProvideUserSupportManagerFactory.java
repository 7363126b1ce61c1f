/*
 * Dagger factory that supplies the UserSupportManager for injection. get() takes an instance from
 * the NickHelpshiftManager provider and passes it, with the module, to provideUserSupportManager.
 * A null return from the module becomes an exception carrying the message shown.
 */
package com.obvitro.blue.support.di;

import com.obvitro.blue.support.NickHelpshiftManager;
import com.obvitro.blue.support.UserSupportManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserSupportModule_ProvideUserSupportManagerFactory implements Factory<UserSupportManager> {

    private UserSupportModule module;
    private Provider<NickHelpshiftManager> nickHelpshiftManagerProvider;

    @Override
    public UserSupportManager get() {
        return provideInstance(module, nickHelpshiftManagerProvider);
    }

    public static UserSupportManager provideInstance(UserSupportModule module, Provider<NickHelpshiftManager> nickHelpshiftManagerProvider) {
        return proxyProvideUserSupportManager(module, nickHelpshiftManagerProvider.get());
    }

    /**
     * Static entry that skips the Provider: a caller already holding a NickHelpshiftManager calls
     * the module directly, and checkNotNull throws if the result is null.
     */
    public static UserSupportManager proxyProvideUserSupportManager(UserSupportModule userSupportModule, NickHelpshiftManager nickHelpshiftManager) {
        return Preconditions.checkNotNull(
                userSupportModule.provideUserSupportManager(nickHelpshiftManager),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
