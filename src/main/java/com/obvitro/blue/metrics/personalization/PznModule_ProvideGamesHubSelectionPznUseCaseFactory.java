/*
 * Supplies a GamesHubSelectionPznUseCase by resolving a PznDelegate from its Provider and handing
 * it to PznModule.provideGamesHubSelectionPznUseCase. It follows the same get(), provideInstance
 * and proxy path as the episodes hub selection supplier, differing only in the module method it
 * calls.
 */
package com.obvitro.blue.metrics.personalization;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PznModule_ProvideGamesHubSelectionPznUseCaseFactory implements Factory<GamesHubSelectionPznUseCase> {
  private final PznModule module;

  private final Provider<PznDelegate> delegateProvider;

  public PznModule_ProvideGamesHubSelectionPznUseCaseFactory(PznModule module, Provider<PznDelegate> delegateProvider) {
    this.module = module;
    this.delegateProvider = delegateProvider;
  }

  @Override
  public GamesHubSelectionPznUseCase get() {
    // Nothing is cached: each call resolves the delegate and builds a new use case.
    return provideInstance(module, delegateProvider);
  }

  public static GamesHubSelectionPznUseCase provideInstance(PznModule module, Provider<PznDelegate> delegateProvider) {
    return proxyProvideGamesHubSelectionPznUseCase(module, delegateProvider.get());
  }

  public static PznModule_ProvideGamesHubSelectionPznUseCaseFactory create(PznModule module, Provider<PznDelegate> delegateProvider) {
    return new PznModule_ProvideGamesHubSelectionPznUseCaseFactory(module, delegateProvider);
  }

  public static GamesHubSelectionPznUseCase proxyProvideGamesHubSelectionPznUseCase(PznModule instance, PznDelegate delegate) {
    // A null result throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideGamesHubSelectionPznUseCase(delegate), "Cannot return null from a non-@Nullable @Provides method");
  }
}
