/*
 * Holds the parameters of one content collection page query as an immutable value. Callers fill it
 * through Builder, compare it by value, and pass it between Android components as a Parcelable.
 * Builder records in a BitSet which required setters ran, and build() refuses to construct until
 * all of them have. The constructor separately rejects null orderBy and types. writeToParcel and
 * the Parcel constructor must keep the same field order, because readValue hands values back by
 * position.
 */
package com.obvitro.olmec.rest.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.BitSet;

/**
 * Query of a content collection page. rows, orderBy and types are required; start defaults to 0,
 * and the series, category, pattern, excluded ids and sub-types may stay null.
 */
final class AutoParcel_NickContentCollectionQueryParams extends NickContentCollectionQueryParams {

    /**
     * Page size. Nothing here checks its range, so zero or negative values are kept as given.
     */
    private final int rows;
    /**
     * Stays 0 when Builder.start is never called, because the builder's int field starts at 0 and
     * is not tracked as required.
     */
    private final int start;
    private final String orderBy;
    private final String seriesUrlKey;
    private final String categoryUrlKey;
    /**
     * Stored as passed, without copying, so later changes to the caller's list show up in types(),
     * equals and hashCode.
     */
    private final List<String> types;
    private final List<String> pattern;
    private final List<String> excludeIds;
    private final List<String> subTypes;

    private AutoParcel_NickContentCollectionQueryParams(
            int rows,
            int start,
            String orderBy,
            String seriesUrlKey,
            String categoryUrlKey,
            List<String> types,
            List<String> pattern,
            List<String> excludeIds,
            List<String> subTypes) {
        this.rows = rows;
        this.start = start;
        // Null is rejected here as well as in build(), because Builder.orderBy(null) still sets
        // its bit and the Parcel constructor skips the builder entirely.
        if (orderBy == null) {
            throw new NullPointerException("Null orderBy");
        }
        this.orderBy = orderBy;
        this.seriesUrlKey = seriesUrlKey;
        this.categoryUrlKey = categoryUrlKey;
        if (types == null) {
            throw new NullPointerException("Null types");
        }
        this.types = types;
        this.pattern = pattern;
        this.excludeIds = excludeIds;
        this.subTypes = subTypes;
    }

    @Override
    public int rows() {
        return rows;
    }

    @Override
    public int start() {
        return start;
    }

    @Override
    public String orderBy() {
        return orderBy;
    }

    @Override
    public String seriesUrlKey() {
        return seriesUrlKey;
    }

    @Override
    public String categoryUrlKey() {
        return categoryUrlKey;
    }

    @Override
    public List<String> types() {
        return types;
    }

    @Override
    public List<String> pattern() {
        return pattern;
    }

    @Override
    public List<String> excludeIds() {
        return excludeIds;
    }

