/*
 * Reads a notification date as the raw text of the JSON description field, or as an empty string
 * when that field is absent.
 */
package com.obvitro.olmec.rest.http.parsers;

import com.fasterxml.jackson.databind.JsonNode;

public class BalaNotificationDateParser {

    BalaNotificationDateParser() {
    }

    public String parseBalaNotificationDate(JsonNode jsonNode) {
        return jsonNode.path("description").asText();
    }
}
