/*
 * Converts ProviderFieldTranslations values, which hold a label and two error texts, to and from
 * JSON objects with Gson's streaming API. The abstract class forwards its three strings to its
 * superclass. Its nested GsonTypeAdapter takes a String adapter from Gson for each property and
 * maps each one to a same-named JSON key. Reading always produces an
 * AutoValue_ProviderFieldTranslations.
 */
package com.quadafen.identityauth.model.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_ProviderFieldTranslations extends $$AutoValue_ProviderFieldTranslations {

  $AutoValue_ProviderFieldTranslations(
      final String label,
      final String validationError,
      final String missingFieldError
      ) {
    super(label, validationError, missingFieldError);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ProviderFieldTranslations> {
    private final TypeAdapter<String> labelAdapter;
    private final TypeAdapter<String> validationErrorAdapter;
    private final TypeAdapter<String> missingFieldErrorAdapter;

    /**
     * A key absent from the JSON leaves its string null, because read starts every property from
     * these values.
     */
    private String defaultLabel = null;
    private String defaultValidationError = null;
    private String defaultMissingFieldError = null;

    public GsonTypeAdapter(Gson gson) {
      this.labelAdapter = gson.getAdapter(String.class);
      this.validationErrorAdapter = gson.getAdapter(String.class);
      this.missingFieldErrorAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(final JsonWriter jsonWriter, final ProviderFieldTranslations object) throws IOException {
      // A null translations object is written as JSON null, so a ProviderField without
      // translations still writes its "translations" key.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // All three keys are written in this fixed order, with null values passed on to the String
      // adapter.
      jsonWriter.beginObject();
      jsonWriter.name("label");
      labelAdapter.write(jsonWriter, object.getLabel());
      jsonWriter.name("validationError");
      validationErrorAdapter.write(jsonWriter, object.getValidationError());
      jsonWriter.name("missingFieldError");
      missingFieldErrorAdapter.write(jsonWriter, object.getMissingFieldError());
      jsonWriter.endObject();
    }

    @Override
    public ProviderFieldTranslations read(JsonReader jsonReader) throws IOException {
      // JSON null becomes a null ProviderFieldTranslations, and the token is consumed first.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String label = defaultLabel;
      String validationError = defaultValidationError;
      String missingFieldError = defaultMissingFieldError;
      while (jsonReader.hasNext()) {
        switch (jsonReader.nextName()) {
          case "label":
            label = labelAdapter.read(jsonReader);
            break;
          case "validationError":
            validationError = validationErrorAdapter.read(jsonReader);
            break;
          case "missingFieldError":
            missingFieldError = missingFieldErrorAdapter.read(jsonReader);
            break;
          // Unrecognised keys are skipped along with their value; a duplicated key keeps the last
          // value read.
          default:
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      // For example {"label":"Email"} yields label "Email" and both error texts null.
      return new AutoValue_ProviderFieldTranslations(label, validationError, missingFieldError);
    }
  }
}
