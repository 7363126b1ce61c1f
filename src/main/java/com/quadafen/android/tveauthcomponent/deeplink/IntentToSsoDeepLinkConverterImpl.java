/*
 * Serializes an Intent to JSON with two keys. The uri key holds the Intent's data string, and the
 * extras key holds its extras as a key-to-value map. The conversion copies the Intent into a
 * private model and hands it to the Gson instance built in newInstance.
 */
package com.quadafen.android.tveauthcomponent.deeplink;

import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class IntentToSsoDeepLinkConverterImpl implements IntentToSsoDeepLinkConverter {

    private final Gson gson;

    public static IntentToSsoDeepLinkConverterImpl newInstance() {
        // HTML escaping is off, so characters such as <, > and = in the URI or extras stay literal
        // in the JSON instead of becoming unicode escapes.
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        return new IntentToSsoDeepLinkConverterImpl(gson);
    }

    private IntentToSsoDeepLinkConverterImpl(Gson gson) {
        this.gson = gson;
    }

    @Override
    public String convertToDeepLink(Intent intent) {
        DeepLinkIntentModel linkModel = new DeepLinkIntentModel(intent);
        return gson.toJson(linkModel);
    }

    private static class DeepLinkIntentModel {
        @SerializedName("uri")
        final String uri;
        @SerializedName("extras")
        final Map<String, Object> extras;

        private DeepLinkIntentModel(Intent intent) {
            uri = intent.getDataString();
            extras = convertExtrasToMap(intent.getExtras());
        }

        private Map<String, Object> convertExtrasToMap(Bundle bundleExtras) {
            if (bundleExtras == null) {
                // Default Gson omits null fields, so an Intent without extras produces JSON with
                // no extras key.
                return null;
            }
            Map<String, Object> result = new HashMap<>();
            for (String key : bundleExtras.keySet()) {
                result.put(key, bundleExtras.get(key));
            }
            // Values are stored as returned by the Bundle, so Gson serializes each one
            // reflectively by its runtime type.
            return Collections.unmodifiableMap(result);
        }
    }
}
