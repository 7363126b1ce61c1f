/*
 * Immutable season entry made of a season number and a url key. Jackson reads it from JSON through
 * the generated builder named in @JsonDeserialize, and the Parcelable support lets it travel
 * inside NickProperty.
 */
package com.obvitro.olmec.rest.models;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import auto.parcel.AutoParcel;

@AutoParcel
@JsonDeserialize(builder = AutoParcel_NickPropertySeason.Builder.class)
public abstract class NickPropertySeason implements Parcelable {

    public static Builder builder() {
        return new AutoParcel_NickPropertySeason.Builder();
    }

    @AutoParcel.Builder
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static abstract class Builder {
        /**
         * The annotations on the builder setters map JSON keys for reading; the matching ones on
         * the accessors below map them for writing.
         */
        @JsonProperty("seasonNumber")
        public abstract Builder seasonNumber(int seasonNumber);

        @JsonProperty("urlKey")
        public abstract Builder urlKey(String urlKey);

        public abstract NickPropertySeason build();
    }

    @JsonProperty("seasonNumber")
    public abstract int seasonNumber();

    @JsonProperty("urlKey")
    public abstract String urlKey();

    @Override
    public String toString() {
        return "NickPropertySeason{" +
                "\n\turlKey=" + urlKey() +
                "\n\tseasonNumber=" + seasonNumber() +
            "\n}";
    }
}
