package com.obvitro.olmec.rest.http.parsers;

import com.fasterxml.jackson.databind.JsonNode;

/**
 * Turns a legal-text node from the portal into a single string.
 */
public interface LegalParser {

    /**
     * Converts json data from portal into plain text.
     */
    public String parseLegalData(JsonNode jsonNode);
}
