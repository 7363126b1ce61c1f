package com.obvitro.olmec.sso.deserializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.obvitro.olmec.sso.model.SSOChangePasswordResponse;
import com.obvitro.olmec.sso.model.SSOResetPasswordResponse;

import java.lang.reflect.Type;

public class SSOResetPasswordDeserializer implements JsonDeserializer<SSOResetPasswordResponse> {

    /**
     * Reads the hyphenated "password-reset" object: its token, plus id and username from the user
     * nested inside it. All four values are required, and a missing key or a JSON null throws. A
     * change-password response has the same shape and comes back as that type.
     */
    @Override
    public SSOResetPasswordResponse deserialize(
            JsonElement json,
            Type typeOfT,
            JsonDeserializationContext context
    ) throws JsonParseException {

        final SSOResetPasswordResponse response = typeOfT == SSOChangePasswordResponse.class
                ? new SSOChangePasswordResponse() : new SSOResetPasswordResponse();

        final JsonObject passwordReset = json.getAsJsonObject()
                .get("response")
                .getAsJsonObject()
                .get("password-reset")
                .getAsJsonObject();

        final JsonObject userJson = passwordReset.get("user").getAsJsonObject();
        response.setToken(passwordReset.get("token").getAsString());
        response.setId(userJson.get("id").getAsString());
        response.setUsername(userJson.get("username").getAsString());

        return response;
    }
}
