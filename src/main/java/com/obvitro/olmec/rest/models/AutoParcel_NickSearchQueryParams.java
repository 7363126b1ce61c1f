/*
 * Immutable, parcelable query of a search: a term, a list of type names, a page number and a page
 * size. The nested Builder requires all four setters to be called before build() hands the values
 * to the private constructor. That constructor also rejects a null term or type list. The Parcel
 * constructor reads the values back in the order writeToParcel writes them. Equality and hashing
 * cover all four values.
 */
package com.obvitro.olmec.rest.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.BitSet;

/**
 * Query of a search by term with the types and page asked for. Every property is required.
 */
final class AutoParcel_NickSearchQueryParams extends NickSearchQueryParams {

    private final String term;
    private final List<String> types;
    private final int page;
    private final int pageSize;

    /**
     * page and pageSize are taken as given with no range check, so 0 or negative numbers pass.
     * Only the two references are checked for null.
     */
    private AutoParcel_NickSearchQueryParams(
            String term,
            List<String> types,
            int page,
            int pageSize) {
        if (term == null) {
            throw new NullPointerException("Null term");
        }
        this.term = term;
        if (types == null) {
            throw new NullPointerException("Null types");
        }
        this.types = types;
        this.page = page;
        this.pageSize = pageSize;
    }

    @Override
    public String term() {
        return term;
    }

    @Override
    public List<String> types() {
        return types;
    }

    @Override
    public int page() {
        return page;
    }

    @Override
    public int pageSize() {
        return pageSize;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof NickSearchQueryParams) {
            NickSearchQueryParams that = (NickSearchQueryParams) o;
            return (this.term.equals(that.term()))
                    && (this.types.equals(that.types()))
                    && (this.page == that.page())
                    && (this.pageSize == that.pageSize());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes the fields in the order term, types, page, pageSize: multiply by 1000003, then XOR
        // in the next field. The int fields enter by value and the references by their own hash.
        int h = 1;
        h *= 1000003;
        h ^= this.term.hashCode();
        h *= 1000003;
        h ^= this.types.hashCode();
        h *= 1000003;
        h ^= this.page;
        h *= 1000003;
        h ^= this.pageSize;
        return h;
    }

    @SuppressWarnings("unchecked")
    private AutoParcel_NickSearchQueryParams(Parcel in) {
        // Reads term, types, page and pageSize in the order they were written. page and pageSize
        // arrive as Integer and are unboxed, so a parcel written in another order fails with
        // ClassCastException.
        this(
                (String) in.readValue(CL),
                (List<String>) in.readValue(CL),
                (Integer) in.readValue(CL),
                (Integer) in.readValue(CL));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(term);
        dest.writeValue(types);
        dest.writeValue(page);
        dest.writeValue(pageSize);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    private static final ClassLoader CL = AutoParcel_NickSearchQueryParams.class.getClassLoader();

    public static final Parcelable.Creator<AutoParcel_NickSearchQueryParams> CREATOR =
            new Parcelable.Creator<AutoParcel_NickSearchQueryParams>() {
                @Override
                public AutoParcel_NickSearchQueryParams createFromParcel(Parcel in) {
                    return new AutoParcel_NickSearchQueryParams(in);
                }

                @Override
                public AutoParcel_NickSearchQueryParams[] newArray(int size) {
                    return new AutoParcel_NickSearchQueryParams[size];
                }
            };

    static final class Builder extends NickSearchQueryParams.Builder {
        private String term;
        private List<String> types;
        private int page;
        private int pageSize;
        /**
         * Bits 0 to 3 mark term, types, page and pageSize. Because page and pageSize are ints, a
         * bit is the only way to see that they were set. Calling page(0) sets bit 2 and counts,
         * while never calling page() leaves the bit clear and makes build() fail.
         */
        private final BitSet set$ = new BitSet();

        @Override
        public NickSearchQueryParams.Builder term(String term) {
            this.term = term;
            set$.set(0);
            return this;
        }

        @Override
        public NickSearchQueryParams.Builder types(List<String> types) {
            this.types = types;
            set$.set(1);
            return this;
        }

        @Override
        public NickSearchQueryParams.Builder page(int page) {
            this.page = page;
            set$.set(2);
            return this;
        }

        @Override
        public NickSearchQueryParams.Builder pageSize(int pageSize) {
            this.pageSize = pageSize;
            set$.set(3);
            return this;
        }

        @Override
        public NickSearchQueryParams build() {
            // For example, a builder given only term and types reaches this branch with bits 2 and
            // 3 clear. It throws IllegalStateException with "Missing required properties: page
            // pageSize".
            if (set$.cardinality() < 4) {
                String[] propertyNames = {"term", "types", "page", "pageSize",};
                java.lang.StringBuilder missing = new java.lang.StringBuilder();
                for (int i = 0; i < 4; i++) {
                    if (!set$.get(i)) {
                        missing.append(' ').append(propertyNames[i]);
                    }
                }
                throw new java.lang.IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoParcel_NickSearchQueryParams(
                    this.term,
                    this.types,
                    this.page,
                    this.pageSize);
        }
    }

}
