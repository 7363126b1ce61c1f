/*
 * Immutable, parcelable theme of a property: a background colour, two filter colours, and four
 * lists of image specs for headers and background tiles. Objects come either from the nested
 * Builder or from a Parcel through CREATOR. The Builder tracks each of the seven values in a bit
 * set and refuses to build until all are set. Both routes end in the private constructor, which
 * rejects any null, so every accessor returns a non-null value. Equality and hashing cover all
 * seven values.
 */
package com.obvitro.olmec.rest.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.BitSet;

/**
 * Colours and images of a property's theme. Every property is required.
 */
final class AutoParcel_NickPropertyTheme extends NickPropertyTheme {

    private final String themeBackgroundColorHex;
    private final List<NickImageSpec> propertyHeader;
    private final List<NickImageSpec> themeBackgroundTiles;
    private final List<NickImageSpec> propertyHeaderMobile;
    private final List<NickImageSpec> propertyHeaderTablet;
    private final String themeFilterDefaultColorHex;
    private final String themeFilterOnColorHex;

    /**
     * Checks and assigns in declaration order, so the NullPointerException names the first null
     * argument. With two nulls, only the earlier one is reported.
     */
    private AutoParcel_NickPropertyTheme(
            String themeBackgroundColorHex,
            List<NickImageSpec> propertyHeader,
            List<NickImageSpec> themeBackgroundTiles,
            List<NickImageSpec> propertyHeaderMobile,
            List<NickImageSpec> propertyHeaderTablet,
            String themeFilterDefaultColorHex,
            String themeFilterOnColorHex) {
        if (themeBackgroundColorHex == null) {
            throw new NullPointerException("Null themeBackgroundColorHex");
        }
        this.themeBackgroundColorHex = themeBackgroundColorHex;
        if (propertyHeader == null) {
            throw new NullPointerException("Null propertyHeader");
        }
        this.propertyHeader = propertyHeader;
        if (themeBackgroundTiles == null) {
            throw new NullPointerException("Null themeBackgroundTiles");
        }
        this.themeBackgroundTiles = themeBackgroundTiles;
        if (propertyHeaderMobile == null) {
            throw new NullPointerException("Null propertyHeaderMobile");
        }
        this.propertyHeaderMobile = propertyHeaderMobile;
        if (propertyHeaderTablet == null) {
            throw new NullPointerException("Null propertyHeaderTablet");
        }
        this.propertyHeaderTablet = propertyHeaderTablet;
        if (themeFilterDefaultColorHex == null) {
            throw new NullPointerException("Null themeFilterDefaultColorHex");
        }
        this.themeFilterDefaultColorHex = themeFilterDefaultColorHex;
        if (themeFilterOnColorHex == null) {
            throw new NullPointerException("Null themeFilterOnColorHex");
        }
        this.themeFilterOnColorHex = themeFilterOnColorHex;
    }

    @Override
    public String themeBackgroundColorHex() {
        return themeBackgroundColorHex;
    }

    @Override
    public List<NickImageSpec> propertyHeader() {
        return propertyHeader;
    }

    @Override
    public List<NickImageSpec> themeBackgroundTiles() {
        return themeBackgroundTiles;
    }

    @Override
    public List<NickImageSpec> propertyHeaderMobile() {
        return propertyHeaderMobile;
    }

    @Override
    public List<NickImageSpec> propertyHeaderTablet() {
        return propertyHeaderTablet;
    }

    @Override
    public String themeFilterDefaultColorHex() {
        return themeFilterDefaultColorHex;
    }