    @Override
    public List<String> subTypes() {
        return subTypes;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any NickContentCollectionQueryParams, not only this class, and reads the other
        // side through its accessors. Nullable fields match only when both are null or equals()
        // holds.
        if (o instanceof NickContentCollectionQueryParams) {
            NickContentCollectionQueryParams that = (NickContentCollectionQueryParams) o;
            // orderBy and types are dereferenced without a null check because the constructor
            // forbids null for them.
            return (this.rows == that.rows())
                    && (this.start == that.start())
                    && (this.orderBy.equals(that.orderBy()))
                    && ((this.seriesUrlKey == null) ? (that.seriesUrlKey() == null) : this.seriesUrlKey.equals(that.seriesUrlKey()))
                    && ((this.categoryUrlKey == null) ? (that.categoryUrlKey() == null) : this.categoryUrlKey.equals(that.categoryUrlKey()))
                    && (this.types.equals(that.types()))
                    && ((this.pattern == null) ? (that.pattern() == null) : this.pattern.equals(that.pattern()))
                    && ((this.excludeIds == null) ? (that.excludeIds() == null) : this.excludeIds.equals(that.excludeIds()))
                    && ((this.subTypes == null) ? (that.subTypes() == null) : this.subTypes.equals(that.subTypes()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiplies by 1000003 and then XORs in each field in declaration order, with a null
        // field adding 0. For example, h goes 1 to 1000003, then rows 10 gives 1000003 ^ 10 =
        // 1000009. The next multiply overflows int and wraps, which does no harm because the hash
        // only has to agree with equals.
        int h = 1;
        h *= 1000003;
        h ^= this.rows;
        h *= 1000003;
        h ^= this.start;
        h *= 1000003;
        h ^= this.orderBy.hashCode();
        h *= 1000003;
        h ^= (seriesUrlKey == null) ? 0 : this.seriesUrlKey.hashCode();
        h *= 1000003;
        h ^= (categoryUrlKey == null) ? 0 : this.categoryUrlKey.hashCode();
        h *= 1000003;
        h ^= this.types.hashCode();
        h *= 1000003;
        h ^= (pattern == null) ? 0 : this.pattern.hashCode();
        h *= 1000003;
        h ^= (excludeIds == null) ? 0 : this.excludeIds.hashCode();
        h *= 1000003;
        h ^= (subTypes == null) ? 0 : this.subTypes.hashCode();
        return h;
    }

    /**
     * Reads the nine values in exactly the order writeToParcel writes them. The first two Integer
     * casts unbox into the int parameters.
     */
    @SuppressWarnings("unchecked")
    private AutoParcel_NickContentCollectionQueryParams(Parcel in) {
        this(
                (Integer) in.readValue(CL),
                (Integer) in.readValue(CL),
                (String) in.readValue(CL),
                (String) in.readValue(CL),
                (String) in.readValue(CL),
                (List<String>) in.readValue(CL),
                (List<String>) in.readValue(CL),
                (List<String>) in.readValue(CL),
                (List<String>) in.readValue(CL));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // rows and start are boxed to Integer by writeValue, which is why the Parcel constructor
        // casts them back to Integer.
        dest.writeValue(rows);
        dest.writeValue(start);
        dest.writeValue(orderBy);
        dest.writeValue(seriesUrlKey);
        dest.writeValue(categoryUrlKey);
        dest.writeValue(types);
        dest.writeValue(pattern);
        dest.writeValue(excludeIds);
        dest.writeValue(subTypes);
    }

    @Override
    public int describeContents() {
        // 0 because none of the written values carries a file descriptor.
        return 0;
    }

    /**
     * Class loader handed to readValue so it can resolve the classes of the values it reads back.
     */
    private static final ClassLoader CL = AutoParcel_NickContentCollectionQueryParams.class.getClassLoader();

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel. newArray
     * serves typed array allocation.
     */
    public static final Parcelable.Creator<AutoParcel_NickContentCollectionQueryParams> CREATOR =
            new Parcelable.Creator<AutoParcel_NickContentCollectionQueryParams>() {
                @Override
                public AutoParcel_NickContentCollectionQueryParams createFromParcel(Parcel in) {
                    return new AutoParcel_NickContentCollectionQueryParams(in);
                }

                @Override
                public AutoParcel_NickContentCollectionQueryParams[] newArray(int size) {
                    return new AutoParcel_NickContentCollectionQueryParams[size];
                }
            };

    static final class Builder extends NickContentCollectionQueryParams.Builder {
        private int rows;
        private int start;
        private String orderBy;
        private String seriesUrlKey;
        private String categoryUrlKey;
        private List<String> types;
        private List<String> pattern;
        private List<String> excludeIds;
        private List<String> subTypes;
        /**
         * Bits 0, 1 and 2 mark rows, orderBy and types as set. The optional setters touch no bit.
         */
        private final BitSet set$ = new BitSet();

        /**
         * Sets bit 0. Calling it again only overwrites the value.
         */
        @Override
        public NickContentCollectionQueryParams.Builder rows(int rows) {
            this.rows = rows;
            set$.set(0);
            return this;
        }

        @Override
        public NickContentCollectionQueryParams.Builder start(int start) {
            this.start = start;
            return this;
        }

        @Override
        public NickContentCollectionQueryParams.Builder orderBy(String orderBy) {
            this.orderBy = orderBy;
            set$.set(1);
            return this;
        }

        @Override
        public NickContentCollectionQueryParams.Builder seriesUrlKey(String seriesUrlKey) {
            this.seriesUrlKey = seriesUrlKey;
            return this;
        }

        @Override
        public NickContentCollectionQueryParams.Builder categoryUrlKey(String categoryUrlKey) {
            this.categoryUrlKey = categoryUrlKey;
            return this;
        }

        @Override
        public NickContentCollectionQueryParams.Builder types(List<String> types) {
            this.types = types;
            set$.set(2);
            return this;
        }

        @Override
        public NickContentCollectionQueryParams.Builder pattern(List<String> pattern) {
            this.pattern = pattern;
            return this;
        }

        @Override
        public NickContentCollectionQueryParams.Builder excludeIds(List<String> excludeIds) {
            this.excludeIds = excludeIds;
            return this;
        }

        @Override
        public NickContentCollectionQueryParams.Builder subTypes(List<String> subTypes) {
            this.subTypes = subTypes;
            return this;
        }

        @Override
        public NickContentCollectionQueryParams build() {
            // Fewer than three bits means a required setter was skipped. For example, with only
            // rows set, bits 1 and 2 are clear and the message reads "Missing required properties:
            // orderBy types".
            if (set$.cardinality() < 3) {
                String[] propertyNames = {"rows", "orderBy", "types",};
                java.lang.StringBuilder missing = new java.lang.StringBuilder();
                for (int i = 0; i < 3; i++) {
                    if (!set$.get(i)) {
                        missing.append(' ').append(propertyNames[i]);
                    }
                }
                throw new java.lang.IllegalStateException("Missing required properties:" + missing);
            }
            // The builder keeps its fields after building, so it can build again. Instances
            // already made share only the list references with it.
            return new AutoParcel_NickContentCollectionQueryParams(
                    this.rows,
                    this.start,
                    this.orderBy,
                    this.seriesUrlKey,
                    this.categoryUrlKey,
                    this.types,
                    this.pattern,
                    this.excludeIds,
                    this.subTypes);
        }
    }

}
