/*
 * Main-screen navigation callbacks: property selection plus games-hub selection and main-grid
 * viewing.
 */
package com.obvitro.blue.metrics.personalization;

public interface MainNavigationPznUseCase extends PropertySelectionPznUseCase {

    void onGamesHubSelected();

    void onViewMainGrid();
}
