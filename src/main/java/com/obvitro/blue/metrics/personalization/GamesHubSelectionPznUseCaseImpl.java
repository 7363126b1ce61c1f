/*
 * Reports a NAV event marked as coming from navigation, from MAIN_GRID to GAMES_HUB, with the
 * given milliseconds as time spent on page, setting every field on one builder before submitting
 * it.
 */
package com.obvitro.blue.metrics.personalization;

class GamesHubSelectionPznUseCaseImpl extends PznUseCase implements GamesHubSelectionPznUseCase {

    protected GamesHubSelectionPznUseCaseImpl(PznDelegate pznDelegate) {
        super(pznDelegate);
    }

    @Override
    public void onGamesHubSelected(long timespentOnPageMillis) {
        PznEventBuilder builder = createEventBuilder();

        builder.event(PznEventName.NAV)
                .isFromNav(true)
                .currentPageName(PznPageName.GAMES_HUB)
                .previousPageName(PznPageName.MAIN_GRID)
                .timespentOnPageMillis(timespentOnPageMillis);
        submit(builder);
    }
}
