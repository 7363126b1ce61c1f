/*
 * Parses an image spec from a node's uri field, removing the configured base image URL so the
 * inherited getNickImageSpec receives the remainder.
 */
package com.obvitro.olmec.rest.http.parsers;

import com.fasterxml.jackson.databind.JsonNode;
import com.obvitro.olmec.rest.config.NickApiConfig;
import com.obvitro.olmec.rest.models.NickImageSpec;

public class VimnImageSpecParser extends ImageSpecParser {

    public VimnImageSpecParser(NickApiConfig apiConfig) {
        super(apiConfig);
    }

    @Override
    public NickImageSpec parseImageSpec(JsonNode jsonNode) {
        // replace removes every occurrence of the base URL, not only a leading one.
        return getNickImageSpec(jsonNode, jsonNode.path("uri").asText().replace(apiConfig.baseImageUrl(), ""));
    }
}
