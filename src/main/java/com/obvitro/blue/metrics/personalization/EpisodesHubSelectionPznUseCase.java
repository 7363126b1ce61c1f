/*
 * Declares no methods; MainNavigationPznUseCaseImpl holds an instance of this type.
 */
package com.obvitro.blue.metrics.personalization;

public interface EpisodesHubSelectionPznUseCase {
}
