/*
 * Supplies a DeeplinkPznUseCase by taking a deep link provider from the stored Provider and
 * passing it to PznModule.provideDeeplinkPznUseCase. The instance method get() forwards to the
 * static provideInstance, which resolves the dependency and then calls the static proxy, so a
 * caller that already has the parts can skip the factory object.
 */
package com.obvitro.blue.metrics.personalization;

import com.obvitro.blue.common.deeplink.NickContentHttpDeepLinkProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PznModule_ProvideDeeplinkPznUseCaseFactory implements Factory<DeeplinkPznUseCase> {
  private final PznModule module;

  private final Provider<NickContentHttpDeepLinkProvider> deepLinkProvider;

  public PznModule_ProvideDeeplinkPznUseCaseFactory(PznModule module, Provider<NickContentHttpDeepLinkProvider> deepLinkProvider) {
    this.module = module;
    this.deepLinkProvider = deepLinkProvider;
  }

  @Override
  public DeeplinkPznUseCase get() {
    // Each call resolves the dependency again and builds a new use case, because no instance is
    // cached here.
    return provideInstance(module, deepLinkProvider);
  }

  public static DeeplinkPznUseCase provideInstance(PznModule module, Provider<NickContentHttpDeepLinkProvider> deepLinkProvider) {
    return proxyProvideDeeplinkPznUseCase(module, deepLinkProvider.get());
  }

  public static PznModule_ProvideDeeplinkPznUseCaseFactory create(PznModule module, Provider<NickContentHttpDeepLinkProvider> deepLinkProvider) {
    return new PznModule_ProvideDeeplinkPznUseCaseFactory(module, deepLinkProvider);
  }

  public static DeeplinkPznUseCase proxyProvideDeeplinkPznUseCase(PznModule instance, NickContentHttpDeepLinkProvider deepLinkProvider) {
    // A null from the module method throws a NullPointerException with this message instead of
    // reaching the caller.
    return Preconditions.checkNotNull(instance.provideDeeplinkPznUseCase(deepLinkProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
