/*
 * Tells Gson which adapter to use for four model types by handing each lookup to that type's
 * static typeAdapter method.
 */
package com.quadafen.identityauth.model.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

public final class AutoValueGson_SimpleAdapterFactory extends SimpleAdapterFactory {
  @Override
  @SuppressWarnings("unchecked")
  public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
    // isAssignableFrom also matches subclasses, so a lookup for AutoValue_ProviderField gets the
    // same adapter as ProviderField. The checks run in order and the first match wins.
    Class<? super T> rawType = type.getRawType();
    if (ArouTokenResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ArouTokenResponse.typeAdapter(gson);
    }
    if (ErrorResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ErrorResponse.typeAdapter(gson);
    }
    if (ProviderField.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ProviderField.typeAdapter(gson);
    }
    if (ProviderFieldTranslations.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ProviderFieldTranslations.typeAdapter(gson);
    }
    // Returning null tells Gson that this factory does not handle the type, so Gson goes on to its
    // other factories.
    return null;
  }
}
