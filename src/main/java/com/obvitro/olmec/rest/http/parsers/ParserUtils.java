/*
 * Shared helpers for tidying duration strings and reading JSON arrays as strings.
 */
package com.obvitro.olmec.rest.http.parsers;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.List;

final class ParserUtils {

    /**
     * Only values with two or more colons are trimmed, and only the first run of leading zeros
     * with its colon is removed. "00:12:34" becomes "12:34", "00:00:05" becomes "00:05", and
     * "1:02" is unchanged.
     */
    static String formatDuration(String duration) {
        return duration.indexOf(":") != duration.lastIndexOf(":")
                ? duration.replaceFirst("^(0+:?)(?!$)", "")
                : duration;
    }

    static List<String> asTextList(JsonNode nodes) {
        List<String> values = new ArrayList<String>();
        for (int i = 0; i < nodes.size(); i++) {
            values.add(nodes.path(i).asText());
        }
        return values;
    }
}
