/*
 * Maps content chosen on a grid screen to PznData; GridPznUseCaseFactory turns each Type into an
 * implementation.
 */
package com.obvitro.blue.metrics.personalization;

import com.obvitro.olmec.rest.models.NickContent;

public interface GridPznUseCase {

    enum Type{
        MAIN_LOBBY,
        GAMES,
        EPISODES,
        PROPERTY_SPACE,
        CATEGORY_HUB
    }

    PznData getEventData(String pageName, NickContent content, boolean isFeatured);

}
