/*
 * Reads the whole configuration body into a string-keyed map and returns the map that the
 * configuration parser produces from it.
 */
package com.obvitro.olmec.rest.http.converters;

import com.fasterxml.jackson.core.type.TypeReference;
import com.obvitro.olmec.http.parsing.JacksonConverter;
import com.obvitro.olmec.rest.exceptions.NickApiHttpException;
import com.obvitro.olmec.rest.http.parsers.ConfigurationParser;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Map;

import retrofit.converter.ConversionException;
import retrofit.mime.TypedInput;

public class GetConfigurationConverter extends JacksonConverter {

    private final ConfigurationParser parser;

    public GetConfigurationConverter(ConfigurationParser parser) {
        this.parser = parser;
    }

    @Override
    public Map<String, Object> fromBody(TypedInput body, Type type) throws ConversionException {
        try {
            // The anonymous TypeReference keeps the generic Map type that erasure would otherwise
            // lose, so Jackson builds a Map of String to Object.
            final Map<String, Object> rawConfig = objectMapper.readValue(body.in(),
                    new TypeReference<Map<String, Object>>() {
                    });
            return parser.parseConfiguration(rawConfig);
        } catch (IOException | NickApiHttpException e) {
            throw new ConversionException("Failed to convert configuration map.", e);
        }
    }
}
