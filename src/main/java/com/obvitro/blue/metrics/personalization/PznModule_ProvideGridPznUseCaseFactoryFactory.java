/*
 * Supplies the GridPznUseCaseFactory by handing four Providers, for the main lobby, games hub,
 * episodes hub and property space use cases, to PznModule.provideGridPznUseCaseFactory. Unlike the
 * other suppliers in this package, its provideInstance never calls get() on its dependencies, so
 * building a grid factory creates none of the four use cases. Each one is built only when its
 * Provider is later asked. A new grid factory is still returned on every get().
 */
package com.obvitro.blue.metrics.personalization;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PznModule_ProvideGridPznUseCaseFactoryFactory implements Factory<GridPznUseCaseFactory> {
  private final PznModule module;

  private final Provider<MainLobbyPznUseCase> mainLobbyPznUseCaseProvider;

  private final Provider<GamesHubPznUseCase> gamesHubpznUseCaseProvider;

  private final Provider<EpisodesHubPznUseCase> episodesHubpznUseCaseProvider;

  private final Provider<PropertySpacePznUseCase> propertySpacePznUseCaseProvider;

  /**
   * The Providers are kept unresolved, in the order main lobby, games hub, episodes hub, property
   * space, and that same order is used through create, provideInstance and the proxy.
   */
  public PznModule_ProvideGridPznUseCaseFactoryFactory(PznModule module, Provider<MainLobbyPznUseCase> mainLobbyPznUseCaseProvider, Provider<GamesHubPznUseCase> gamesHubpznUseCaseProvider, Provider<EpisodesHubPznUseCase> episodesHubpznUseCaseProvider, Provider<PropertySpacePznUseCase> propertySpacePznUseCaseProvider) {
    this.module = module;
    this.mainLobbyPznUseCaseProvider = mainLobbyPznUseCaseProvider;
    this.gamesHubpznUseCaseProvider = gamesHubpznUseCaseProvider;
    this.episodesHubpznUseCaseProvider = episodesHubpznUseCaseProvider;
    this.propertySpacePznUseCaseProvider = propertySpacePznUseCaseProvider;
  }

  @Override
  public GridPznUseCaseFactory get() {
    // Every call yields a new grid factory, but all of them share these same four Provider
    // objects.
    return provideInstance(module, mainLobbyPznUseCaseProvider, gamesHubpznUseCaseProvider, episodesHubpznUseCaseProvider, propertySpacePznUseCaseProvider);
  }

  public static GridPznUseCaseFactory provideInstance(PznModule module, Provider<MainLobbyPznUseCase> mainLobbyPznUseCaseProvider, Provider<GamesHubPznUseCase> gamesHubpznUseCaseProvider, Provider<EpisodesHubPznUseCase> episodesHubpznUseCaseProvider, Provider<PropertySpacePznUseCase> propertySpacePznUseCaseProvider) {
    // The Providers pass straight through without get(). This is where this supplier differs from
    // the single-dependency ones, which resolve their input here.
    return proxyProvideGridPznUseCaseFactory(module, mainLobbyPznUseCaseProvider, gamesHubpznUseCaseProvider, episodesHubpznUseCaseProvider, propertySpacePznUseCaseProvider);
  }

  public static PznModule_ProvideGridPznUseCaseFactoryFactory create(PznModule module, Provider<MainLobbyPznUseCase> mainLobbyPznUseCaseProvider, Provider<GamesHubPznUseCase> gamesHubpznUseCaseProvider, Provider<EpisodesHubPznUseCase> episodesHubpznUseCaseProvider, Provider<PropertySpacePznUseCase> propertySpacePznUseCaseProvider) {
    return new PznModule_ProvideGridPznUseCaseFactoryFactory(module, mainLobbyPznUseCaseProvider, gamesHubpznUseCaseProvider, episodesHubpznUseCaseProvider, propertySpacePznUseCaseProvider);
  }

  public static GridPznUseCaseFactory proxyProvideGridPznUseCaseFactory(PznModule instance, Provider<MainLobbyPznUseCase> mainLobbyPznUseCaseProvider, Provider<GamesHubPznUseCase> gamesHubpznUseCaseProvider, Provider<EpisodesHubPznUseCase> episodesHubpznUseCaseProvider, Provider<PropertySpacePznUseCase> propertySpacePznUseCaseProvider) {
    // A null grid factory from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideGridPznUseCaseFactory(mainLobbyPznUseCaseProvider, gamesHubpznUseCaseProvider, episodesHubpznUseCaseProvider, propertySpacePznUseCaseProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
