/*
 * Ties the empty EpisodesHubSelectionPznUseCase to PznUseCase, handing its delegate to the
 * superclass constructor.
 */
package com.obvitro.blue.metrics.personalization;

class EpisodesHubSelectionPznUseCaseImpl
    extends PznUseCase
    implements EpisodesHubSelectionPznUseCase {

    protected EpisodesHubSelectionPznUseCaseImpl(PznDelegate pznDelegate) {
        super(pznDelegate);
    }

}
