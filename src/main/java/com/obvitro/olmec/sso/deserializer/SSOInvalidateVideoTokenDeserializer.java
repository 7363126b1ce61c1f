/*
 * Reads only the "status" string inside the "response" object of an invalidate-video-token reply,
 * and ignores any other content.
 */
package com.obvitro.olmec.sso.deserializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.obvitro.olmec.sso.model.SSOInvalidateVideoTokenResponse;

import java.lang.reflect.Type;

public class SSOInvalidateVideoTokenDeserializer implements JsonDeserializer<SSOInvalidateVideoTokenResponse> {

    @Override
    public SSOInvalidateVideoTokenResponse deserialize(
            JsonElement json,
            Type typeOfT,
            JsonDeserializationContext context
    ) throws JsonParseException {

        final SSOInvalidateVideoTokenResponse response = new SSOInvalidateVideoTokenResponse();
        // A missing "response" or "status" key yields a null element and throws, and a JSON null
        // status throws as well, so a parsed response carries a status.
        response.setStatus(
                json.getAsJsonObject()
                .get("response")
                .getAsJsonObject()
                .get("status")
                .getAsString()
        );
        return response;
    }
}
