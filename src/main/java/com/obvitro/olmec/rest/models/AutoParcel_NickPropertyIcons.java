/*
 * Holds two image-spec lists, one for a normal state and one for a selected state, with a Builder
 * and Parcel support. The builder tracks both setters in a BitSet, and build() requires both
 * before calling the constructor, which also rejects null lists. The Parcel constructor reads the
 * two lists in the order writeToParcel writes them and passes them through that same constructor.
 */
package com.obvitro.olmec.rest.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.BitSet;
import java.util.List;

final class AutoParcel_NickPropertyIcons extends NickPropertyIcons {

    private final List<NickImageSpec> normal;
    private final List<NickImageSpec> selected;

    /**
     * Null is rejected for each list separately, so an empty list is the way to express no images
     * for a state.
     */
    private AutoParcel_NickPropertyIcons(
            List<NickImageSpec> normal,
            List<NickImageSpec> selected) {
        if (normal == null) {
            throw new NullPointerException("Null normal");
        }
        this.normal = normal;
        if (selected == null) {
            throw new NullPointerException("Null selected");
        }
        this.selected = selected;
    }

    @Override
    public List<NickImageSpec> normal() {
        return normal;
    }

    @Override
    public List<NickImageSpec> selected() {
        return selected;
    }

    /**
     * Compares normal only with normal and selected only with selected, using List.equals, so both
     * element order and element equality count.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof NickPropertyIcons) {
            NickPropertyIcons that = (NickPropertyIcons) o;
            return (this.normal.equals(that.normal()))
                    && (this.selected.equals(that.selected()));
        }
        return false;
    }

    /**
     * Computes the two-field form of the shared hash chain: ((1 * 1000003) ^ normal.hashCode()) *
     * 1000003 ^ selected.hashCode(), with int wraparound.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.normal.hashCode();
        h *= 1000003;
        h ^= this.selected.hashCode();
        return h;
    }

    /**
     * Reads normal first and then selected, mirroring writeToParcel.
     */
    private AutoParcel_NickPropertyIcons(Parcel in) {
        this((List<NickImageSpec>) in.readValue(CL),
                (List<NickImageSpec>) in.readValue(CL));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(normal);
        dest.writeValue(selected);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Class loader passed to readValue so that NickImageSpec elements inside the lists can be
     * resolved.
     */
    private static final ClassLoader CL = AutoParcel_NickPropertyIcons.class.getClassLoader();

    /**
     * The platform uses this to rebuild instances, and newArray only allocates an array of nulls.
     */
    public static final Parcelable.Creator<AutoParcel_NickPropertyIcons> CREATOR =
            new Parcelable.Creator<AutoParcel_NickPropertyIcons>() {
                @Override
                public AutoParcel_NickPropertyIcons createFromParcel(Parcel in) {
                    return new AutoParcel_NickPropertyIcons(in);
                }

                @Override
                public AutoParcel_NickPropertyIcons[] newArray(int size) {
                    return new AutoParcel_NickPropertyIcons[size];
                }
            };

    /**
     * Bit 0 marks normal and bit 1 marks selected, matching the propertyNames order in build().
     */
    static final class Builder extends NickPropertyIcons.Builder {
        private List<NickImageSpec> normal;
        private List<NickImageSpec> selected;
        private final BitSet set$ = new BitSet();

        @Override
        public NickPropertyIcons.Builder normal(List<NickImageSpec> normal) {
            this.normal = normal;
            set$.set(0);
            return this;
        }

        @Override
        public NickPropertyIcons.Builder selected(List<NickImageSpec> selected) {
            this.selected = selected;
            set$.set(1);
            return this;
        }

        /**
         * If only normal is set, cardinality is 1 and the message is "Missing required properties:
         * selected".
         */
        @Override
        public NickPropertyIcons build() {
            if (set$.cardinality() < 2) {
                String[] propertyNames = {"normal", "selected",};
                java.lang.StringBuilder missing = new java.lang.StringBuilder();
                for (int i = 0; i < 2; i++) {
                    if (!set$.get(i)) {
                        missing.append(' ').append(propertyNames[i]);
                    }
                }
                throw new java.lang.IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoParcel_NickPropertyIcons(
                    this.normal,
                    this.selected);
        }
    }

}
