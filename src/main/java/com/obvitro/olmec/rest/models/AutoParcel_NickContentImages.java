/*
 * Holds the image lists of one content item as an immutable value: a normal list, a featured list,
 * and a map from a string key to further lists. Instances come either from Builder, which tracks
 * the three required setters in a BitSet, or from CREATOR when unpacked from a Parcel. Both paths
 * end in the constructor's null checks. equals and hashCode use all three collections, so two
 * instances with equal lists and maps match.
 */
package com.obvitro.olmec.rest.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.Map;
import java.util.BitSet;

/**
 * Normal, featured and property-based images of a content item. All three are required.
 */
final class AutoParcel_NickContentImages extends NickContentImages {

    private final List<NickImageSpec> normal;
    private final List<NickImageSpec> featured;
    /**
     * Each key maps to its own list of image specs. The map is kept as passed, so changes its
     * owner makes later show in this instance.
     */
    private final Map<String, List<NickImageSpec>> propertyBased;

    private AutoParcel_NickContentImages(
            List<NickImageSpec> normal,
            List<NickImageSpec> featured,
            Map<String, List<NickImageSpec>> propertyBased) {
        // These checks also cover the Parcel path, where a value read back as null would otherwise
        // be stored.
        if (normal == null) {
            throw new NullPointerException("Null normal");
        }
        this.normal = normal;
        if (featured == null) {
            throw new NullPointerException("Null featured");
        }
        this.featured = featured;
        if (propertyBased == null) {
            throw new NullPointerException("Null propertyBased");
        }
        this.propertyBased = propertyBased;
    }

    @Override
    public List<NickImageSpec> normal() {
        return normal;
    }

    @Override
    public List<NickImageSpec> featured() {
        return featured;
    }

    @Override
    public Map<String, List<NickImageSpec>> propertyBased() {
        return propertyBased;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof NickContentImages) {
            NickContentImages that = (NickContentImages) o;
            return (this.normal.equals(that.normal()))
                    && (this.featured.equals(that.featured()))
                    && (this.propertyBased.equals(that.propertyBased()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // h goes 1 to 1000003, is XORed with normal's hash, multiplied again, and so on for each
        // field. Empty collections still add the hash their own classes define.
        int h = 1;
        h *= 1000003;
        h ^= this.normal.hashCode();
        h *= 1000003;
        h ^= this.featured.hashCode();
        h *= 1000003;
        h ^= this.propertyBased.hashCode();
        return h;
    }

    /**
     * readValue returns Object, so the casts are unchecked. Element types inside the lists and map
     * are not verified here, and a wrong element fails only when it is used.
     */
    @SuppressWarnings("unchecked")
    private AutoParcel_NickContentImages(Parcel in) {
        this(
                (List<NickImageSpec>) in.readValue(CL),
                (List<NickImageSpec>) in.readValue(CL),
                (Map<String, List<NickImageSpec>>) in.readValue(CL));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order normal, featured, propertyBased must match the Parcel constructor's read
        // order.
        dest.writeValue(normal);
        dest.writeValue(featured);
        dest.writeValue(propertyBased);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    private static final ClassLoader CL = AutoParcel_NickContentImages.class.getClassLoader();

    public static final Parcelable.Creator<AutoParcel_NickContentImages> CREATOR =
            new Parcelable.Creator<AutoParcel_NickContentImages>() {
                @Override
                public AutoParcel_NickContentImages createFromParcel(Parcel in) {
                    return new AutoParcel_NickContentImages(in);
                }

                @Override
                public AutoParcel_NickContentImages[] newArray(int size) {
                    return new AutoParcel_NickContentImages[size];
                }
            };

    static final class Builder extends NickContentImages.Builder {
        private List<NickImageSpec> normal;
        private List<NickImageSpec> featured;
        private Map<String, List<NickImageSpec>> propertyBased;
        /**
         * Bit 0 is normal, 1 is featured and 2 is propertyBased.
         */
        private final BitSet set$ = new BitSet();

        @Override
        public NickContentImages.Builder normal(List<NickImageSpec> normal) {
            this.normal = normal;
            set$.set(0);
            return this;
        }

        @Override
        public NickContentImages.Builder featured(List<NickImageSpec> featured) {
            this.featured = featured;
            set$.set(1);
            return this;
        }

        @Override
        public NickContentImages.Builder propertyBased(Map<String, List<NickImageSpec>> propertyBased) {
            this.propertyBased = propertyBased;
            set$.set(2);
            return this;
        }

        @Override
        public NickContentImages build() {
            // Lists every unset property. For example, setting only normal gives "Missing required
            // properties: featured propertyBased".
            if (set$.cardinality() < 3) {
                String[] propertyNames = {"normal", "featured", "propertyBased",};
                java.lang.StringBuilder missing = new java.lang.StringBuilder();
                for (int i = 0; i < 3; i++) {
                    if (!set$.get(i)) {
                        missing.append(' ').append(propertyNames[i]);
                    }
                }
                throw new java.lang.IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoParcel_NickContentImages(
                    this.normal,
                    this.featured,
                    this.propertyBased);
        }
    }

}
