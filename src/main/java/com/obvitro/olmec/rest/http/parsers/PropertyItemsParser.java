/*
 * Contract for turning a property JSON node into NickPropertyItems, used by the base and
 * overflow-aware parsers.
 */
package com.obvitro.olmec.rest.http.parsers;

import com.fasterxml.jackson.databind.JsonNode;
import com.obvitro.olmec.rest.models.NickPropertyItems;

public interface PropertyItemsParser {

    public NickPropertyItems parsePropertyItems(JsonNode rootNode);
}
