/*
 * Flattens a create-subscription reply into one SSOCreateSubscriptionResponse, taking the status
 * from the "response" object and the store, success flag, user id and optional video token from
 * its nested "subscription" object.
 */
package com.obvitro.olmec.sso.deserializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.obvitro.olmec.sso.model.SSOCreateSubscriptionResponse;

import java.lang.reflect.Type;

public class SSOCreateSubscriptionResponseDeserializer implements JsonDeserializer<SSOCreateSubscriptionResponse> {

    @Override
    public SSOCreateSubscriptionResponse deserialize(
            JsonElement json,
            Type typeOfT,
            JsonDeserializationContext context
    ) throws JsonParseException {

        final SSOCreateSubscriptionResponse response = new SSOCreateSubscriptionResponse();
        response.setStatus(json.getAsJsonObject().get("response")
                .getAsJsonObject().get("status").getAsString());

        final JsonObject subscription = json.getAsJsonObject()
                .get("response").getAsJsonObject().get("subscription").getAsJsonObject();
        // These three keys are required, and a missing one throws.
        response.setSubscriptionStore(subscription.get("subscriptionStore").getAsString());
        response.setSuccessful(subscription.get("successful").getAsBoolean());
        response.setUserId(subscription.get("userId").getAsString());
        final JsonElement videoToken = subscription.get("videoToken");
        // The videoToken key must be present, but an explicit JSON null is allowed and leaves the
        // response's video token unset; a missing key throws here because get returns null.
        if (!videoToken.isJsonNull()) {
            response.setVideoToken(videoToken.getAsString());
        }

        return response;
    }
}
