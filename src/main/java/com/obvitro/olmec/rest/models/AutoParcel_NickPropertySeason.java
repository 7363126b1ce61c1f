/*
 * Holds a season's URL key and number, with a Builder and Parcel support. The accessors carry
 * Jackson property annotations, so JSON written from this type uses the names urlKey and
 * seasonNumber. The builder requires both values before calling the constructor, which rejects a
 * null urlKey. The Parcel constructor reads the two values in write order and passes them through
 * the same constructor.
 */
package com.obvitro.olmec.rest.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.BitSet;

final class AutoParcel_NickPropertySeason extends NickPropertySeason {

    private final String urlKey;
    private final int seasonNumber;

    /**
     * seasonNumber is an int with no range check, so zero and negative numbers are accepted.
     */
    private AutoParcel_NickPropertySeason(
            String urlKey,
            int seasonNumber) {
        if (urlKey == null) {
            throw new NullPointerException("Null urlKey");
        }
        this.urlKey = urlKey;
        this.seasonNumber = seasonNumber;
    }

    /**
     * Jackson uses these annotations to name the JSON properties it reads from the accessors.
     */
    @JsonProperty("urlKey")
    @Override
    public String urlKey() {
        return urlKey;
    }

    @JsonProperty("seasonNumber")
    @Override
    public int seasonNumber() {
        return seasonNumber;
    }

    /**
     * Compares urlKey with equals and seasonNumber with ==, against any NickPropertySeason,
     * through its accessors.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof NickPropertySeason) {
            NickPropertySeason that = (NickPropertySeason) o;
            return (this.urlKey.equals(that.urlKey()))
                    && (this.seasonNumber == that.seasonNumber());
        }
        return false;
    }

    /**
     * With seasonNumber 3, for example, the final step XORs 3 into (1000003 ^ urlKey.hashCode()) *
     * 1000003, with int overflow wrapping.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.urlKey.hashCode();
        h *= 1000003;
        h ^= this.seasonNumber;
        return h;
    }

    /**
     * seasonNumber comes back as an Integer and unboxes into the int parameter, and urlKey is
     * null-checked again by the field constructor.
     */
    private AutoParcel_NickPropertySeason(Parcel in) {
        this((String) in.readValue(CL),
                (Integer) in.readValue(CL));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(urlKey);
        dest.writeValue(seasonNumber);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    private static final ClassLoader CL = AutoParcel_NickPropertySeason.class.getClassLoader();

    /**
     * The platform uses this to rebuild instances, and newArray only allocates an array of nulls.
     */
    public static final Parcelable.Creator<AutoParcel_NickPropertySeason> CREATOR =
            new Parcelable.Creator<AutoParcel_NickPropertySeason>() {
                @Override
                public AutoParcel_NickPropertySeason createFromParcel(Parcel in) {
                    return new AutoParcel_NickPropertySeason(in);
                }

                @Override
                public AutoParcel_NickPropertySeason[] newArray(int size) {
                    return new AutoParcel_NickPropertySeason[size];
                }
            };

    /**
     * Bit 0 marks urlKey and bit 1 marks seasonNumber. Because seasonNumber is a primitive that
     * defaults to 0, the bit is the only thing that tells an unset number from an explicit 0.
     */
    static final class Builder extends NickPropertySeason.Builder {
        private String urlKey;
        private int seasonNumber;
        private final BitSet set$ = new BitSet();

        @Override
        public NickPropertySeason.Builder urlKey(String urlKey) {
            this.urlKey = urlKey;
            set$.set(0);
            return this;
        }

        @Override
        public NickPropertySeason.Builder seasonNumber(int seasonNumber) {
            this.seasonNumber = seasonNumber;
            set$.set(1);
            return this;
        }

        /**
         * If only urlKey is set, the message is "Missing required properties: seasonNumber". A
         * null urlKey passes this check and fails in the constructor instead.
         */
        @Override
        public NickPropertySeason build() {
            if (set$.cardinality() < 2) {
                String[] propertyNames = {"urlKey", "seasonNumber",};
                java.lang.StringBuilder missing = new java.lang.StringBuilder();
                for (int i = 0; i < 2; i++) {
                    if (!set$.get(i)) {
                        missing.append(' ').append(propertyNames[i]);
                    }
                }
                throw new java.lang.IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoParcel_NickPropertySeason(
                    this.urlKey,
                    this.seasonNumber);
        }
    }

}
