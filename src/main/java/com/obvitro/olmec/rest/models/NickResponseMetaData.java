/*
 * Parcelable paging data returned with a content collection: start, rows, total count, a flag for
 * whether more items exist and a status string. Instances are built with the generated builder,
 * which presets nothing, and toString prints each value on its own line.
 */
package com.obvitro.olmec.rest.models;

import android.os.Parcelable;

import auto.parcel.AutoParcel;

@AutoParcel
public abstract class NickResponseMetaData implements Parcelable {

    public abstract int start();
    public abstract int rows();
    public abstract int totalCount();
    public abstract boolean moreItems();
    public abstract String status();

    @AutoParcel.Builder
    public static abstract class Builder {
        public abstract Builder start(int start);
        public abstract Builder rows(int rows);
        public abstract Builder totalCount(int totalCount);
        public abstract Builder moreItems(boolean moreItems);
        public abstract Builder status(String status);
        public abstract NickResponseMetaData build();
    }

    public static Builder builder() {
        return new AutoParcel_NickResponseMetaData.Builder();
    }

    @Override
    public String toString() {
        return "NickResponseMetaData{" +
                "\n\tstart=" + start() +
                "\n\trows=" + rows() +
                "\n\ttotalCount=" + totalCount() +
                "\n\tmoreItems=" + moreItems() +
                "\n\tstatus=" + status() +
            "\n}";
    }
}
