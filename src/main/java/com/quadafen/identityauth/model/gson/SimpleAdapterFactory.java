package com.quadafen.identityauth.model.gson;

import com.google.gson.TypeAdapterFactory;
import com.ryanharter.auto.value.gson.GsonTypeAdapterFactory;

/**
 * The generated factory must be registered with Gson, or the AutoValue model types cannot be
 * deserialized.
 */
@GsonTypeAdapterFactory
public abstract class SimpleAdapterFactory implements TypeAdapterFactory {
    // Static factory method that creates the generated TypeAdapterFactory for the AutoValue types
    public static TypeAdapterFactory create() {
        return new AutoValueGson_SimpleAdapterFactory();
    }
}
