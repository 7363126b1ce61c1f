/*
 * Fronts the main screen's navigation reporting by passing each callback to a narrower use case.
 * Property selection goes straight to PropertySelectionPznUseCase. The games-hub and main-grid
 * callbacks instead share pznTimer.
 */
package com.obvitro.blue.metrics.personalization;

import com.obvitro.olmec.rest.models.NickProperty;

public class MainNavigationPznUseCaseImpl implements MainNavigationPznUseCase {

    private final PropertySelectionPznUseCase propertySelectionPznUseCase;
    private final GamesHubSelectionPznUseCase gamesHubSelectionPznUseCase;
    private final EpisodesHubSelectionPznUseCase episodesHubSelectionPznUseCase;
    private final SimulcastHubSelectionPznUseCase simulcastHubSelectionPznUseCase;
    /**
     * Shared between onViewMainGrid, which calls setTime, and onGamesHubSelected, which reads
     * getTimeDelta, so the value reported depends on earlier calls made on this same timer.
     */
    private final PznTimer pznTimer;

    public MainNavigationPznUseCaseImpl(
            final PropertySelectionPznUseCase propertySelectionPznUseCase,
            final GamesHubSelectionPznUseCase gamesHubSelectionPznUseCase,
            final EpisodesHubSelectionPznUseCase episodesHubSelectionPznUseCase,
            final SimulcastHubSelectionPznUseCase simulcastHubSelectionPznUseCase,
            final PznTimer pznTimer) {
        this.propertySelectionPznUseCase = propertySelectionPznUseCase;
        this.gamesHubSelectionPznUseCase = gamesHubSelectionPznUseCase;
        this.episodesHubSelectionPznUseCase = episodesHubSelectionPznUseCase;
        this.simulcastHubSelectionPznUseCase = simulcastHubSelectionPznUseCase;
        this.pznTimer = pznTimer;
    }

    @Override
    public void onPropertySelected(final NickProperty property) {
        propertySelectionPznUseCase.onPropertySelected(property);
    }

    @Override
    public void onGamesHubSelected() {
        // The timer value goes out as the event's time spent on page, in milliseconds.
        gamesHubSelectionPznUseCase.onGamesHubSelected(pznTimer.getTimeDelta());
    }

    @Override
    public void onViewMainGrid() {
        pznTimer.setTime();
    }
}
