/*
 * Picks the normal and selected property icons from an array of typed image groups. The "assets"
 * of the first group whose type matches exactly are parsed into image specs.
 */
package com.obvitro.olmec.rest.http.parsers;

import com.fasterxml.jackson.databind.JsonNode;
import com.obvitro.olmec.rest.models.NickImageSpec;
import com.obvitro.olmec.rest.models.NickPropertyIcons;

import java.util.ArrayList;
import java.util.List;

public class PropertyIconsParser {

    private final ImageSpecParser imageSpecParser;

    PropertyIconsParser(ImageSpecParser imageSpecParser) {
        this.imageSpecParser = imageSpecParser;
    }

    public NickPropertyIcons parsePropertyIcons(JsonNode propertyNode) {
        return NickPropertyIcons.builder()
                .normal(getPropertyIcon(propertyNode, "PropertyIcon"))
                .selected(getPropertyIcon(propertyNode, "PropertyIconSelected"))
                .build();
    }

    /**
     * Matching is case-sensitive, and only the first matching group counts. With no match, or a
     * node that is not an array, the result is an empty list.
     */
    private List<NickImageSpec> getPropertyIcon(JsonNode propertyNode, String type) {
        List<NickImageSpec> iconSpecs = new ArrayList<NickImageSpec>();
        for (int i = 0; i < propertyNode.size(); i++) {
            JsonNode iconNode = propertyNode.path(i);
            String currentType = iconNode.path("type").asText();
            if (type.equals(currentType)) {
                return imageSpecParser.parseImageSpecs(iconNode.path("assets"));
            }
        }
        return iconSpecs;
    }
}
