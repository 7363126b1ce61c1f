/*
 * Maps each element of a seasons JSON array to a NickPropertySeason through the shared
 * ObjectMapper. A missing or empty node gives an empty list.
 */
package com.obvitro.olmec.rest.http.parsers;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.RuntimeJsonMappingException;
import com.google.common.base.Function;
import com.google.common.collect.Lists;
import com.obvitro.olmec.rest.models.NickPropertySeason;

import java.util.List;

public class PropertySeasonsParser {

    private final ObjectMapper objectMapper;

    public PropertySeasonsParser(ObjectMapper objectMapper) {
        this.objectMapper = objectMapper;
    }

    public List<NickPropertySeason> parsePropertySeason(JsonNode rootNode) {
        // Lists.transform returns a lazy view over the copied nodes, so each element is mapped
        // again every time it is read. A mapping failure therefore surfaces as
        // RuntimeJsonMappingException when an element is read, not during this call.
        return Lists.transform(Lists.newArrayList(rootNode.iterator()),
                transformToPropertySeason());
    }

    private Function<JsonNode, NickPropertySeason> transformToPropertySeason() {
        return new Function<JsonNode, NickPropertySeason>() {
            @Override
            public NickPropertySeason apply(JsonNode result) {
                try {
                    return objectMapper.treeToValue(result, NickPropertySeason.class);
                } catch (JsonProcessingException e) {
                    throw new RuntimeJsonMappingException(e.getMessage());
                }
            }
        };
    }
}
