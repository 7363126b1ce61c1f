/*
 * Holds one page of content as an immutable value: its response metadata, the content types
 * present and the content list. Builder sets one bit per property, and build() names any that are
 * absent before the constructor runs. The constructor also rejects nulls, which covers the Parcel
 * path as well. Instances travel between Android components through writeToParcel and CREATOR, and
 * values are read back in the order they were written.
 */
package com.obvitro.olmec.rest.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.Collection;
import java.util.BitSet;

/**
 * A page of content with its metadata and the content types it holds. All three are required.
 */
final class AutoParcel_NickContentCollectionResponse extends NickContentCollectionResponse {

    private final NickResponseMetaData responseMetaData;
    /**
     * Typed as Collection rather than List, so equality follows the equals of whatever collection
     * class is stored.
     */
    private final Collection<NickContentType> contentTypes;
    private final List<NickContent> contentCollection;

    private AutoParcel_NickContentCollectionResponse(
            NickResponseMetaData responseMetaData,
            Collection<NickContentType> contentTypes,
            List<NickContent> contentCollection) {
        // Checked here as well as in build(), because a setter given null still sets its bit and
        // the Parcel constructor skips the builder.
        if (responseMetaData == null) {
            throw new NullPointerException("Null responseMetaData");
        }
        this.responseMetaData = responseMetaData;
        if (contentTypes == null) {
            throw new NullPointerException("Null contentTypes");
        }
        this.contentTypes = contentTypes;
        if (contentCollection == null) {
            throw new NullPointerException("Null contentCollection");
        }
        this.contentCollection = contentCollection;
    }

    @Override
    public NickResponseMetaData responseMetaData() {
        return responseMetaData;
    }

    @Override
    public Collection<NickContentType> contentTypes() {
        return contentTypes;
    }

    @Override
    public List<NickContent> contentCollection() {
        return contentCollection;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any NickContentCollectionResponse compares through its accessors. Fields need no null
        // check because the constructor guarantees none is null.
        if (o instanceof NickContentCollectionResponse) {
            NickContentCollectionResponse that = (NickContentCollectionResponse) o;
            return (this.responseMetaData.equals(that.responseMetaData()))
                    && (this.contentTypes.equals(that.contentTypes()))
                    && (this.contentCollection.equals(that.contentCollection()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same multiply-by-1000003-then-XOR steps over the three fields in declaration
        // order. Reordering the steps changes every hash value, while equality is unaffected.
        int h = 1;
        h *= 1000003;
        h ^= this.responseMetaData.hashCode();
        h *= 1000003;
        h ^= this.contentTypes.hashCode();
        h *= 1000003;
        h ^= this.contentCollection.hashCode();
        return h;
    }

    /**
     * Reads metadata, types and list in the order writeToParcel wrote them. A different order
     * would give a cast a value of the wrong type and throw ClassCastException.
     */
    @SuppressWarnings("unchecked")
    private AutoParcel_NickContentCollectionResponse(Parcel in) {
        this(
                (NickResponseMetaData) in.readValue(CL),
                (Collection<NickContentType>) in.readValue(CL),
                (List<NickContent>) in.readValue(CL));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(responseMetaData);
        dest.writeValue(contentTypes);
        dest.writeValue(contentCollection);
    }

    @Override
    public int describeContents() {
        // 0 because nothing written carries a file descriptor.
        return 0;
    }

    private static final ClassLoader CL = AutoParcel_NickContentCollectionResponse.class.getClassLoader();

    public static final Parcelable.Creator<AutoParcel_NickContentCollectionResponse> CREATOR =
            new Parcelable.Creator<AutoParcel_NickContentCollectionResponse>() {
                @Override
                public AutoParcel_NickContentCollectionResponse createFromParcel(Parcel in) {
                    return new AutoParcel_NickContentCollectionResponse(in);
                }

                @Override
                public AutoParcel_NickContentCollectionResponse[] newArray(int size) {
                    return new AutoParcel_NickContentCollectionResponse[size];
                }
            };

    static final class Builder extends NickContentCollectionResponse.Builder {
        private NickResponseMetaData responseMetaData;
        private Collection<NickContentType> contentTypes;
        private List<NickContent> contentCollection;
        /**
         * Bits 0, 1 and 2 stand for responseMetaData, contentTypes and contentCollection, in the
         * same order as propertyNames in build().
         */
        private final BitSet set$ = new BitSet();

        @Override
        public NickContentCollectionResponse.Builder responseMetaData(NickResponseMetaData responseMetaData) {
            this.responseMetaData = responseMetaData;
            set$.set(0);
            return this;
        }

        @Override
        public NickContentCollectionResponse.Builder contentTypes(Collection<NickContentType> contentTypes) {
            this.contentTypes = contentTypes;
            set$.set(1);
            return this;
        }

        @Override
        public NickContentCollectionResponse.Builder contentCollection(List<NickContent> contentCollection) {
            this.contentCollection = contentCollection;
            set$.set(2);
            return this;
        }

        @Override
        public NickContentCollectionResponse build() {
            // For example, calling only contentCollection leaves bits 0 and 1 clear, so the
            // exception text is "Missing required properties: responseMetaData contentTypes".
            if (set$.cardinality() < 3) {
                String[] propertyNames = {"responseMetaData", "contentTypes", "contentCollection",};
                java.lang.StringBuilder missing = new java.lang.StringBuilder();
                for (int i = 0; i < 3; i++) {
                    if (!set$.get(i)) {
                        missing.append(' ').append(propertyNames[i]);
                    }
                }
                throw new java.lang.IllegalStateException("Missing required properties:" + missing);
            }
            // Reached only when all three bits are set. A null passed to a setter still fails here
            // with NullPointerException.
            return new AutoParcel_NickContentCollectionResponse(
                    this.responseMetaData,
                    this.contentTypes,
                    this.contentCollection);
        }
    }

}
