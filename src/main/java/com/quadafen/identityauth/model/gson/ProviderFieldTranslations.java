/*
 * Immutable holder for the label and the two error messages shown for a provider field, with
 * AutoValue generating the Parcelable implementation and the Gson adapter.
 */
package com.quadafen.identityauth.model.gson;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class ProviderFieldTranslations implements Parcelable {

    /**
     * The generated constructor takes the values in the order in which the getters are declared.
     */
    public static ProviderFieldTranslations create(String label,
                                                   String missingFieldError,
                                                   String validationError) {
        // Reorders the last two arguments to match getter order. create("Email", "missing",
        // "invalid") yields getValidationError() "invalid" and getMissingFieldError() "missing".
        return new AutoValue_ProviderFieldTranslations(label, validationError, missingFieldError);
    }

    public static TypeAdapter<ProviderFieldTranslations> typeAdapter(Gson gson) {
        return new $AutoValue_ProviderFieldTranslations.GsonTypeAdapter(gson);
    }

    @SerializedName("label")
    public abstract String getLabel();

    @SerializedName("validationError")
    public abstract String getValidationError();

    @SerializedName("missingFieldError")
    public abstract String getMissingFieldError();
}
