/*
 * Supplies content-collection query parameters for the related tray. It delegates content types
 * and the type pattern to a types-and-pattern provider, keyed by the related content type the base
 * class holds, and it fixes the default ordering.
 */
package com.obvitro.blue.ui.video.activities.mvp;

import com.obvitro.blue.common.content.ContentCollectionQueryParamsProvider;
import com.obvitro.blue.common.content.RelatedTrayContentTypesAndPatternProvider;
import com.obvitro.blue.config.NickBaseMobileAppConfig;

import java.util.List;

public class RelatedTrayContentCollectionQueryParamsProvider extends ContentCollectionQueryParamsProvider {

    private final RelatedTrayContentTypesAndPatternProvider relatedTrayTypesAndPatternProvider;

    public RelatedTrayContentCollectionQueryParamsProvider(NickBaseMobileAppConfig config, RelatedTrayContentTypesAndPatternProvider relatedTrayTypesAndPatternProvider) {
        this.relatedTrayTypesAndPatternProvider = relatedTrayTypesAndPatternProvider;
    }

    @Override
    public List<String> getContentTypes() {
        // getRelatedContentType is inherited; the model's setup passes its launching content to
        // setRelatedContent on this provider type before any query is built.
        return relatedTrayTypesAndPatternProvider.getContentTypes(getRelatedContentType());
    }

    @Override
    public List<String> getContentTypePattern() {
        return relatedTrayTypesAndPatternProvider.getContentTypePattern(getRelatedContentType());
    }

    @Override
    protected String getDefaultContentOrder() {
        // Replaces the base class's default order with this fixed sort key.
        return "MinDpStartDateDesc";
    }

}
