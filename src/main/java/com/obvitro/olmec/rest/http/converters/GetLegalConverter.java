/*
 * Extracts the legal text from a JSON response body through the legal parser and returns it as a
 * string.
 */
package com.obvitro.olmec.rest.http.converters;

import com.fasterxml.jackson.databind.JsonNode;
import com.obvitro.olmec.extra.TextUtils;
import com.obvitro.olmec.http.parsing.JacksonConverter;
import com.obvitro.olmec.rest.http.parsers.LegalParser;

import java.io.IOException;
import java.lang.reflect.Type;

import retrofit.converter.ConversionException;
import retrofit.mime.TypedInput;

public class GetLegalConverter extends JacksonConverter {

    private final LegalParser legalParser;

    GetLegalConverter(final LegalParser legalParser) {
        this.legalParser = legalParser;
    }

    @Override
    public Object fromBody(final TypedInput body, final Type type) throws ConversionException {
        // It is assigned only inside the try and the catch always throws, so it is definitely
        // assigned at the check below.
        final String legalData;

        try {
            final JsonNode response = objectMapper.readTree(body.in());
            legalData = legalParser.parseLegalData(response);
        } catch (IOException e) {
            final String response = "Failed to convert response body.";
            throw new ConversionException(response);
        }

        // A legal string that TextUtils.isEmpty rejects is treated as a failed conversion rather
        // than returned.
        if (TextUtils.isEmpty(legalData)) {
            throw new ConversionException("Failed to find legal string in body.");
        }

        return legalData;
    }
}
