package com.obvitro.blue.metrics.personalization;

import com.obvitro.olmec.rest.models.NickContent;

/**
 * Indicates that the current page is a deeplink page
 *
 */
public interface DeeplinkPznUseCase {

    /**
     * Builds the page pair for content reached through a deeplink.
     */
    PznData getEventData(NickContent content);

}
