/*
 * Unwraps a create-user reply: only the "response.user" object is mapped onto
 * SSOCreateUserResponse, so the reply's status is not read.
 */
package com.obvitro.olmec.sso.deserializer;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.obvitro.olmec.sso.model.SSOCreateUserResponse;

import java.lang.reflect.Type;

public class SSOCreateUserResponseDeserializer implements JsonDeserializer<SSOCreateUserResponse> {

    @Override
    public SSOCreateUserResponse deserialize(
            JsonElement json,
            Type typeOfT,
            JsonDeserializationContext context
    ) throws JsonParseException {

        final JsonElement userJson = json.getAsJsonObject()
                .get("response")
                .getAsJsonObject()
                .get("user");

        // A separate Gson is used because deserializing the same type through the context would
        // route back into this deserializer.
        return new Gson().fromJson(userJson, SSOCreateUserResponse.class);
    }
}
