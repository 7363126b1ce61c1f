/*
 * Abstract value type for a location result, mapped to JSON as countryCode, zipCode and
 * languageCode. Jackson creates instances through the generated builder, and NON_ABSENT leaves
 * null fields out when serialising.
 */
package com.obvitro.olmec.rest.http.location.model;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = AutoParcel_LocaleCode.Builder.class)
public abstract class LocaleCode implements Parcelable{

    @JsonProperty("countryCode")
    public abstract String country();
    @JsonProperty("zipCode")
    public abstract String zip();
    @JsonProperty("languageCode")
    public abstract String language();

    /**
     * Callers create instances through this builder; build throws unless country was set.
     */
    public static Builder builder() {
        return new AutoParcel_LocaleCode.Builder();
    }

    public static abstract class Builder {
        @JsonProperty("countryCode")
        public abstract Builder country(String countryCode);
        @JsonProperty("zipCode")
        public abstract Builder zip(String zipCode);
        @JsonProperty("languageCode")
        public abstract Builder language(String language);

        public abstract LocaleCode build();
    }

}
