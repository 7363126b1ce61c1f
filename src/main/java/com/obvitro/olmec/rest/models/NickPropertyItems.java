/*
 * Parcelable contents of a property page: the featured NickContent list, the NickPropertyTheme
 * that goes with it, a collection of content types and a content order kept as raw text. builder()
 * presets nothing, so each field holds only what the caller sets before build().
 */
package com.obvitro.olmec.rest.models;

import android.os.Parcelable;

import java.util.Collection;
import java.util.List;

import auto.parcel.AutoParcel;

@AutoParcel
public abstract class NickPropertyItems implements Parcelable {

    public abstract List<NickContent> featuredContent();


    public abstract NickPropertyTheme theme();

    public abstract Collection<NickContentType> contentTypes();

    public abstract String contentOrder();

    @AutoParcel.Builder
    public static abstract class Builder {
        public abstract Builder featuredContent(List<NickContent> featuredContent);
        public abstract Builder theme(NickPropertyTheme theme);
        public abstract Builder contentTypes(Collection<NickContentType> contentTypes);
        public abstract Builder contentOrder(String contentOrder); //TODO model it, instead of String
        public abstract NickPropertyItems build();
    }

    public static Builder builder() {
        return new AutoParcel_NickPropertyItems.Builder();
    }

    @Override
    public String toString() {
        return "NickPropertyItems{" +
                "\n\tfeaturedContent=" + featuredContent() +
                "\n\ttheme=" + theme() +
                "\n\tcontentTypes=" + contentTypes() +
                "\n\tcontentOrder=" + contentOrder() +
            "\n}";
    }
}
