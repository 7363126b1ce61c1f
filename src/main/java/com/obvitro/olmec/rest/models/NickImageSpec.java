/*
 * Parcelable description of one image rendition: its width and height, its aspect ratio as a
 * NickImageAspectRatio, and its path. Lists of these make up the image groups in
 * NickContentImages, NickPropertyIcons, NickPropertyTheme and NickPoll.
 */
package com.obvitro.olmec.rest.models;

import android.os.Parcelable;

import auto.parcel.AutoParcel;

@AutoParcel
public abstract class NickImageSpec implements Parcelable {

    public abstract int height();
    public abstract NickImageAspectRatio aspectRatio();
    public abstract int width();
    public abstract String path();

    @AutoParcel.Builder
    public static abstract class Builder {
        public abstract Builder aspectRatio(NickImageAspectRatio aspectRatio);
        public abstract Builder width(int width);
        public abstract Builder height(int height);
        public abstract Builder path(String path);
        public abstract NickImageSpec build();
    }

    public static NickImageSpec.Builder builder() {
        return new AutoParcel_NickImageSpec.Builder();
    }


    @Override
    public String toString() {
        return "NickImageSpec{" +
                "\n\tpath=" + path() +
                "\n\taspectRatio=" + aspectRatio() +
                "\n\twidth=" + width() +
                "\n\theight=" + height() +
                "\n\t}";
    }
}
