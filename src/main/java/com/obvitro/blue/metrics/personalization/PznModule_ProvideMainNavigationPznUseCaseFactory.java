/*
 * Builds a MainNavigationPznUseCase for Dagger by taking one value from each of five providers and
 * handing them, with the PznModule, to the module's provideMainNavigationPznUseCase. The
 * constructor only stores the module and providers, and no provider is called until get() runs.
 * get() passes the stored fields to the static provideInstance, which resolves the providers and
 * calls the static proxy method, which calls the module and rejects a null result. create is a
 * static alternative to the constructor that takes the same arguments.
 */
package com.obvitro.blue.metrics.personalization;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() resolves all five providers again and calls the module again, so whether one instance
 * is reused depends on the module or on whatever wraps this factory.
 */
public final class PznModule_ProvideMainNavigationPznUseCaseFactory implements Factory<MainNavigationPznUseCase> {
  /**
   * The module is stored as given and is not checked here, so a null module fails only when get()
   * calls it.
   */
  private final PznModule module;
  private final Provider<PropertySelectionPznUseCase> propertySelectionPznUseCaseProvider;
  private final Provider<GamesHubSelectionPznUseCase> gamesHubSelectionPznUseCaseProvider;
  private final Provider<EpisodesHubSelectionPznUseCase> episodesHubSelectionPznUseCaseProvider;
  private final Provider<SimulcastHubSelectionPznUseCase> simulcastHubSelectionPznUseCaseProvider;
  private final Provider<PznTimer> pznTimerProvider;

  public PznModule_ProvideMainNavigationPznUseCaseFactory(PznModule module,
      Provider<PropertySelectionPznUseCase> propertySelectionPznUseCaseProvider,
      Provider<GamesHubSelectionPznUseCase> gamesHubSelectionPznUseCaseProvider,
      Provider<EpisodesHubSelectionPznUseCase> episodesHubSelectionPznUseCaseProvider,
      Provider<SimulcastHubSelectionPznUseCase> simulcastHubSelectionPznUseCaseProvider,
      Provider<PznTimer> pznTimerProvider) {
    this.module = module;
    this.propertySelectionPznUseCaseProvider = propertySelectionPznUseCaseProvider;
    this.gamesHubSelectionPznUseCaseProvider = gamesHubSelectionPznUseCaseProvider;
    this.episodesHubSelectionPznUseCaseProvider = episodesHubSelectionPznUseCaseProvider;
    this.simulcastHubSelectionPznUseCaseProvider = simulcastHubSelectionPznUseCaseProvider;
    this.pznTimerProvider = pznTimerProvider;
  }

  @Override
  public MainNavigationPznUseCase get() {
    return provideInstance(
        module,
        propertySelectionPznUseCaseProvider,
        gamesHubSelectionPznUseCaseProvider,
        episodesHubSelectionPznUseCaseProvider,
        simulcastHubSelectionPznUseCaseProvider,
        pznTimerProvider);
  }

  public static MainNavigationPznUseCase provideInstance(PznModule module,
      Provider<PropertySelectionPznUseCase> propertySelectionPznUseCaseProvider,
      Provider<GamesHubSelectionPznUseCase> gamesHubSelectionPznUseCaseProvider,
      Provider<EpisodesHubSelectionPznUseCase> episodesHubSelectionPznUseCaseProvider,
      Provider<SimulcastHubSelectionPznUseCase> simulcastHubSelectionPznUseCaseProvider,
      Provider<PznTimer> pznTimerProvider) {
    // Java evaluates arguments left to right, so the providers are called in the order property,
    // games hub, episodes hub, simulcast, timer; if one throws, the later ones are never called.
    return proxyProvideMainNavigationPznUseCase(module, propertySelectionPznUseCaseProvider.get(), gamesHubSelectionPznUseCaseProvider.get(), episodesHubSelectionPznUseCaseProvider.get(), simulcastHubSelectionPznUseCaseProvider.get(), pznTimerProvider.get());
  }

  public static PznModule_ProvideMainNavigationPznUseCaseFactory create(PznModule module,
      Provider<PropertySelectionPznUseCase> propertySelectionPznUseCaseProvider,
      Provider<GamesHubSelectionPznUseCase> gamesHubSelectionPznUseCaseProvider,
      Provider<EpisodesHubSelectionPznUseCase> episodesHubSelectionPznUseCaseProvider,
      Provider<SimulcastHubSelectionPznUseCase> simulcastHubSelectionPznUseCaseProvider,
      Provider<PznTimer> pznTimerProvider) {
    return new PznModule_ProvideMainNavigationPznUseCaseFactory(module, propertySelectionPznUseCaseProvider, gamesHubSelectionPznUseCaseProvider, episodesHubSelectionPznUseCaseProvider, simulcastHubSelectionPznUseCaseProvider, pznTimerProvider);
  }

  /**
   * The timer arrives as Object and is cast to PznTimer before the module call, so a value of any
   * other type throws ClassCastException here.
   */
  public static MainNavigationPznUseCase proxyProvideMainNavigationPznUseCase(PznModule instance,
      PropertySelectionPznUseCase propertySelectionUseCase,
      GamesHubSelectionPznUseCase gamesHubSelectionUseCase,
      EpisodesHubSelectionPznUseCase episodesHubSelectionUseCase,
      SimulcastHubSelectionPznUseCase simulcastHubSelectionUseCase, Object pznTimer) {
    // Preconditions.checkNotNull throws NullPointerException with this message if the module
    // returns null, so get() never hands back null.
    return Preconditions.checkNotNull(instance.provideMainNavigationPznUseCase(propertySelectionUseCase, gamesHubSelectionUseCase, episodesHubSelectionUseCase, simulcastHubSelectionUseCase, (PznTimer) pznTimer), "Cannot return null from a non-@Nullable @Provides method");
  }
}
