/*
 * Produces TapAwayClickTracker for Dagger from a TapAwayManager via
 * NickBaseAppModule.provideTapAwayClickTracker. The factory is made with create or the
 * constructor, and get() forwards the stored module and Provider to provideInstance.
 * proxyProvideTapAwayClickTracker then calls the module and null-checks its return.
 */
package com.obvitro.blue.application.di;

import com.obvitro.blue.metrics.clicks.TapAwayClickTracker;
import com.obvitro.blue.metrics.clicks.TapAwayManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NickBaseAppModule_ProvideTapAwayClickTrackerFactory implements Factory<TapAwayClickTracker> {
    private final NickBaseAppModule module;

    private final Provider<TapAwayManager> tapAwayManagerProvider;

    public NickBaseAppModule_ProvideTapAwayClickTrackerFactory(NickBaseAppModule module, Provider<TapAwayManager> tv) {
        this.module = module;
        this.tapAwayManagerProvider = tv;
    }

    @Override
    public TapAwayClickTracker get() {
        return provideInstance(this.module, this.tapAwayManagerProvider);
    }

    public static TapAwayClickTracker provideInstance(NickBaseAppModule module, Provider<TapAwayManager> tv) {
        // Resolves the manager once per call and passes it straight through; no result is kept
        // between calls.
        return proxyProvideTapAwayClickTracker(module, tv.get());
    }

    public static NickBaseAppModule_ProvideTapAwayClickTrackerFactory create(NickBaseAppModule module, Provider<TapAwayManager> tv) {
        return new NickBaseAppModule_ProvideTapAwayClickTrackerFactory(module, tv);
    }

    public static TapAwayClickTracker proxyProvideTapAwayClickTracker(NickBaseAppModule instance, TapAwayManager tapAwayManager) {
        // A null from the module throws NullPointerException with this message, since the provides
        // method is not @Nullable.
        return Preconditions.checkNotNull(instance.provideTapAwayClickTracker(tapAwayManager), "Cannot return null from a non-@Nullable @Provides method");
    }
}
