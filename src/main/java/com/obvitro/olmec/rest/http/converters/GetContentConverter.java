/*
 * Turns a single-item response body into one content object by reading it as a JSON tree and
 * passing it to the content parser.
 */
package com.obvitro.olmec.rest.http.converters;

import com.fasterxml.jackson.databind.JsonNode;
import com.google.common.base.Optional;
import com.obvitro.olmec.http.parsing.JacksonConverter;
import com.obvitro.olmec.rest.http.parsers.ContentParser;
import com.obvitro.olmec.rest.models.NickContent;

import java.io.IOException;
import java.lang.reflect.Type;

import retrofit.converter.ConversionException;
import retrofit.mime.TypedInput;

public class GetContentConverter extends JacksonConverter {

    private final ContentParser contentParser;

    GetContentConverter(final ContentParser contentParser) {
        this.contentParser = contentParser;
    }

    @Override
    public Object fromBody(TypedInput body, Type type) throws ConversionException {
        final NickContent nickContent;

        try {
            final JsonNode response = objectMapper.readTree(body.in());
            final Optional<NickContent> nickContentOptional = contentParser.parseContent(response);
            // An absent parse result is treated as a conversion failure, so the method either
            // returns an item or throws.
            if (nickContentOptional.isPresent()) {
                nickContent = nickContentOptional.get();
            } else {
                // This ConversionException is not an IOException, so the catch below lets it pass
                // through unchanged.
                throw new ConversionException("Failed to convert response body.");
            }

        } catch (IOException e) {
            throw new ConversionException("Failed to convert response body.");
        }

        return nickContent;
    }
}
