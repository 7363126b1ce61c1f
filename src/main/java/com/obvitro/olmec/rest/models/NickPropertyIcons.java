/*
 * Parcelable pair of icon image lists for a property, one for the normal state and one for the
 * selected state, each holding NickImageSpec renditions. Built with the generated builder;
 * toString shows both lists.
 */
package com.obvitro.olmec.rest.models;

import android.os.Parcelable;

import java.util.List;

import auto.parcel.AutoParcel;

@AutoParcel
public abstract class NickPropertyIcons implements Parcelable {

    public abstract List<NickImageSpec> normal();
    public abstract List<NickImageSpec> selected();

    @AutoParcel.Builder
    public static abstract class Builder {
        public abstract Builder normal(List<NickImageSpec> spec);
        public abstract Builder selected(List<NickImageSpec> spec);
        public abstract NickPropertyIcons build();
    }

    public static Builder builder() {
        return new AutoParcel_NickPropertyIcons.Builder();
    }

    @Override
    public String toString() {
        return "NickPropertyIcons{" +
                "\n\tnormal=" + normal() +
                "\n\tselected=" + selected() +
            "\n}";
    }
}
