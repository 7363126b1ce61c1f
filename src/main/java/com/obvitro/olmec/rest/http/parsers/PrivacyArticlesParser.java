/*
 * Maps the first "promos" array found anywhere in a JSON tree onto SettingsArticle objects through
 * Jackson data binding.
 */
package com.obvitro.olmec.rest.http.parsers;

import com.fasterxml.jackson.core.TreeNode;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.obvitro.olmec.rest.http.settings.model.SettingsArticle;

import java.io.IOException;
import java.util.List;

/**
 * Privacy Articles parser.
 */
public class PrivacyArticlesParser {

    private final ObjectMapper objectMapper = new ObjectMapper();

    PrivacyArticlesParser() {
    }

    public List<SettingsArticle> parseArticles(JsonNode rootNode) throws IOException {
        try {
            // findValue searches the whole tree and returns null when nothing matches. The
            // resulting NullPointerException on traverse() is turned into an IOException.
            TreeNode promos = rootNode.findValue("promos");
            TypeReference<List<SettingsArticle>> articleType = new TypeReference<List<SettingsArticle>>() {
            };
            return objectMapper.readValue(promos.traverse(), articleType);
        } catch (NullPointerException e) {
            throw new IOException("Cannot find promos node in JSON");
        }
    }
}
