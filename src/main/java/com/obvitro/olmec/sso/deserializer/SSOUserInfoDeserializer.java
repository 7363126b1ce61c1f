/*
 * Builds an SSOUserInfoResponse from a user-info reply, taking the status and the user object,
 * both nested under "response"; unlike the authentication reply, no token or account flags are
 * added.
 */
package com.obvitro.olmec.sso.deserializer;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.obvitro.olmec.sso.model.SSOUser;
import com.obvitro.olmec.sso.model.SSOUserInfoResponse;

import java.lang.reflect.Type;

public class SSOUserInfoDeserializer implements JsonDeserializer<SSOUserInfoResponse> {

    @Override
    public SSOUserInfoResponse deserialize(
            JsonElement json,
            Type typeOfT,
            JsonDeserializationContext context
    ) throws JsonParseException {

        final SSOUserInfoResponse response = new SSOUserInfoResponse();
        response.setStatus(
                json.getAsJsonObject()
                        .get("response")
                        .getAsJsonObject()
                        .get("status")
                        .getAsString()
        );

        final JsonElement userJson = json.getAsJsonObject()
                .get("response")
                .getAsJsonObject()
                .get("user");

        // If "user" is absent or JSON null, fromJson returns null and the response carries no user
        // instead of throwing; a missing status, by contrast, throws above.
        final SSOUser userDto = new Gson().fromJson(userJson, SSOUser.class);
        response.setUser(userDto);

        return response;
    }
}
