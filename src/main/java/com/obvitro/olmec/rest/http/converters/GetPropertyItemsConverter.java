/*
 * Converts a response body into property items by parsing it as a JSON tree and passing it to the
 * property items parser.
 */
package com.obvitro.olmec.rest.http.converters;

import com.fasterxml.jackson.databind.JsonNode;
import com.obvitro.olmec.http.parsing.JacksonConverter;
import com.obvitro.olmec.rest.http.parsers.PropertyItemsParser;

import java.io.IOException;
import java.lang.reflect.Type;

import retrofit.converter.ConversionException;
import retrofit.mime.TypedInput;

public class GetPropertyItemsConverter extends JacksonConverter {

    private final PropertyItemsParser propertyItemsParser;

    GetPropertyItemsConverter(final PropertyItemsParser propertyItemsParser) {
        this.propertyItemsParser = propertyItemsParser;
    }

    @Override
    public Object fromBody(TypedInput body, Type type) throws ConversionException {
        try {

            final JsonNode response = objectMapper.readTree(body.in());
            // The parser's result is returned as it is, with no emptiness check, unlike the legal
            // and notification converters.
            return propertyItemsParser.parsePropertyItems(response);

        } catch (IOException e) {
            throw new ConversionException("Failed to convert response body.");
        }
    }
}
