/*
 * Turns an authentication reply into an SSOAuthenticateUserResponse: the status and user come from
 * the "response" object, and the token and account flags from its "auth" object are copied onto
 * the user, so callers read everything from one SSOUser.
 */
package com.obvitro.olmec.sso.deserializer;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.obvitro.olmec.sso.model.SSOAuthenticateUserResponse;
import com.obvitro.olmec.sso.model.SSOUser;

import java.lang.reflect.Type;

public class SSOAuthenticateUserDeserializer implements JsonDeserializer<SSOAuthenticateUserResponse> {

    @Override
    public SSOAuthenticateUserResponse deserialize(
            JsonElement json,
            Type typeOfT,
            JsonDeserializationContext context
    ) throws JsonParseException {

        final SSOAuthenticateUserResponse authResponse = new SSOAuthenticateUserResponse();
        authResponse.setStatus(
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

        final JsonElement authJson = json.getAsJsonObject()
                .get("response")
                .getAsJsonObject()
                .get("auth");

        // A plain Gson maps the user by field reflection; if "user" is absent or JSON null,
        // fromJson returns null and the setter on the next line throws.
        final SSOUser userDto = new Gson().fromJson(userJson, SSOUser.class);
        // The token sits two levels down, at auth.token.value; a missing auth, token or value key
        // throws rather than leaving the token unset.
        userDto.setAuthToken(
                authJson.getAsJsonObject()
                        .get("token")
                        .getAsJsonObject()
                        .get("value")
                        .getAsString()
        );
        // Each flag is required: a missing key gives a null element and the call throws, so no
        // flag defaults to false.
        userDto.setSuccessful(authJson.getAsJsonObject().get("successful").getAsBoolean());
        userDto.setBanned(authJson.getAsJsonObject().get("banned").getAsBoolean());
        userDto.setFirst(authJson.getAsJsonObject().get("first").getAsBoolean());
        userDto.setHasAged(authJson.getAsJsonObject().get("has_aged").getAsBoolean());

        authResponse.setUser(userDto);

        return authResponse;
    }
}
