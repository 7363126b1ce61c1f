/*
 * Builds PznData for a page opened from a deep link: the previous page is always DEEP_LINK, the
 * current page is the content's deep link, and isFeatured is always false.
 */
package com.obvitro.blue.metrics.personalization;

import com.obvitro.blue.common.deeplink.NickContentHttpDeepLinkProvider;
import com.obvitro.olmec.rest.models.NickContent;

class DeeplinkPznUseCaseImpl implements DeeplinkPznUseCase {

    private final NickContentHttpDeepLinkProvider deepLinkProvider;

    DeeplinkPznUseCaseImpl(NickContentHttpDeepLinkProvider deepLinkProvider) {
        this.deepLinkProvider = deepLinkProvider;
    }

    @Override
    public PznData getEventData(NickContent content) {
        return new PznData(
                PznPageName.DEEP_LINK,
                new PznPageName(deepLinkProvider.getDeepLink(content)), false);
    }
}
