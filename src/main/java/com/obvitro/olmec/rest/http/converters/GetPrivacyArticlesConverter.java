/*
 * Reads the response body as a JSON tree and returns whatever the privacy articles parser builds
 * from it.
 */
package com.obvitro.olmec.rest.http.converters;

import com.obvitro.olmec.http.parsing.JacksonConverter;
import com.obvitro.olmec.rest.http.parsers.PrivacyArticlesParser;

import java.io.IOException;
import java.lang.reflect.Type;

import retrofit.converter.ConversionException;
import retrofit.mime.TypedInput;

public class GetPrivacyArticlesConverter extends JacksonConverter {

    private final PrivacyArticlesParser privacyArticlesParser;

    GetPrivacyArticlesConverter(final PrivacyArticlesParser privacyArticlesParser) {
        this.privacyArticlesParser = privacyArticlesParser;
    }

    @Override
    public Object fromBody(TypedInput body, Type type) throws ConversionException {
        try {
            // An IOException from reading or parsing becomes a ConversionException that carries
            // only a message; the parser's result is returned without any emptiness check.
            return privacyArticlesParser.parseArticles(objectMapper.readTree(body.in()));
        } catch (IOException exception) {
            throw new ConversionException("Failed to convert articles.");
        }
    }
}
