/*
 * Chooses the GridPznUseCase implementation for a grid Type, fetching it from the matching
 * Provider on each call.
 */
package com.obvitro.blue.metrics.personalization;

import javax.inject.Provider;

public class GridPznUseCaseFactory {

    private final Provider<MainLobbyPznUseCase> mainLobbyPznUseCaseProvider;
    private final Provider<GamesHubPznUseCase> gamesHubPznUseCaseProvider;
    private final Provider<EpisodesHubPznUseCase> episodesHubPznUseCaseProvider;
    private final Provider<PropertySpacePznUseCase> propertySpacePznUseCaseProvider;

    GridPznUseCaseFactory(
            Provider<MainLobbyPznUseCase> mainLobbyPznUseCaseProvider,
            Provider<GamesHubPznUseCase> gamesHubPznUseCaseProvider,
            Provider<EpisodesHubPznUseCase> episodesHubPznUseCaseProvider,
            Provider<PropertySpacePznUseCase> propertySpacePznUseCaseProvider) {
        this.mainLobbyPznUseCaseProvider = mainLobbyPznUseCaseProvider;
        this.gamesHubPznUseCaseProvider = gamesHubPznUseCaseProvider;
        this.episodesHubPznUseCaseProvider = episodesHubPznUseCaseProvider;
        this.propertySpacePznUseCaseProvider = propertySpacePznUseCaseProvider;
    }

    public GridPznUseCase createUseCase(GridPznUseCase.Type type) {
        // Switching on a null type throws NullPointerException before any case is checked.
        switch (type) {
            case MAIN_LOBBY:
                return mainLobbyPznUseCaseProvider.get();
            case EPISODES:
                return episodesHubPznUseCaseProvider.get();
            case GAMES:
                return gamesHubPznUseCaseProvider.get();
            case PROPERTY_SPACE:
            // Both types share PropertySpacePznUseCase, which takes its previous page from the
            // pageName argument rather than a fixed name, so one class can label either screen.
            case CATEGORY_HUB:
                return propertySpacePznUseCaseProvider.get();
            default:
                // Only reached if Type gains a constant with no case above; every current constant
                // has one.
                throw new IllegalArgumentException("Unsupported type: " + type.name());
        }
    }
}
