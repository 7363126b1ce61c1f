/*
 * Produces TapAwayClickState for Dagger by handing a TapAwayManager, taken from a Provider, to
 * NickBaseAppModule.provideTapAwayClickState. get() delegates to the static provideInstance, which
 * resolves the manager and calls proxyProvideTapAwayClickState, where a null result throws
 * NullPointerException.
 */
package com.obvitro.blue.application.di;

import com.obvitro.blue.metrics.clicks.TapAwayClickState;
import com.obvitro.blue.metrics.clicks.TapAwayManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NickBaseAppModule_ProvideTapAwayClickStateFactory implements Factory<TapAwayClickState> {
    private final NickBaseAppModule module;

    private final Provider<TapAwayManager> tapAwayManagerProvider;

    public NickBaseAppModule_ProvideTapAwayClickStateFactory(NickBaseAppModule module, Provider<TapAwayManager> tv) {
        this.module = module;
        this.tapAwayManagerProvider = tv;
    }

    @Override
    public TapAwayClickState get() {
        return provideInstance(this.module, this.tapAwayManagerProvider);
    }

    public static TapAwayClickState provideInstance(NickBaseAppModule module, Provider<TapAwayManager> tv) {
        // The manager Provider is queried on every call; whether this click state shares a manager
        // with the TapAwayClickTracker factory's output depends on that Provider's scope, not on
        // this class.
        return proxyProvideTapAwayClickState(module, tv.get());
    }

    public static NickBaseAppModule_ProvideTapAwayClickStateFactory create(NickBaseAppModule module, Provider<TapAwayManager> tv) {
        return new NickBaseAppModule_ProvideTapAwayClickStateFactory(module, tv);
    }

    public static TapAwayClickState proxyProvideTapAwayClickState(NickBaseAppModule instance, TapAwayManager tapAwayManager) {
        return Preconditions.checkNotNull(instance.provideTapAwayClickState(tapAwayManager), "Cannot return null from a non-@Nullable @Provides method");
    }
}
