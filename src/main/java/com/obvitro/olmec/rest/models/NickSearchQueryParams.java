/*
 * Immutable, parcelable options for a search request: the search term, the result types to
 * include, and a page number with a page size. builder() presets types, page and pageSize, leaving
 * the term for callers to supply.
 */
package com.obvitro.olmec.rest.models;

import android.os.Parcelable;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import auto.parcel.AutoParcel;

@AutoParcel
public abstract class NickSearchQueryParams implements Parcelable {
    /**
     * Read-only so the default list that every builder shares cannot be altered through one query.
     */
    public static final List<String> DEFAULT_TYPES = Collections
            .unmodifiableList(Arrays.asList("playlist", "video", "game"));

    public abstract String term();
    public abstract List<String> types();
    public abstract int page();
    public abstract int pageSize();

    public static Builder builder() {
        // Defaults are page 1 with a page size of 30 over playlists, videos and games. Calling
        // types, page or pageSize afterwards replaces the matching default.
        return new AutoParcel_NickSearchQueryParams.Builder()
                .types(DEFAULT_TYPES)
                .page(1)
                .pageSize(30);
    }

    @AutoParcel.Builder
    public abstract static class Builder {
        public abstract Builder term(String term);
        public abstract Builder types(List<String> types);
        public abstract Builder page(int page);
        public abstract Builder pageSize(int pageSize);
        public abstract NickSearchQueryParams build();
    }

    @Override
    public String toString() {
        return "NickSearchQueryParams{" +
                "\n\tterm=" + term() +
                "\n\ttypes=" + types() +
                "\n\tpage=" + page() +
                "\n\tpageSize='" + pageSize() +
                "\n}";
    }
}
