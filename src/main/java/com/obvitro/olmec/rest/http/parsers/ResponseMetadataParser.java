/*
 * Fills NickResponseMetaData from two response styles. parseMetadata reads start, rows,
 * totalCount, moreItems and status directly. The two Viacom-style methods instead write into a
 * builder the caller supplies, each setting only its own fields. Absent numeric fields read as 0
 * and an absent moreItems as false.
 */
package com.obvitro.olmec.rest.http.parsers;

import com.fasterxml.jackson.databind.JsonNode;
import com.obvitro.olmec.rest.models.NickResponseMetaData;

public class ResponseMetadataParser {
    ResponseMetadataParser() {
    }

    public NickResponseMetaData parseMetadata(JsonNode metadataNode) {
        return NickResponseMetaData.builder()
                .start(metadataNode.path("start").asInt())
                .rows(metadataNode.path("rows").asInt())
                .totalCount(metadataNode.path("totalCount").asInt())
                .moreItems(metadataNode.path("moreItems").asBoolean())
                .status(metadataNode.path("status").asText())
                .build();
    }

    public void parseMetadataStatusByViacomApi(JsonNode metadataNode, NickResponseMetaData.Builder builder) {
        builder.status(metadataNode.path("text").asText());
    }

    public void parseMetadataPaginationByViacomApi(JsonNode metadataNode,
            NickResponseMetaData.Builder builder) {
        int pageSize = metadataNode.path("pageSize").asInt();
        int pageNumber = metadataNode.path("page").asInt();
        int totalCount = metadataNode.path("totalItems").asInt();
        // pages are 1-based
        int start = (pageNumber - 1) * pageSize;
        // Example: page 2, pageSize 20 and totalItems 55 give start 20 and moreItems true, since
        // 40 < 55. Page 3 gives start 40 and false, since 60 is not below 55.
        boolean hasMoreItems = (start + pageSize) < totalCount;
        builder.start(start)
                .rows(pageSize)
                .totalCount(totalCount)
                .moreItems(hasMoreItems);
    }
}
