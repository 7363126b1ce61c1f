/*
 * Converts ProviderField values to and from JSON objects through Gson's streaming API. The
 * abstract class only passes its five properties up to its superclass. Its nested GsonTypeAdapter
 * fetches one delegate adapter per property from the Gson instance once, at construction. write
 * and read then walk the same five JSON keys. Reading always builds an AutoValue_ProviderField, so
 * a JSON round trip yields that concrete class.
 */
package com.quadafen.identityauth.model.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_ProviderField extends $$AutoValue_ProviderField {

  $AutoValue_ProviderField(
      final String name,
      final String fieldType,
      final boolean required,
      final String validator,
      final ProviderFieldTranslations translations
      ) {
    super(name, fieldType,required, validator, translations);
  }

  /**
   * Each property goes through the adapter the Gson instance resolves for its type, so
   * translations use whatever adapter Gson finds for ProviderFieldTranslations, such as one from a
   * registered factory.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<ProviderField> {
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<String> fieldTypeAdapter;
    private final TypeAdapter<Boolean> requiredAdapter;
    private final TypeAdapter<String> validatorAdapter;
    private final TypeAdapter<ProviderFieldTranslations> translationsAdapter;

    /**
     * Starting values for read: a key absent from the JSON leaves its property here, so a missing
     * "required" gives false and any other missing key gives null.
     */
    private String defaultName = null;
    private String defaultFieldType = null;
    private boolean defaultRequired = false;
    private String defaultValidator = null;
    private ProviderFieldTranslations defaultTranslations = null;

    public GsonTypeAdapter(Gson gson) {
      this.nameAdapter = gson.getAdapter(String.class);
      this.fieldTypeAdapter = gson.getAdapter(String.class);
      this.requiredAdapter = gson.getAdapter(Boolean.class);
      this.validatorAdapter = gson.getAdapter(String.class);
      this.translationsAdapter = gson.getAdapter(ProviderFieldTranslations.class);
    }

    @Override
    public void write(final JsonWriter jsonWriter, final ProviderField object) throws IOException {
      // A null ProviderField is written as JSON null, not as an empty object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Keys are written in this fixed order, and each value is handed to its delegate even when
      // it is null.
      jsonWriter.beginObject();
      jsonWriter.name("name");
      nameAdapter.write(jsonWriter, object.getName());
      jsonWriter.name("fieldType");
      fieldTypeAdapter.write(jsonWriter, object.getFieldType());
      jsonWriter.name("required");
      requiredAdapter.write(jsonWriter, object.isRequired());
      jsonWriter.name("validator");
      validatorAdapter.write(jsonWriter, object.getValidator());
      jsonWriter.name("translations");
      translationsAdapter.write(jsonWriter, object.getTranslations());
      jsonWriter.endObject();
    }

    @Override
    public ProviderField read(JsonReader jsonReader) throws IOException {
      // JSON null yields a null ProviderField; nextNull consumes the token so the reader stays in
      // step with the enclosing array or object.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String name = defaultName;
      String fieldType = defaultFieldType;
      boolean required = defaultRequired;
      String validator = defaultValidator;
      ProviderFieldTranslations translations = defaultTranslations;
      while (jsonReader.hasNext()) {
        switch (jsonReader.nextName()) {
          case "name":
            name = nameAdapter.read(jsonReader);
            break;
          case "fieldType":
            fieldType = fieldTypeAdapter.read(jsonReader);
            break;
          case "required":
            required = requiredAdapter.read(jsonReader);
            break;
          case "validator":
            validator = validatorAdapter.read(jsonReader);
            break;
          case "translations":
            translations = translationsAdapter.read(jsonReader);
            break;
          // Unknown keys are skipped together with their whole value, so extra fields from the
          // server do not break parsing; if a key repeats, its last value wins.
          default:
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      // Missing keys arrive here with the starting values, e.g. {"name":"email"} gives name
      // "email", required false and every other property null.
      return new AutoValue_ProviderField(name, fieldType, required, validator, translations);
    }
  }
}
