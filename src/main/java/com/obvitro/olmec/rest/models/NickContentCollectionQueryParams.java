/*
 * Immutable, parcelable set of options for requesting content: row count, start, sort key,
 * optional series or category filter, allowed types, a type pattern, ids to exclude and sub-types.
 * builder() presets the common defaults, so callers set only what differs before build().
 * extractMainType reduces a type token such as "episode-auth" to its main type.
 */
package com.obvitro.olmec.rest.models;

import android.os.Parcelable;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import auto.parcel.AutoParcel;

@AutoParcel
public abstract class NickContentCollectionQueryParams implements Parcelable  {

    /**
     * Read-only so the single list handed to every builder cannot be changed through one query.
     * Calling add or set on it throws UnsupportedOperationException.
     */
    public static final List<String> DEFAULT_TYPES = Collections.unmodifiableList(Arrays.asList("episode-auth", "episode-noauth", "video", "game"));
    /**
     * An ordered sequence rather than a set: entries may repeat, as "video" does in this
     * five-entry default.
     */
    public static final List<String> DEFAULT_PATTERN = Collections.unmodifiableList(Arrays.asList("episode-noauth", "video", "video", "game", "episode-auth"));
    /**
     * No default sub-types. builder() passes this null through, so subTypes() is null unless the
     * caller sets it.
     */
    public static final List<String> DEFAULT_SUBTYPES = null;

    public abstract int rows();
    public abstract int start();
    public abstract String orderBy();
    public abstract String seriesUrlKey();
    public abstract String categoryUrlKey();
    public abstract List<String> types();
    public abstract List<String> pattern();
    public abstract List<String> excludeIds();
    public abstract List<String> subTypes();

    public static Builder builder() {
        // Presets 30 rows, the "MinDpStartDateDesc" ordering and the three list defaults. start,
        // seriesUrlKey, categoryUrlKey and excludeIds get no value here.
        return new AutoParcel_NickContentCollectionQueryParams.Builder()
                .rows(30)
                .orderBy("MinDpStartDateDesc")
                .types(DEFAULT_TYPES)
                .pattern(DEFAULT_PATTERN)
                .subTypes(DEFAULT_SUBTYPES);
    }

    @AutoParcel.Builder
    public abstract static class Builder {
        public abstract Builder rows(int rows);
        public abstract Builder start(int start);
        public abstract Builder orderBy(String orderBy);
        public abstract Builder seriesUrlKey(String seriesUrlKey);
        public abstract Builder categoryUrlKey(String urlKey);
        public abstract Builder types(List<String> types);
        public abstract Builder pattern(List<String> pattern);
        public abstract Builder excludeIds(List<String> excludeIds);
        public abstract Builder subTypes(List<String> subTypes);
        public abstract NickContentCollectionQueryParams build();
    }

    @Override
    public String toString() {
        return "NickContentCollectionQueryParams{" +
                "\n\trows=" + rows() +
                "\n\tstart=" + start() +
                "\n\torderBy=" + orderBy() +
                "\n\tseriesUrlKey='" + seriesUrlKey() +
                "\n\tcategoryUrlKey='" + categoryUrlKey() +
                "\n\ttypes=" + types() +
                "\n\tpattern=" + pattern() +
                "\n\texcludeIds=" + excludeIds() +
                "\n\tsubTypes=" + subTypes() +
            "\n}";
    }

    /**
     * Returns the text before the first hyphen: "episode-auth" gives "episode" and "a-b-c" gives
     * "a". Input with no hyphen, or one that starts with a hyphen such as "-x", comes back
     * unchanged. Null input throws NullPointerException at contains.
     */
    public static String extractMainType(String paramType) {
        // maybe we should return Enum, and throw exception for unsupported one?
        if (paramType.contains("-") && !paramType.startsWith("-")) {
            return paramType.split("-")[0];
        } else {
            return paramType;
        }
    }
}
