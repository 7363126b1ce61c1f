/*
 * Converts a response body into a notification content model by reading it as a JSON tree and
 * passing it to the notification content parser. Any result whose message is empty is rejected.
 */
package com.obvitro.olmec.rest.http.converters;

import com.fasterxml.jackson.databind.JsonNode;
import com.obvitro.olmec.extra.TextUtils;
import com.obvitro.olmec.http.parsing.JacksonConverter;
import com.obvitro.olmec.rest.http.parsers.BalaNotificationContentParser;
import com.obvitro.olmec.rest.models.BalaNotificationContent;

import java.io.IOException;
import java.lang.reflect.Type;

import retrofit.converter.ConversionException;
import retrofit.mime.TypedInput;

public class GetBalaNotificationContentConverter extends JacksonConverter {

    private final BalaNotificationContentParser notificationContentParser;

    GetBalaNotificationContentConverter(
            final BalaNotificationContentParser notificationContentParser) {
        this.notificationContentParser = notificationContentParser;
    }

    @Override
    public Object fromBody(final TypedInput body, final Type type) throws ConversionException {
        final BalaNotificationContent balaNotificationContent;

        try {
            final JsonNode response = objectMapper.readTree(body.in());
            balaNotificationContent = notificationContentParser.parseBalaNotificationContent(
                    response);
        } catch (IOException e) {
            final String response = "Failed to convert bala notification content response body.";
            throw new ConversionException(response);
        }

        // A parsed object without a message counts as a failed conversion, so callers never
        // receive content whose message TextUtils.isEmpty rejects.
        if (TextUtils.isEmpty(balaNotificationContent.getMessage())) {
            throw new ConversionException("Failed to find bala notification message string in body.");
        }

        return balaNotificationContent;
    }
}
