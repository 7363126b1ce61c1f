/*
 * Supplies an EpisodesHubSelectionPznUseCase by fetching a PznDelegate from its Provider and
 * passing it to PznModule.provideEpisodesHubSelectionPznUseCase. Because the delegate comes from
 * the delegate chain, calling get() can in turn build a delegate factory and read the app config.
 */
package com.obvitro.blue.metrics.personalization;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PznModule_ProvideEpisodesHubSelectionPznUseCaseFactory implements Factory<EpisodesHubSelectionPznUseCase> {
  private final PznModule module;

  private final Provider<PznDelegate> delegateProvider;

  public PznModule_ProvideEpisodesHubSelectionPznUseCaseFactory(PznModule module, Provider<PznDelegate> delegateProvider) {
    this.module = module;
    this.delegateProvider = delegateProvider;
  }

  @Override
  public EpisodesHubSelectionPznUseCase get() {
    // Every call resolves the delegate again and returns a new selection use case.
    return provideInstance(module, delegateProvider);
  }

  public static EpisodesHubSelectionPznUseCase provideInstance(PznModule module, Provider<PznDelegate> delegateProvider) {
    return proxyProvideEpisodesHubSelectionPznUseCase(module, delegateProvider.get());
  }

  public static PznModule_ProvideEpisodesHubSelectionPznUseCaseFactory create(PznModule module, Provider<PznDelegate> delegateProvider) {
    return new PznModule_ProvideEpisodesHubSelectionPznUseCaseFactory(module, delegateProvider);
  }

  public static EpisodesHubSelectionPznUseCase proxyProvideEpisodesHubSelectionPznUseCase(PznModule instance, PznDelegate delegate) {
    // A null result throws a NullPointerException with this message instead of being returned.
    return Preconditions.checkNotNull(instance.provideEpisodesHubSelectionPznUseCase(delegate), "Cannot return null from a non-@Nullable @Provides method");
  }
}
