/*
 * Parcelable bundle of image variants for one content item. It holds a normal list, a featured
 * list, and string-keyed lists in propertyBased, where each entry is a NickImageSpec carrying
 * size, aspect ratio and path.
 */
package com.obvitro.olmec.rest.models;

import android.os.Parcelable;

import java.util.List;
import java.util.Map;

import auto.parcel.AutoParcel;

@AutoParcel
public abstract class NickContentImages implements Parcelable {

    public abstract List<NickImageSpec> normal();
    public abstract List<NickImageSpec> featured();
    /**
     * Each string key maps to its own list of specs; a key that is absent yields null from
     * Map.get.
     */
    public abstract Map<String, List<NickImageSpec>> propertyBased();

    @AutoParcel.Builder
    public static abstract class Builder {
        public abstract Builder normal(List<NickImageSpec>imageSpecs);
        public abstract Builder featured(List<NickImageSpec>imageSpecs);
        public abstract Builder propertyBased(Map<String, List<NickImageSpec>> imageSpecs);
        public abstract NickContentImages build();
    }

    public static NickContentImages.Builder builder() {
        return new AutoParcel_NickContentImages.Builder();
    }

    @Override
    public String toString() {
        return "NickContentImages{" +
                "\n\tnormal=" + normal() +
                "\n\tfeatured=" + featured() +
                "\n\tpropertyBased=" + propertyBased() +
            "\n}";
    }
}
