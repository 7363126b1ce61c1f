/*
 * Extracts the notification date string from a JSON response body and returns it as the converted
 * value, failing when the parser yields no usable string.
 */
package com.obvitro.olmec.rest.http.converters;

import com.fasterxml.jackson.databind.JsonNode;
import com.obvitro.olmec.extra.TextUtils;
import com.obvitro.olmec.http.parsing.JacksonConverter;
import com.obvitro.olmec.rest.http.parsers.BalaNotificationDateParser;

import java.io.IOException;
import java.lang.reflect.Type;

import retrofit.converter.ConversionException;
import retrofit.mime.TypedInput;

public class GetBalaNotificationDateConverter extends JacksonConverter {

    private final BalaNotificationDateParser notificationDateParser;

    GetBalaNotificationDateConverter(
            final BalaNotificationDateParser notificationDateParser) {
        this.notificationDateParser = notificationDateParser;
    }

    @Override
    public Object fromBody(final TypedInput body, final Type type) throws ConversionException {
        final String balaNotificationDateString;

        try {
            final JsonNode response = objectMapper.readTree(body.in());
            balaNotificationDateString = notificationDateParser.parseBalaNotificationDate(response);
        } catch (IOException e) {
            throw new ConversionException("Failed to convert response body.");
        }

        // A date string that TextUtils.isEmpty rejects is reported as a conversion failure instead
        // of being returned to the caller.
        if (TextUtils.isEmpty(balaNotificationDateString)) {
            throw new ConversionException("Failed to find bala notification date string in body.");
        }

        return balaNotificationDateString;
    }
}
