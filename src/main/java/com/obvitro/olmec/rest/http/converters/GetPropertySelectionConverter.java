/*
 * Turns a Retrofit response body into a property selection: the body stream is read into a Jackson
 * tree with the inherited objectMapper and handed to PropertySelectionParser, and the requested
 * Type is ignored.
 */
package com.obvitro.olmec.rest.http.converters;

import com.fasterxml.jackson.databind.JsonNode;
import com.obvitro.olmec.http.parsing.JacksonConverter;
import com.obvitro.olmec.rest.http.parsers.PropertySelectionParser;

import java.io.IOException;
import java.lang.reflect.Type;

import retrofit.converter.ConversionException;
import retrofit.mime.TypedInput;

public class GetPropertySelectionConverter extends JacksonConverter {

    private final PropertySelectionParser propertySelectionParser;

    /**
     * Package-private, so instances can only be built from within the converters package.
     */
    GetPropertySelectionConverter(PropertySelectionParser propertySelectionParser) {
        this.propertySelectionParser = propertySelectionParser;
    }

    @Override public Object fromBody(TypedInput body, Type type) throws ConversionException {
        try {
            JsonNode node = objectMapper.readTree(body.in());
            return propertySelectionParser.parsePropertySelection(node);
        } catch (IOException e) {
            // Any IOException in the try block becomes a ConversionException with this fixed
            // message.
            throw new ConversionException("Failed to convert response body.");
        }
    }
}
