/*
 * Flattens portal legal JSON into one plain string. It prefers "articleBlocks", then "data.text",
 * and otherwise returns an empty string.
 */
package com.obvitro.olmec.rest.http.parsers;

import com.fasterxml.jackson.databind.JsonNode;
import com.obvitro.olmec.extra.TextUtils;

/**
 * Simple parser to retrieve legal text data.
 */
public class LegalParserImpl implements LegalParser {

    @Override
    public String parseLegalData(JsonNode jsonNode) {
        if (jsonNode.has("articleBlocks")) {
            String result = "";
            JsonNode articles = jsonNode.path("articleBlocks");
            for (int i = 0; i < articles.size(); i++) {
                JsonNode article = articles.path(i);
                // Each block adds its title and then its content, with no separator, and empty
                // values are skipped. Blocks with title "A" and content "B" give "AB".
                if (article.has("title") && !TextUtils.isEmpty(article.path("title").asText())) {
                    result += article.path("title").asText();
                }
                if (article.has("content") && !TextUtils.isEmpty(article.path("content").asText())) {
                    result += article.path("content").asText();
                }
            }
            return result;
        } else if (jsonNode.has("data")) {
            return jsonNode.path("data").path("text").asText();
        } else {
            return "";
        }
    }
}
