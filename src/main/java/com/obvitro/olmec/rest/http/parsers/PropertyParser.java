/*
 * Turns one property JSON object into a NickProperty. It reads the plain text fields itself and
 * hands the images, theme and seasons sub-objects to the three injected parsers, whose results go
 * straight into the builder. Missing fields do not throw here: path returns a missing node whose
 * asText is empty, so absent strings become "" and the sub-parsers receive a missing node.
 */
package com.obvitro.olmec.rest.http.parsers;

import com.fasterxml.jackson.databind.JsonNode;
import com.google.common.base.Strings;
import com.obvitro.olmec.rest.models.NickProperty;
import com.obvitro.olmec.rest.models.NickPropertyType;

public class PropertyParser {
    private final PropertyIconsParser propertyIconsParser;
    private final PropertyThemeParser propertyThemeParser;
    private final PropertySeasonsParser propertySeasonsParser;

    PropertyParser(PropertyIconsParser propertyIconsParser,
            PropertyThemeParser propertyThemeParser,
            PropertySeasonsParser propertySeasonsParser) {
        this.propertyIconsParser = propertyIconsParser;
        this.propertyThemeParser = propertyThemeParser;
        this.propertySeasonsParser = propertySeasonsParser;
    }

    public NickProperty parseProperty(JsonNode jsonNode) {
        // A non-empty seriesTitle wins over title. For example,
        // {"seriesTitle":"Show","title":"Show: Ep 1"} gives "Show", while an absent or empty
        // seriesTitle falls back to title.
        String seriesTitle = jsonNode.path("seriesTitle").asText();
        String fullTitle = Strings.isNullOrEmpty(seriesTitle)
                ? jsonNode.path("title").asText()
                : jsonNode.path("seriesTitle").asText();
        return NickProperty.builder()
                .id(jsonNode.path("id").asText())
                .urlKey(jsonNode.path("urlKey").asText())
                .title(fullTitle)
                .url(jsonNode.path("url").asText())
                .icons(propertyIconsParser.parsePropertyIcons(jsonNode.path("images")))
                .theme(propertyThemeParser.parsePropertyTheme(jsonNode.path("theme")))
                .seasons(propertySeasonsParser.parsePropertySeason(jsonNode.path("seasons")))
                .type(NickPropertyType.find(jsonNode.path("type").asText()))
                .build();
    }

}
