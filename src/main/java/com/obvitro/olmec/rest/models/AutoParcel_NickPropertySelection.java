/*
 * Immutable, parcelable value holding the required list of properties offered to the user. The
 * nested Builder records whether the list was set, and build() passes it to the private
 * constructor, which rejects null. The Parcel constructor reads the value back in the order
 * writeToParcel wrote it, and CREATOR exposes that path to Android. Equality and hashing go by the
 * list alone.
 */
package com.obvitro.olmec.rest.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.BitSet;

/**
 * The properties (shows) offered to the user.
 */
final class AutoParcel_NickPropertySelection extends NickPropertySelection {

    private final List<NickProperty> properties;

    /**
     * Both the Builder and the Parcel path end here, so a null list fails with
     * NullPointerException whichever way the object is made. The list reference is kept as given,
     * so later changes to that list show through.
     */
    private AutoParcel_NickPropertySelection(
            List<NickProperty> properties) {
        if (properties == null) {
            throw new NullPointerException("Null properties");
        }
        this.properties = properties;
    }

    @Override
    public List<NickProperty> properties() {
        return properties;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof NickPropertySelection) {
            NickPropertySelection that = (NickPropertySelection) o;
            return (this.properties.equals(that.properties()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1, multiplies by 1000003 and XORs in the list hash. With an empty list, whose
        // hash is 1, the result is 1000003 ^ 1 = 1000002.
        int h = 1;
        h *= 1000003;
        h ^= this.properties.hashCode();
        return h;
    }

    @SuppressWarnings("unchecked")
    private AutoParcel_NickPropertySelection(Parcel in) {
        // readValue must mirror writeToParcel. CL lets it load the classes of the list items.
        this(
                (List<NickProperty>) in.readValue(CL));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(properties);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    private static final ClassLoader CL = AutoParcel_NickPropertySelection.class.getClassLoader();

    public static final Parcelable.Creator<AutoParcel_NickPropertySelection> CREATOR =
            new Parcelable.Creator<AutoParcel_NickPropertySelection>() {
                @Override
                public AutoParcel_NickPropertySelection createFromParcel(Parcel in) {
                    return new AutoParcel_NickPropertySelection(in);
                }

                @Override
                public AutoParcel_NickPropertySelection[] newArray(int size) {
                    return new AutoParcel_NickPropertySelection[size];
                }
            };

    static final class Builder extends NickPropertySelection.Builder {
        private List<NickProperty> properties;
        private final BitSet set$ = new BitSet();

        @Override
        public NickPropertySelection.Builder properties(List<NickProperty> properties) {
            this.properties = properties;
            set$.set(0);
            return this;
        }

        @Override
        public NickPropertySelection build() {
            // properties() sets bit 0 even when given null. In that case this check passes and the
            // constructor throws NullPointerException instead.
            if (set$.cardinality() < 1) {
                String[] propertyNames = {"properties",};
                java.lang.StringBuilder missing = new java.lang.StringBuilder();
                for (int i = 0; i < 1; i++) {
                    if (!set$.get(i)) {
                        missing.append(' ').append(propertyNames[i]);
                    }
                }
                throw new java.lang.IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoParcel_NickPropertySelection(
                    this.properties);
        }
    }

}
