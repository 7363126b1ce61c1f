/*
 * Adapts library parsing to Gson by passing each library JSON object to a FlumpJsonLoader. A
 * FlumpLoadException is rethrown as a JsonParseException, so Gson's callers see an ordinary parse
 * failure with the original cause attached.
 */
package com.obvitro.olmec.media.flump.managing.http.utils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.obvitro.olmec.media.flump.managing.FlumpJsonLoader;
import com.obvitro.olmec.media.flump.managing.FlumpLoader;
import com.obvitro.olmec.media.flump.models.FlumpLibrary;
import com.obvitro.olmec.media.flump.models.FlumpLoadException;

import java.lang.reflect.Type;

public class FlumpLibraryDeserializer implements JsonDeserializer<FlumpLibrary> {

    private FlumpLoader flumpLoader = new FlumpJsonLoader();

    @Override
    public FlumpLibrary deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
        try {
            // The element must be a JSON object, because getAsJsonObject throws for any other
            // kind.
            return flumpLoader.loadLibrary(jsonElement.getAsJsonObject());
        } catch (FlumpLoadException e) {
            throw new JsonParseException(e);
        }
    }
}
