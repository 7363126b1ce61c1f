/*
 * Supplies UserIdentity to Dagger by passing a NickSharedPrefManager to
 * NickBaseAppModule.provideUserIdentity. get() forwards the stored module and Provider to
 * provideInstance, which resolves the preference manager and calls proxyProvideUserIdentity, where
 * a null result throws NullPointerException with the message shown.
 */
package com.obvitro.blue.application.di;

import com.obvitro.olmec.common.support.NickSharedPrefManager;
import com.obvitro.olmec.personalization.UserIdentity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NickBaseAppModule_ProvideUserIdentityFactory implements Factory<UserIdentity> {
    private final NickBaseAppModule module;
    /**
     * Provider for the preference manager handed to the module.
     */
    private final Provider<NickSharedPrefManager> nickSharedPrefManagerProvider;

    public NickBaseAppModule_ProvideUserIdentityFactory(NickBaseAppModule module, Provider<NickSharedPrefManager> nickSharedPrefManagerProvider) {
        this.module = module;
        this.nickSharedPrefManagerProvider = nickSharedPrefManagerProvider;
    }

    @Override
    public UserIdentity get() {
        return provideInstance(this.module, this.nickSharedPrefManagerProvider);
    }

    public static UserIdentity provideInstance(NickBaseAppModule module, Provider<NickSharedPrefManager> nickSharedPrefManagerProvider) {
        // The preference manager is fetched on each call and the module is asked again each time,
        // so any single shared identity must come from that method or from how this factory is
        // wrapped.
        return proxyProvideUserIdentity(module, nickSharedPrefManagerProvider.get());
    }

    public static NickBaseAppModule_ProvideUserIdentityFactory create(NickBaseAppModule module, Provider<NickSharedPrefManager> nickSharedPrefManagerProvider) {
        return new NickBaseAppModule_ProvideUserIdentityFactory(module, nickSharedPrefManagerProvider);
    }

    public static UserIdentity proxyProvideUserIdentity(NickBaseAppModule instance, NickSharedPrefManager preferenceManager) {
        return Preconditions.checkNotNull(instance.provideUserIdentity(preferenceManager), "Cannot return null from a non-@Nullable @Provides method");
    }
}
