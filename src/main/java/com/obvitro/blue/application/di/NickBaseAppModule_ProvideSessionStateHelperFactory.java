/*
 * Builds a SessionStateHelper from NickBaseAppModule, feeding it a NickSharedPrefManager taken
 * from an injected Provider. Each get() resolves the provider again and calls the module again,
 * because this factory caches nothing. Control runs get() → provideInstance →
 * proxyProvideSessionStateHelper. The static methods let a caller that already holds the module
 * and provider skip creating an instance.
 */
package com.obvitro.blue.application.di;

import com.obvitro.blue.metrics.reporting.SessionStateHelper;
import com.obvitro.olmec.common.support.NickSharedPrefManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NickBaseAppModule_ProvideSessionStateHelperFactory implements Factory<SessionStateHelper> {
  private final NickBaseAppModule module;

  private final Provider<NickSharedPrefManager> nickSharedPrefManagerProvider;

  public NickBaseAppModule_ProvideSessionStateHelperFactory(NickBaseAppModule module, Provider<NickSharedPrefManager> nickSharedPrefManagerProvider) {
    this.module = module;
    this.nickSharedPrefManagerProvider = nickSharedPrefManagerProvider;
  }

  @Override
  public SessionStateHelper get() {
    return provideInstance(module, nickSharedPrefManagerProvider);
  }

  public static SessionStateHelper provideInstance(NickBaseAppModule module, Provider<NickSharedPrefManager> nickSharedPrefManagerProvider) {
    // The provider is resolved here, at call time, not in the constructor. The shared-preference
    // manager is therefore fetched only when a helper is actually requested.
    return proxyProvideSessionStateHelper(module, nickSharedPrefManagerProvider.get());
  }

  public static NickBaseAppModule_ProvideSessionStateHelperFactory create(NickBaseAppModule module, Provider<NickSharedPrefManager> nickSharedPrefManagerProvider) {
    return new NickBaseAppModule_ProvideSessionStateHelperFactory(module, nickSharedPrefManagerProvider);
  }

  public static SessionStateHelper proxyProvideSessionStateHelper(NickBaseAppModule instance, NickSharedPrefManager nickSharedPrefManager) {
    return Preconditions.checkNotNull(instance.provideSessionStateHelper(nickSharedPrefManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
