/*
 * Builds a NickPropertySelection from either a wrapped response, where properties sit in the
 * promos of the first zone, or a bare array of property objects. Each element is parsed in order
 * with PropertyParser.
 */
package com.obvitro.olmec.rest.http.parsers;

import com.fasterxml.jackson.databind.JsonNode;
import com.obvitro.olmec.rest.models.NickProperty;
import com.obvitro.olmec.rest.models.NickPropertySelection;

import java.util.ArrayList;
import java.util.List;

public class PropertySelectionParser {
    private final PropertyParser propertyParser;

    PropertySelectionParser(PropertyParser propertyParser) {
        this.propertyParser = propertyParser;
    }

    public NickPropertySelection parsePropertySelection(JsonNode rootNode) {
        // When zones exists but has no first entry or no promos, path yields a missing node, the
        // loop runs zero times and the selection is empty.
        JsonNode propertyArrayNode = rootNode.has("zones")
                ? rootNode.path("zones").path(0).path("promos")
                : rootNode;
        return doParsePropertySelection(propertyArrayNode);
    }

    private NickPropertySelection doParsePropertySelection(JsonNode propertyArrayNode) {
        List<NickProperty> parsedProperties = new ArrayList<>();
        for (JsonNode jsonNode : propertyArrayNode) {
            parsedProperties.add(propertyParser.parseProperty(jsonNode));
        }
        return NickPropertySelection.builder()
                .properties(parsedProperties)
                .build();
    }

}
