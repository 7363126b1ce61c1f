package com.obvitro.blue.metrics.personalization;

import com.obvitro.olmec.rest.models.NickProperty;

/**
 * MainNavigationPznUseCaseImpl also implements this and forwards to its own instance.
 */
public interface PropertySelectionPznUseCase {

    /**
     * This tells analytics:
     * - that we came from Main Grid
     * - that we intend to navigate to Property Space for this property
     * @param property the selected property
     */
    void onPropertySelected(NickProperty property);
}
