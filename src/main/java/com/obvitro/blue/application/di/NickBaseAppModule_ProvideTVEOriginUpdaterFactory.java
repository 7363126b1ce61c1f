/*
 * Wraps NickBaseAppModule.provideTVEOriginUpdater, which takes no dependencies, as a Dagger
 * Factory for TVEOriginUpdater; get(), provideInstance and proxyProvideTVEOriginUpdater form a
 * straight chain that ends in a null check.
 */
package com.obvitro.blue.application.di;

import com.obvitro.blue.metrics.reporting.TVEOriginUpdater;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NickBaseAppModule_ProvideTVEOriginUpdaterFactory implements Factory<TVEOriginUpdater> {
    private final NickBaseAppModule module;

    public NickBaseAppModule_ProvideTVEOriginUpdaterFactory(NickBaseAppModule module) {
        this.module = module;
    }

    @Override
    public TVEOriginUpdater get() {
        return provideInstance(this.module);
    }

    public static TVEOriginUpdater provideInstance(NickBaseAppModule module) {
        return proxyProvideTVEOriginUpdater(module);
    }

    public static NickBaseAppModule_ProvideTVEOriginUpdaterFactory create(NickBaseAppModule module) {
        return new NickBaseAppModule_ProvideTVEOriginUpdaterFactory(module);
    }

    public static TVEOriginUpdater proxyProvideTVEOriginUpdater(NickBaseAppModule instance) {
        // Each call reaches the module again, so whether callers share one updater is decided by
        // that method or by the component, not here; a null return throws NullPointerException.
        return Preconditions.checkNotNull(instance.provideTVEOriginUpdater(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
