/*
 * Supplies a MainLobbyPznUseCase by fetching a NickContentHttpDeepLinkProvider from its Provider
 * and passing it to PznModule.provideMainLobbyPznUseCase. Used as the grid factory's main lobby
 * Provider, it runs only when that Provider's get() is called, not when the grid factory is built.
 */
package com.obvitro.blue.metrics.personalization;

import com.obvitro.blue.common.deeplink.NickContentHttpDeepLinkProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PznModule_ProvideMainLobbyPznUseCaseFactory implements Factory<MainLobbyPznUseCase> {
  private final PznModule module;

  private final Provider<NickContentHttpDeepLinkProvider> deepLinkProvider;

  public PznModule_ProvideMainLobbyPznUseCaseFactory(PznModule module, Provider<NickContentHttpDeepLinkProvider> deepLinkProvider) {
    this.module = module;
    this.deepLinkProvider = deepLinkProvider;
  }

  @Override
  public MainLobbyPznUseCase get() {
    // Each call resolves the deep link provider and builds a new use case, because no instance is
    // cached.
    return provideInstance(module, deepLinkProvider);
  }

  public static MainLobbyPznUseCase provideInstance(PznModule module, Provider<NickContentHttpDeepLinkProvider> deepLinkProvider) {
    return proxyProvideMainLobbyPznUseCase(module, deepLinkProvider.get());
  }

  public static PznModule_ProvideMainLobbyPznUseCaseFactory create(PznModule module, Provider<NickContentHttpDeepLinkProvider> deepLinkProvider) {
    // create only stores its arguments, and the dependency is resolved later in get().
    return new PznModule_ProvideMainLobbyPznUseCaseFactory(module, deepLinkProvider);
  }

  public static MainLobbyPznUseCase proxyProvideMainLobbyPznUseCase(PznModule instance, NickContentHttpDeepLinkProvider deepLinkProvider) {
    // A null from the module method throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideMainLobbyPznUseCase(deepLinkProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