    @Override
    public String themeFilterOnColorHex() {
        return themeFilterOnColorHex;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any NickPropertyTheme can match, since the other side is read through its accessors. The
        // comparison stops at the first differing value.
        if (o instanceof NickPropertyTheme) {
            NickPropertyTheme that = (NickPropertyTheme) o;
            return (this.themeBackgroundColorHex.equals(that.themeBackgroundColorHex()))
                    && (this.propertyHeader.equals(that.propertyHeader()))
                    && (this.themeBackgroundTiles.equals(that.themeBackgroundTiles()))
                    && (this.propertyHeaderMobile.equals(that.propertyHeaderMobile()))
                    && (this.propertyHeaderTablet.equals(that.propertyHeaderTablet()))
                    && (this.themeFilterDefaultColorHex.equals(that.themeFilterDefaultColorHex()))
                    && (this.themeFilterOnColorHex.equals(that.themeFilterOnColorHex()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running value by 1000003 and XORs in the next field's hash, in
        // field order, so the order of the fields matters. Int overflow simply wraps. Equal themes
        // give equal hashes because the same seven fields drive both methods.
        int h = 1;
        h *= 1000003;
        h ^= this.themeBackgroundColorHex.hashCode();
        h *= 1000003;
        h ^= this.propertyHeader.hashCode();
        h *= 1000003;
        h ^= this.themeBackgroundTiles.hashCode();
        h *= 1000003;
        h ^= this.propertyHeaderMobile.hashCode();
        h *= 1000003;
        h ^= this.propertyHeaderTablet.hashCode();
        h *= 1000003;
        h ^= this.themeFilterDefaultColorHex.hashCode();
        h *= 1000003;
        h ^= this.themeFilterOnColorHex.hashCode();
        return h;
    }

    @SuppressWarnings("unchecked")
    private AutoParcel_NickPropertyTheme(Parcel in) {
        // Reads the seven values in exactly the order writeToParcel writes them. Reordering either
        // side alone would cast a list to String, or the reverse, and fail with
        // ClassCastException. The casts to List are unchecked, so element types are not verified
        // here.
        this(
                (String) in.readValue(CL),
                (List<NickImageSpec>) in.readValue(CL),
                (List<NickImageSpec>) in.readValue(CL),
                (List<NickImageSpec>) in.readValue(CL),
                (List<NickImageSpec>) in.readValue(CL),
                (String) in.readValue(CL),
                (String) in.readValue(CL));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each value with its type, which lets the reader rebuild strings and
        // lists without knowing their form in advance.
        dest.writeValue(themeBackgroundColorHex);
        dest.writeValue(propertyHeader);
        dest.writeValue(themeBackgroundTiles);
        dest.writeValue(propertyHeaderMobile);
        dest.writeValue(propertyHeaderTablet);
        dest.writeValue(themeFilterDefaultColorHex);
        dest.writeValue(themeFilterOnColorHex);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Class loader handed to readValue so the image-spec items inside the lists can be loaded when
     * a theme is unparcelled.
     */
    private static final ClassLoader CL = AutoParcel_NickPropertyTheme.class.getClassLoader();

    /**
     * Android looks up this public static field by name to recreate themes from a Parcel and to
     * make typed arrays of them.
     */
    public static final Parcelable.Creator<AutoParcel_NickPropertyTheme> CREATOR =
            new Parcelable.Creator<AutoParcel_NickPropertyTheme>() {
                @Override
                public AutoParcel_NickPropertyTheme createFromParcel(Parcel in) {
                    return new AutoParcel_NickPropertyTheme(in);
                }

                @Override
                public AutoParcel_NickPropertyTheme[] newArray(int size) {
                    return new AutoParcel_NickPropertyTheme[size];
                }
            };

    /**
     * Mutable collector of the seven values. Setters return the builder so calls chain, and a
     * later call to the same setter replaces the earlier value.
     */
    static final class Builder extends NickPropertyTheme.Builder {
        private String themeBackgroundColorHex;
        private List<NickImageSpec> propertyHeader;
        private List<NickImageSpec> themeBackgroundTiles;
        private List<NickImageSpec> propertyHeaderMobile;
        private List<NickImageSpec> propertyHeaderTablet;
        private String themeFilterDefaultColorHex;
        private String themeFilterOnColorHex;
        /**
         * Bit i marks that the setter for the i-th name in propertyNames was called, from 0 for
         * themeBackgroundColorHex up to 6 for themeFilterOnColorHex. A setter given null still
         * sets its bit, so that gap passes build's check and fails in the constructor instead.
         */
        private final BitSet set$ = new BitSet();

        @Override
        public NickPropertyTheme.Builder themeBackgroundColorHex(String themeBackgroundColorHex) {
            this.themeBackgroundColorHex = themeBackgroundColorHex;
            set$.set(0);
            return this;
        }

        @Override
        public NickPropertyTheme.Builder propertyHeader(List<NickImageSpec> propertyHeader) {
            this.propertyHeader = propertyHeader;
            set$.set(1);
            return this;
        }

        @Override
        public NickPropertyTheme.Builder themeBackgroundTiles(List<NickImageSpec> themeBackgroundTiles) {
            this.themeBackgroundTiles = themeBackgroundTiles;
            set$.set(2);
            return this;
        }

        @Override
        public NickPropertyTheme.Builder propertyHeaderMobile(List<NickImageSpec> propertyHeaderMobile) {
            this.propertyHeaderMobile = propertyHeaderMobile;
            set$.set(3);
            return this;
        }

        @Override
        public NickPropertyTheme.Builder propertyHeaderTablet(List<NickImageSpec> propertyHeaderTablet) {
            this.propertyHeaderTablet = propertyHeaderTablet;
            set$.set(4);
            return this;
        }

        @Override
        public NickPropertyTheme.Builder themeFilterDefaultColorHex(String themeFilterDefaultColorHex) {
            this.themeFilterDefaultColorHex = themeFilterDefaultColorHex;
            set$.set(5);
            return this;
        }

        @Override
        public NickPropertyTheme.Builder themeFilterOnColorHex(String themeFilterOnColorHex) {
            this.themeFilterOnColorHex = themeFilterOnColorHex;
            set$.set(6);
            return this;
        }

        @Override
        public NickPropertyTheme build() {
            // Fewer than seven bits set means at least one setter was never called. For example,
            // if only the first five setters ran, bits 5 and 6 are clear and the message reads
            // "Missing required properties: themeFilterDefaultColorHex themeFilterOnColorHex".
            if (set$.cardinality() < 7) {
                String[] propertyNames = {"themeBackgroundColorHex", "propertyHeader", "themeBackgroundTiles", "propertyHeaderMobile", "propertyHeaderTablet", "themeFilterDefaultColorHex", "themeFilterOnColorHex",};
                java.lang.StringBuilder missing = new java.lang.StringBuilder();
                // The loop bound and the names array must stay in step with the bit numbers used
                // by the setters.
                for (int i = 0; i < 7; i++) {
                    if (!set$.get(i)) {
                        missing.append(' ').append(propertyNames[i]);
                    }
                }
                throw new java.lang.IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoParcel_NickPropertyTheme(
                    this.themeBackgroundColorHex,
                    this.propertyHeader,
                    this.themeBackgroundTiles,
                    this.propertyHeaderMobile,
                    this.propertyHeaderTablet,
                    this.themeFilterDefaultColorHex,
                    this.themeFilterOnColorHex);
        }
    }

}
