/*
 * Declares the token response value: a token, an optional integer from the "tokenTTL" key and a
 * brand profile id.
 */
package com.quadafen.identityauth.model.gson;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class ArouTokenResponse {

  /**
   * Gson reaches this method through AutoValueGson_SimpleAdapterFactory, which hands back the
   * streaming adapter from AutoValue_ArouTokenResponse.
   */
  public static TypeAdapter<ArouTokenResponse> typeAdapter(Gson gson) {
    return new AutoValue_ArouTokenResponse.GsonTypeAdapter(gson);
  }

  @Nullable
  @SerializedName("token")
  public abstract String getToken();

  @Nullable
  @SerializedName("tokenTTL")
  public abstract Integer getTokenTtl();

  @SerializedName("brandProfileId")
  public abstract String getBrandProfileId();

}
