/*
 * Builds the concrete ArouTokenResponse and converts it to and from JSON. The constructor passes
 * its three properties to $AutoValue_ArouTokenResponse. The nested GsonTypeAdapter, which
 * ArouTokenResponse.typeAdapter returns, writes and reads the keys "token", "tokenTTL" and
 * "brandProfileId" through delegate adapters fetched from Gson once. Every object it reads is an
 * instance of this class.
 */
package com.quadafen.identityauth.model.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_ArouTokenResponse extends $AutoValue_ArouTokenResponse {

  AutoValue_ArouTokenResponse(
      final String token,
      final Integer tokenTtl,
      final String brandProfileId
      ) {
    super(token, tokenTtl, brandProfileId);
  }

  /**
   * The delegates are resolved at construction, so a new adapter has to be created for each Gson
   * instance whose registrations it should use.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<ArouTokenResponse> {
    private final TypeAdapter<String> tokenAdapter;
    private final TypeAdapter<Integer> tokenTtlAdapter;
    private final TypeAdapter<String> brandProfileIdAdapter;

    /**
     * Starting values for read: every property is a reference type, so any key missing from the
     * JSON leaves its property null.
     */
    private String defaultToken = null;
    private Integer defaultTokenTtl = null;
    private String defaultBrandProfileId = null;

    public GsonTypeAdapter(Gson gson) {
      this.tokenAdapter = gson.getAdapter(String.class);
      this.tokenTtlAdapter = gson.getAdapter(Integer.class);
      this.brandProfileIdAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(final JsonWriter jsonWriter, final ArouTokenResponse object) throws IOException {
      // A null response is written as JSON null rather than as an object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // The three keys are always written in this order, and null values are passed to the
      // delegates unchanged.
      jsonWriter.beginObject();
      jsonWriter.name("token");
      tokenAdapter.write(jsonWriter, object.getToken());
      // The JSON key is "tokenTTL" while the property is getTokenTtl, so the key is spelled out
      // here and in read and must match the SerializedName on ArouTokenResponse.
      jsonWriter.name("tokenTTL");
      tokenTtlAdapter.write(jsonWriter, object.getTokenTtl());
      jsonWriter.name("brandProfileId");
      brandProfileIdAdapter.write(jsonWriter, object.getBrandProfileId());
      jsonWriter.endObject();
    }

    @Override
    public ArouTokenResponse read(JsonReader jsonReader) throws IOException {
      // JSON null returns a null response after the null token is consumed.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String token = defaultToken;
      Integer tokenTtl = defaultTokenTtl;
      String brandProfileId = defaultBrandProfileId;
      while (jsonReader.hasNext()) {
        switch (jsonReader.nextName()) {
          case "token":
            token = tokenAdapter.read(jsonReader);
            break;
          case "tokenTTL":
            // The time-to-live is an Integer rather than an int, so an explicit JSON null or an
            // absent key leaves it null instead of zero.
            tokenTtl = tokenTtlAdapter.read(jsonReader);
            break;
          case "brandProfileId":
            brandProfileId = brandProfileIdAdapter.read(jsonReader);
            break;
          // Keys that are not recognised are skipped with their whole value, so extra fields sent
          // by the server are ignored.
          default:
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      // For example {"token":"t","tokenTTL":3600} gives token "t", tokenTtl 3600 and
      // brandProfileId null.
      return new AutoValue_ArouTokenResponse(token, tokenTtl, brandProfileId);
    }
  }
}
