/*
 * Parcelable description of a property (series, category tag or external, per NickPropertyType)
 * with its icons, theme and seasons. builder() presets seasons, while every other field holds only
 * what the caller sets before build().
 */
package com.obvitro.olmec.rest.models;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import java.util.Collections;
import java.util.List;

import auto.parcel.AutoParcel;

@AutoParcel
public abstract class NickProperty implements Parcelable {

    public abstract String id();
    public abstract String urlKey();
    public abstract String title();
    public abstract String url();
    public abstract NickPropertyIcons icons();
    public abstract NickPropertyTheme theme();
    public abstract NickPropertyType type();
    /**
     * Marked nullable so a null list is accepted. Callers should check before iterating, because
     * the empty-list default from builder() can be overwritten with null.
     */
    @Nullable
    public abstract List<NickPropertySeason> seasons();

    @AutoParcel.Builder
    public static abstract class Builder {
        public abstract Builder id(String id);
        public abstract Builder urlKey(String urlKey);
        public abstract Builder title(String title);
        public abstract Builder url(String url);
        public abstract Builder icons(NickPropertyIcons icons);
        public abstract Builder theme(NickPropertyTheme theme);
        public abstract Builder type(NickPropertyType type);
        public abstract Builder seasons(List<NickPropertySeason> seasons);
        public abstract NickProperty build();
    }

    /**
     * Presets an immutable empty seasons list, so a property built without seasons yields an empty
     * list rather than null. Adding to that default list throws UnsupportedOperationException.
     */
    public static Builder builder() {
        return new AutoParcel_NickProperty.Builder()
                .seasons(Collections.<NickPropertySeason>emptyList());
    }

    @Override
    public String toString() {
        return "NickProperty{" +
                "\n\tid=" + id() +
                "\n\turlKey=" + urlKey() +
                "\n\ttitle=" + title() +
                "\n\turl=" + url() +
                "\n\ticons=" + icons() +
                "\n\ttheme=" + theme() +
                "\n\ttype=" + type() +
                "\n\tseasons=" + seasons() +
            "\n}";
    }
}
