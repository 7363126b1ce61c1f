/*
 * Exposes static helpers that build a TVEOriginTracker from
 * NickBaseAppModule.provideTVEOriginTracker, passing it a TVEOriginManager taken from a Provider;
 * get() routes the instance fields through the same path.
 */
package com.obvitro.blue.application.di;

import com.obvitro.blue.metrics.reporting.TVEOriginManager;
import com.obvitro.blue.metrics.reporting.TVEOriginTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NickBaseAppModule_ProvideTVEOriginTrackerFactory implements Factory<TVEOriginTracker> {
    private NickBaseAppModule module;

    private Provider<TVEOriginManager> tveOriginManagerProvider;

    @Override
    public TVEOriginTracker get() {
        return provideInstance(this.module, this.tveOriginManagerProvider);
    }

    public static TVEOriginTracker provideInstance(NickBaseAppModule module, Provider<TVEOriginManager> tv) {
        return proxyProvideTVEOriginTracker(module, tv.get());
    }

    public static TVEOriginTracker proxyProvideTVEOriginTracker(NickBaseAppModule instance, TVEOriginManager param1) {
        // A null from the module method throws NullPointerException with this message rather than
        // reaching the caller.
        return Preconditions.checkNotNull(instance.provideTVEOriginTracker(param1), "Cannot return null from a non-@Nullable @Provides method");
    }
}
