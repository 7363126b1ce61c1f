/*
 * Abstract settings article with three string properties. builder() hands out
 * AutoParcel_SettingsArticle's Builder, and Jackson is pointed at that same builder: it calls the
 * setters named by @JsonProperty for the keys id, urlKey and title, then build().
 */
package com.obvitro.olmec.rest.http.settings.model;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

@JsonDeserialize(builder = AutoParcel_SettingsArticle.Builder.class)
public abstract class SettingsArticle implements Parcelable {

    public static Builder builder() {
        return new AutoParcel_SettingsArticle.Builder();
    }

    /**
     * Unknown JSON keys are skipped instead of failing deserialization.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static abstract class Builder {

        @JsonProperty(ID)
        public abstract Builder id(String id);

        @JsonProperty(URL_KEY)
        public abstract Builder urlKey(String urlKey);

        @JsonProperty(TITLE)
        public abstract Builder title(String title);

        public abstract SettingsArticle build();
    }

    /**
     * These are compile-time constants, which is why the annotations above can use them even
     * though they are declared later.
     */
    private static final String ID = "id";
    private static final String URL_KEY = "urlKey";
    private static final String TITLE = "title";

    @JsonProperty(ID)
    public abstract String id();

    @JsonProperty(URL_KEY)
    public abstract String urlKey();

    @JsonProperty(TITLE)
    public abstract String title();
}
