/*
 * Single callback for moving to the games hub, carrying a millisecond duration.
 */
package com.obvitro.blue.metrics.personalization;

public interface GamesHubSelectionPznUseCase {

    void onGamesHubSelected(long timespentOnPageMillis);
}
