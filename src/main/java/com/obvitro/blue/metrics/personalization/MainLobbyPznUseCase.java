/*
 * Builds PznData for content chosen on the main lobby grid: the previous page is always MAIN_GRID,
 * the current page is the content's deep link from the provider, and isFeatured is passed through
 * unchanged.
 */
package com.obvitro.blue.metrics.personalization;

import com.obvitro.blue.common.deeplink.NickContentHttpDeepLinkProvider;
import com.obvitro.olmec.rest.models.NickContent;

class MainLobbyPznUseCase implements GridPznUseCase {

    private final NickContentHttpDeepLinkProvider deepLinkProvider;

    protected MainLobbyPznUseCase(final NickContentHttpDeepLinkProvider deepLinkProvider) {
        this.deepLinkProvider = deepLinkProvider;
    }

    @Override
    public PznData getEventData(
            final String pageName,
            NickContent content,
            final boolean isFeatured) {
        return new PznData(
                PznPageName.MAIN_GRID,
                new PznPageName(deepLinkProvider.getDeepLink(content)),
                isFeatured
        );
    }
}
