/*
 * Turns a property JSON node into NickPropertyItems. Featured items come from the promos of the
 * first zone, and each promo is parsed by the shared ContentParser. The theme is delegated to
 * PropertyThemeParser, and the content order is read from parameters. The featured list and the
 * set of content types fill in together in one pass, so the two always describe the same items.
 * Nothing is featured until the NickApiConfig reports it is initialized.
 */
package com.obvitro.olmec.rest.http.parsers;

import com.fasterxml.jackson.databind.JsonNode;
import com.google.common.base.Optional;
import com.obvitro.olmec.extra.TextUtils;
import com.obvitro.olmec.rest.config.NickApiConfig;
import com.obvitro.olmec.rest.models.NickContent;
import com.obvitro.olmec.rest.models.NickContentType;
import com.obvitro.olmec.rest.models.NickPropertyItems;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import timber.log.Timber;

public class BasePropertyItemsParser implements PropertyItemsParser {

    private final PropertyThemeParser propertyThemeParser;
    private final ContentParser contentParser;
    private final NickApiConfig apiConfig;

    BasePropertyItemsParser(ContentParser contentParser,
            PropertyThemeParser propertyThemeParser,
            NickApiConfig apiConfig) {
        this.contentParser = contentParser;
        this.propertyThemeParser = propertyThemeParser;
        this.apiConfig = apiConfig;
    }

    @Override
    public NickPropertyItems parsePropertyItems(JsonNode jsonNode) {
        List<NickContent> featuredContent = new ArrayList<NickContent>();
        EnumSet<NickContentType> contentTypes = EnumSet.noneOf(NickContentType.class);
        parseFeaturedContent(jsonNode, featuredContent, contentTypes);
        return NickPropertyItems.builder()
                .featuredContent(featuredContent)
                .contentTypes(contentTypes)
                .theme(propertyThemeParser.parsePropertyTheme(jsonNode.path("theme")))
                .contentOrder(getContentOrder(jsonNode))
                .build();
    }

    private void parseFeaturedContent(JsonNode propertyNode, List<NickContent> collectedFeatured,
            EnumSet<NickContentType> collectedTypes) {
        // With an uninitialized config, the featured list and type set stay empty, but the theme
        // and order are still parsed.
        if (!apiConfig.isInitialized()) {
            return;
        }
        String templateType = propertyNode.path("templateType").asText();
        // A template type such as "Featured4" becomes 4 once "Featured" is stripped, so the cap is
        // min(supported, 4). A value like "Grid" fails to parse, is logged, and leaves the
        // supported maximum.
        int maxValue = apiConfig.supportedMaxFeaturedItemCount(); // max supported by default
        if (!TextUtils.isEmpty(templateType)) {
            try {
                maxValue = Math.min(maxValue,
                        Integer.parseInt(templateType.replace("Featured", "")));
            } catch (NumberFormatException e) {
                Timber.w(e, "Parsing failed");
            }
        }
        JsonNode promos = propertyNode.path("zones").path(0).path("promos");
        // The index counts every promo, including ones the parser rejects. With a cap of 3 and an
        // invalid second promo, only the first and third are kept.
        for (int i = 0; i < promos.size() && i < maxValue; i++) {
            JsonNode node = promos.path(i);
            Optional<NickContent> featured = contentParser.parseContent(node);
            if (!featured.isPresent()) {
                continue;
            }
            collectedFeatured.add(featured.get());
            collectedTypes.add(featured.get().type());
        }
    }

    /**
     * When parameters.orderBy is missing, asText(default) returns the config's default collection
     * order instead of an empty string.
     */
    private String getContentOrder(JsonNode propertyNode) {
        return propertyNode.path("parameters")
                .path("orderBy")
                .asText(apiConfig.defaultContentCollectionOrder());
    }

}
