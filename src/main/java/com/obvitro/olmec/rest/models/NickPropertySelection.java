/*
 * Parcelable wrapper around an ordered list of NickProperty entries. It adds nothing beyond the
 * list, its builder and a readable toString.
 */
package com.obvitro.olmec.rest.models;

import android.os.Parcelable;

import java.util.List;

import auto.parcel.AutoParcel;

@AutoParcel
public abstract class NickPropertySelection implements Parcelable {

    public abstract List<NickProperty> properties();

    @AutoParcel.Builder
    public static abstract class Builder {
        public abstract Builder properties(List<NickProperty> properties);
        public abstract NickPropertySelection build();
    }

    public static Builder builder() {
        return new AutoParcel_NickPropertySelection.Builder();
    }

    @Override
    public String toString() {
        return "NickPropertySelection{" +
                "\n\tproperties=" + properties() +
            "\n}";
    }
}
