/*
 * Builds notification content from JSON: the plain text comes from the first article block's
 * content, and the HTML comes from the description field.
 */
package com.obvitro.olmec.rest.http.parsers;

import com.fasterxml.jackson.databind.JsonNode;
import com.obvitro.olmec.rest.models.BalaNotificationContent;

public class BalaNotificationContentParser {

    public BalaNotificationContent parseBalaNotificationContent(JsonNode jsonNode) {
        // A missing block or field does not throw, because path() yields a missing node and
        // asText() then returns an empty string.
        final String text = jsonNode.path("articleBlocks").path(0).path("content").asText();
        final String html = jsonNode.path("description").asText();
        return new BalaNotificationContent(text, html);
    }
}
