/*
 * Immutable description of one input field a provider asks for: its type, name, required flag,
 * optional regex validator and display texts. AutoValue generates the Parcelable implementation
 * and the Gson adapter that typeAdapter returns.
 */
package com.quadafen.identityauth.model.gson;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class ProviderField implements Parcelable {

    /**
     * The generated constructor takes the values in the order in which the getters are declared.
     */
    public static ProviderField create(String fieldType, String name, boolean required,
                                       String validator,
                                       ProviderFieldTranslations translations) {
        // The parameters list fieldType before name, but the constructor wants name first. So
        // create("password", "pw", ...) gives getFieldType() "password" and getName() "pw".
        return new AutoValue_ProviderField(name, fieldType, required,
                validator, translations);
    }

    public static TypeAdapter<ProviderField> typeAdapter(Gson gson) {
        return new $AutoValue_ProviderField.GsonTypeAdapter(gson);
    }

    @SerializedName("name")
    public abstract String getName();

    @SerializedName("fieldType")
    public abstract String getFieldType();

    @SerializedName("required")
    public abstract boolean isRequired();

    @Nullable
    @SerializedName("validator")
    public abstract String getValidator();

    @SerializedName("translations")
    public abstract ProviderFieldTranslations getTranslations();
}
