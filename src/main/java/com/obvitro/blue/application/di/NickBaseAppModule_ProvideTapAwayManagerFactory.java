/*
 * Builds a TapAwayManager for Dagger from a ClickTracker and a ClickableFactory by calling
 * NickBaseAppModule.provideTapAwayManager. get() hands the stored module and both Providers to
 * provideInstance, which resolves them and calls proxyProvideTapAwayManager. That method returns
 * the module's result after a null check. The TapAwayManager type it returns is in turn what the
 * TapAwayClickState and TapAwayClickTracker factories take through their Providers.
 */
package com.obvitro.blue.application.di;

import com.obvitro.blue.metrics.clicks.ClickTracker;
import com.obvitro.blue.metrics.clicks.ClickableFactory;
import com.obvitro.blue.metrics.clicks.TapAwayManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NickBaseAppModule_ProvideTapAwayManagerFactory implements Factory<TapAwayManager> {
    private final Provider<ClickTracker> clickTrackerProvider;
    /**
     * Provider of the ClickableFactory passed to the module as its second argument.
     */
    private final Provider<ClickableFactory> facProvider;
    private final NickBaseAppModule module;

    public NickBaseAppModule_ProvideTapAwayManagerFactory(NickBaseAppModule module, Provider<ClickTracker> clickTrackerProvider, Provider<ClickableFactory> facProvider) {
        this.module = module;
        this.clickTrackerProvider = clickTrackerProvider;
        this.facProvider = facProvider;
    }

    @Override
    public TapAwayManager get() {
        return provideInstance(this.module, this.clickTrackerProvider, this.facProvider);
    }

    public static TapAwayManager provideInstance(NickBaseAppModule module, Provider<ClickTracker> clickTrackerProvider, Provider<ClickableFactory> facProvider) {
        // The click tracker is resolved before the clickable factory, following Java's
        // left-to-right argument evaluation.
        return proxyProvideTapAwayManager(module, clickTrackerProvider.get(), facProvider.get());
    }

    public static NickBaseAppModule_ProvideTapAwayManagerFactory create(NickBaseAppModule module, Provider<ClickTracker> clickTrackerProvider, Provider<ClickableFactory> facProvider) {
        return new NickBaseAppModule_ProvideTapAwayManagerFactory(module, clickTrackerProvider, facProvider);
    }

    public static TapAwayManager proxyProvideTapAwayManager(NickBaseAppModule instance, ClickTracker clickTracker, ClickableFactory fac) {
        return Preconditions.checkNotNull(instance.provideTapAwayManager(clickTracker, fac), "Cannot return null from a non-@Nullable @Provides method");
    }
}
