/*
 * Flattens a subscription-validation reply by mapping the fields of "response.subscription"
 * straight onto SSOSubscriptionValidationResponse, so the reply's status is not read.
 */
package com.obvitro.olmec.sso.deserializer;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obvitro.olmec.sso.model.SSOSubscriptionValidationResponse;

import java.lang.reflect.Type;

public class SSOSubscriptionValidationResponseDeserializer
        implements JsonDeserializer<SSOSubscriptionValidationResponse> {

    @Override
    public SSOSubscriptionValidationResponse deserialize(
            JsonElement json,
            Type typeOfT,
            JsonDeserializationContext context
    ) {

        // A missing "response" or "subscription" key throws here; no checked exception is
        // declared, so failures surface as runtime exceptions.
        final JsonObject subscription = json.getAsJsonObject().get("response")
                .getAsJsonObject().get("subscription").getAsJsonObject();

        // A plain Gson is used so this call does not loop back into this deserializer.
        final SSOSubscriptionValidationResponse flattenedResponse = new Gson().fromJson(
                subscription,
                SSOSubscriptionValidationResponse.class
        );

        return flattenedResponse;
    }
}
