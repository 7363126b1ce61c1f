/*
 * Holds the items shown for a property, with a Builder and Parcel support. The items are a
 * featured content list, a collection of content types, an optional content-order string and a
 * theme. Three fields are required and non-null. contentOrder alone may be null, so the builder
 * leaves it out of its BitSet, and equals and hashCode treat null as a valid value. The Parcel
 * constructor reads the four values in the order writeToParcel writes them and passes them through
 * the checking constructor.
 */
package com.obvitro.olmec.rest.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.BitSet;
import java.util.Collection;
import java.util.List;

final class AutoParcel_NickPropertyItems extends NickPropertyItems {

    private final List<NickContent> featuredContent;
    /**
     * Declared as Collection rather than List, so equality rests on the runtime collection's
     * equals. Under the standard collection contracts, a List and a Set holding the same elements
     * are not equal.
     */
    private final Collection<NickContentType> contentTypes;
    private final String contentOrder;
    private final NickPropertyTheme theme;

    /**
     * contentOrder is the only parameter stored without a null check.
     */
    private AutoParcel_NickPropertyItems(
            List<NickContent> featuredContent,
            Collection<NickContentType> contentTypes,
            String contentOrder,
            NickPropertyTheme theme) {
        if (featuredContent == null) {
            throw new NullPointerException("Null featuredContent");
        }
        this.featuredContent = featuredContent;
        if (contentTypes == null) {
            throw new NullPointerException("Null contentTypes");
        }
        this.contentTypes = contentTypes;
        this.contentOrder = contentOrder;
        if (theme == null) {
            throw new NullPointerException("Null theme");
        }
        this.theme = theme;
    }

    @Override
    public List<NickContent> featuredContent() {
        return featuredContent;
    }

    @Override
    public Collection<NickContentType> contentTypes() {
        return contentTypes;
    }

    @Override
    public String contentOrder() {
        return contentOrder;
    }

    @Override
    public NickPropertyTheme theme() {
        return theme;
    }

    /**
     * Compares contentOrder null-safely: two nulls match, and null against a string does not.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof NickPropertyItems) {
            NickPropertyItems that = (NickPropertyItems) o;
            return (this.featuredContent.equals(that.featuredContent()))
                    && (this.contentTypes.equals(that.contentTypes()))
                    && ((this.contentOrder == null) ? (that.contentOrder() == null) : this.contentOrder.equals(that.contentOrder()))
                    && (this.theme.equals(that.theme()));
        }
        return false;
    }

    /**
     * A null contentOrder contributes 0 at its XOR step, which keeps hashCode consistent with
     * equals treating two nulls as equal.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.featuredContent.hashCode();
        h *= 1000003;
        h ^= this.contentTypes.hashCode();
        h *= 1000003;
        h ^= (this.contentOrder == null) ? 0 : this.contentOrder.hashCode();
        h *= 1000003;
        h ^= this.theme.hashCode();
        return h;
    }

    /**
     * The read order must match writeToParcel. A null contentOrder survives the round trip because
     * writeValue records null and readValue returns it.
     */
    private AutoParcel_NickPropertyItems(Parcel in) {
        this((List<NickContent>) in.readValue(CL),
                (Collection<NickContentType>) in.readValue(CL),
                (String) in.readValue(CL),
                (NickPropertyTheme) in.readValue(CL));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(featuredContent);
        // The concrete type of contentTypes decides how writeValue writes it, and so which type
        // readValue later returns for the Collection cast.
        dest.writeValue(contentTypes);
        dest.writeValue(contentOrder);
        dest.writeValue(theme);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Class loader passed to readValue so that the content and theme model types can be resolved.
     */
    private static final ClassLoader CL = AutoParcel_NickPropertyItems.class.getClassLoader();

    /**
     * The platform uses this to rebuild instances, and newArray only allocates an array of nulls.
     */
    public static final Parcelable.Creator<AutoParcel_NickPropertyItems> CREATOR =
            new Parcelable.Creator<AutoParcel_NickPropertyItems>() {
                @Override
                public AutoParcel_NickPropertyItems createFromParcel(Parcel in) {
                    return new AutoParcel_NickPropertyItems(in);
                }

                @Override
                public AutoParcel_NickPropertyItems[] newArray(int size) {
                    return new AutoParcel_NickPropertyItems[size];
                }
            };

    /**
     * Uses only three bits: 0 for featuredContent, 1 for contentTypes and 2 for theme.
     * contentOrder has no bit, so it may be left unset, and build() then passes null.
     */
    static final class Builder extends NickPropertyItems.Builder {
        private List<NickContent> featuredContent;
        private Collection<NickContentType> contentTypes;
        private String contentOrder;
        private NickPropertyTheme theme;
        private final BitSet set$ = new BitSet();

        @Override
        public NickPropertyItems.Builder featuredContent(List<NickContent> featuredContent) {
            this.featuredContent = featuredContent;
            set$.set(0);
            return this;
        }

        @Override
        public NickPropertyItems.Builder contentTypes(Collection<NickContentType> contentTypes) {
            this.contentTypes = contentTypes;
            set$.set(1);
            return this;
        }

        /**
         * Sets no bit, so calling this setter is optional.
         */
        @Override
        public NickPropertyItems.Builder contentOrder(String contentOrder) {
            this.contentOrder = contentOrder;
            return this;
        }

        @Override
        public NickPropertyItems.Builder theme(NickPropertyTheme theme) {
            this.theme = theme;
            set$.set(2);
            return this;
        }

        /**
         * Requires all three bits to be set. For example, setting only contentOrder and theme
         * gives "Missing required properties: featuredContent contentTypes".
         */
        @Override
        public NickPropertyItems build() {
            if (set$.cardinality() < 3) {
                String[] propertyNames = {"featuredContent", "contentTypes", "theme",};
                java.lang.StringBuilder missing = new java.lang.StringBuilder();
                for (int i = 0; i < 3; i++) {
                    if (!set$.get(i)) {
                        missing.append(' ').append(propertyNames[i]);
                    }
                }
                throw new java.lang.IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoParcel_NickPropertyItems(
                    this.featuredContent,
                    this.contentTypes,
                    this.contentOrder,
                    this.theme);
        }
    }

}
