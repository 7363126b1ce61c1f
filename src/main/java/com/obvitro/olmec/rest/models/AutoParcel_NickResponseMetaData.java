/*
 * Immutable, parcelable paging data of a response: where a page starts, how many rows it has, the
 * total count, whether more items follow, and a status text. The nested Builder sets any subset of
 * these, and build() copies them straight into the private constructor, which checks nothing. The
 * Parcel constructor rebuilds the same five values in the order writeToParcel writes them.
 * Equality and hashing cover all five.
 */
package com.obvitro.olmec.rest.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Paging data of a response. Nothing is required: unset numbers are 0, moreItems is false and
 * status may stay null.
 */
final class AutoParcel_NickResponseMetaData extends NickResponseMetaData {

    private final int start;
    private final int rows;
    private final int totalCount;
    private final boolean moreItems;
    private final String status;

    private AutoParcel_NickResponseMetaData(
            int start,
            int rows,
            int totalCount,
            boolean moreItems,
            String status) {
        this.start = start;
        this.rows = rows;
        this.totalCount = totalCount;
        this.moreItems = moreItems;
        this.status = status;
    }

    @Override
    public int start() {
        return start;
    }

    @Override
    public int rows() {
        return rows;
    }

    @Override
    public int totalCount() {
        return totalCount;
    }

    @Override
    public boolean moreItems() {
        return moreItems;
    }

    @Override
    public String status() {
        return status;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof NickResponseMetaData) {
            NickResponseMetaData that = (NickResponseMetaData) o;
            // status is the only field that may be null, so it is compared null-safely. The
            // numbers and the flag compare by value.
            return (this.start == that.start())
                    && (this.rows == that.rows())
                    && (this.totalCount == that.totalCount())
                    && (this.moreItems == that.moreItems())
                    && ((this.status == null) ? (that.status() == null) : this.status.equals(that.status()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and, for each field in order, multiplies by 1000003 and XORs in that field's
        // value. Overflow wraps as int arithmetic does.
        int h = 1;
        h *= 1000003;
        h ^= this.start;
        h *= 1000003;
        h ^= this.rows;
        h *= 1000003;
        h ^= this.totalCount;
        h *= 1000003;
        // The flag contributes 1231 for true and 1237 for false, the same values Boolean.hashCode
        // uses.
        h ^= this.moreItems ? 1231 : 1237;
        h *= 1000003;
        // A null status contributes 0, so two objects that differ only by null versus a status
        // whose hash is 0 share a hash but are still unequal.
        h ^= (status == null) ? 0 : this.status.hashCode();
        return h;
    }

    private AutoParcel_NickResponseMetaData(Parcel in) {
        // writeValue boxed the ints and the boolean, so they come back as Integer and Boolean and
        // are unboxed for the delegated constructor. A null read in one of those four places would
        // throw NullPointerException on unboxing. A null status round-trips as null.
        this(
                (Integer) in.readValue(CL),
                (Integer) in.readValue(CL),
                (Integer) in.readValue(CL),
                (Boolean) in.readValue(CL),
                (String) in.readValue(CL));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here fixes the read order in the Parcel constructor: three ints, then the
        // flag, then status.
        dest.writeValue(start);
        dest.writeValue(rows);
        dest.writeValue(totalCount);
        dest.writeValue(moreItems);
        dest.writeValue(status);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    private static final ClassLoader CL = AutoParcel_NickResponseMetaData.class.getClassLoader();

    public static final Parcelable.Creator<AutoParcel_NickResponseMetaData> CREATOR =
            new Parcelable.Creator<AutoParcel_NickResponseMetaData>() {
                @Override
                public AutoParcel_NickResponseMetaData createFromParcel(Parcel in) {
                    return new AutoParcel_NickResponseMetaData(in);
                }

                @Override
                public AutoParcel_NickResponseMetaData[] newArray(int size) {
                    return new AutoParcel_NickResponseMetaData[size];
                }
            };

    /**
     * Keeps no record of which values were set, so build() cannot fail and cannot tell an explicit
     * 0 or false from an unset one.
     */
    static final class Builder extends NickResponseMetaData.Builder {
        private int start;
        private int rows;
        private int totalCount;
        private boolean moreItems;
        private String status;

        @Override
        public NickResponseMetaData.Builder start(int start) {
            this.start = start;
            return this;
        }

        @Override
        public NickResponseMetaData.Builder rows(int rows) {
            this.rows = rows;
            return this;
        }

        @Override
        public NickResponseMetaData.Builder totalCount(int totalCount) {
            this.totalCount = totalCount;
            return this;
        }

        @Override
        public NickResponseMetaData.Builder moreItems(boolean moreItems) {
            this.moreItems = moreItems;
            return this;
        }

        @Override
        public NickResponseMetaData.Builder status(String status) {
            this.status = status;
            return this;
        }

        @Override
        public NickResponseMetaData build() {
            return new AutoParcel_NickResponseMetaData(
                    this.start,
                    this.rows,
                    this.totalCount,
                    this.moreItems,
                    this.status);
        }
    }

}
