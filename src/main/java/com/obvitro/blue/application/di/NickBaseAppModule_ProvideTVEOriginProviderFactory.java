/*
 * Turns NickBaseAppModule.provideTVEOriginProvider into a Dagger Factory for TVEOriginProvider.
 * get() forwards the stored module and TVEOriginManager Provider to the static provideInstance.
 * That method resolves the manager and hands it to proxyProvideTVEOriginProvider, where a null
 * result from the module becomes a NullPointerException.
 */
package com.obvitro.blue.application.di;

import com.obvitro.blue.metrics.reporting.TVEOriginManager;
import com.obvitro.blue.metrics.reporting.TVEOriginProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NickBaseAppModule_ProvideTVEOriginProviderFactory implements Factory<TVEOriginProvider> {
    private final NickBaseAppModule module;

    private final Provider<TVEOriginManager> tveOriginManagerProvider;

    public NickBaseAppModule_ProvideTVEOriginProviderFactory(NickBaseAppModule module, Provider<TVEOriginManager> tv) {
        this.module = module;
        this.tveOriginManagerProvider = tv;
    }

    @Override
    public TVEOriginProvider get() {
        return provideInstance(this.module, this.tveOriginManagerProvider);
    }

    public static TVEOriginProvider provideInstance(NickBaseAppModule module, Provider<TVEOriginManager> tv) {
        // The manager is fetched again on every call, and this class keeps no instance of its own,
        // so any reuse depends on how that Provider is scoped.
        return proxyProvideTVEOriginProvider(module, tv.get());
    }

    public static NickBaseAppModule_ProvideTVEOriginProviderFactory create(NickBaseAppModule module, Provider<TVEOriginManager> tv) {
        return new NickBaseAppModule_ProvideTVEOriginProviderFactory(module, tv);
    }

    public static TVEOriginProvider proxyProvideTVEOriginProvider(NickBaseAppModule instance, TVEOriginManager param1) {
        return Preconditions.checkNotNull(instance.provideTVEOriginProvider(param1), "Cannot return null from a non-@Nullable @Provides method");
    }
}
