/*
 * Chooses the content types and the type pattern for a related tray from one of two configs. The
 * API config is used once it reports itself initialized; until then the app config is the
 * fallback. In both configs, VIDEO selects the video lists, and any other type, null included,
 * selects the episode lists.
 */
package com.obvitro.blue.common.content;

import com.obvitro.blue.config.NickBaseMobileApiConfig;
import com.obvitro.blue.config.NickBaseMobileAppConfig;
import com.obvitro.olmec.rest.models.NickContentType;

import java.util.List;

public class RelatedTrayContentTypesAndPatternProvider {

    private final NickBaseMobileApiConfig apiConfig;
    private final NickBaseMobileAppConfig appConfig;

    public RelatedTrayContentTypesAndPatternProvider(NickBaseMobileApiConfig apiConfig, NickBaseMobileAppConfig appConfig) {
        this.apiConfig = apiConfig;
        this.appConfig = appConfig;
    }

    public List<String> getContentTypes(NickContentType relatedContentType) {
        // The initialized check runs on every call, so results switch to the API config as soon as
        // it becomes ready, with no caching here.
        if (apiConfig.isInitialized()) {
            // Comparison uses ==, so a null relatedContentType, such as from a provider with no
            // related content, falls to the episode branch.
            return relatedContentType == NickContentType.VIDEO
                    ? apiConfig.relatedTrayContentCollectionTypeForVideo()
                    : apiConfig.relatedTrayContentCollectionTypeForEpisode();
        }
        return relatedContentType == NickContentType.VIDEO
                ? appConfig.getRelatedTrayContentCollectionTypeForVideo()
                : appConfig.getRelatedTrayContentCollectionTypeForEpisode();
    }

    public List<String> getContentTypePattern(NickContentType relatedContentType) {
        // Same selection rule as getContentTypes, so types and pattern always come from the same
        // config for a given call.
        if (apiConfig.isInitialized()) {
            return relatedContentType == NickContentType.VIDEO
                    ? apiConfig.relatedTrayContentCollectionPatternForVideo()
                    : apiConfig.relatedTrayContentCollectionPatternForEpisode();
        }
        return relatedContentType == NickContentType.VIDEO
                ? appConfig.getRelatedTrayContentCollectionPatternForVideo()
                : appConfig.getRelatedTrayContentCollectionPatternForEpisode();
    }
}
