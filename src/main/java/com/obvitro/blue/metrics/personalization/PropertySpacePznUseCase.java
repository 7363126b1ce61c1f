/*
 * Builds PznData whose previous page comes from the pageName argument, with the content's deep
 * link as the current page and isFeatured passed through unchanged, so GridPznUseCaseFactory can
 * use it for both PROPERTY_SPACE and CATEGORY_HUB.
 */
package com.obvitro.blue.metrics.personalization;

import com.obvitro.blue.common.deeplink.NickContentHttpDeepLinkProvider;
import com.obvitro.olmec.rest.models.NickContent;

class PropertySpacePznUseCase implements GridPznUseCase {

    private final NickContentHttpDeepLinkProvider deepLinkProvider;

    protected PropertySpacePznUseCase(final NickContentHttpDeepLinkProvider deepLinkProvider) {
        this.deepLinkProvider = deepLinkProvider;
    }

    @Override
    public PznData getEventData(
            final String pageName,
            NickContent content,
            final boolean isFeatured) {
        return new PznData(
                new PznPageName(pageName),
                new PznPageName(deepLinkProvider.getDeepLink(content)),
                isFeatured
        );
    }
}
