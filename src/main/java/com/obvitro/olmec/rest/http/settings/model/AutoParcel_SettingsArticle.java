/*
 * Immutable SettingsArticle holding three required strings: id, urlKey and title. Instances come
 * from the nested Builder, which SettingsArticle.builder() returns and Jackson deserializes
 * through, or from an Android Parcel through CREATOR. Both routes end in the private
 * three-argument constructor, which throws NullPointerException on any null, so every instance
 * carries all three values. writeToParcel and the Parcel constructor must handle the fields in the
 * same order. equals and hashCode use the same three fields, so equal objects hash alike.
 */
package com.obvitro.olmec.rest.http.settings.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.BitSet;

final class AutoParcel_SettingsArticle extends SettingsArticle {

    private final String id;
    private final String urlKey;
    private final String title;

    private AutoParcel_SettingsArticle(
            String id,
            String urlKey,
            String title) {
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        if (urlKey == null) {
            throw new NullPointerException("Null urlKey");
        }
        this.urlKey = urlKey;
        if (title == null) {
            throw new NullPointerException("Null title");
        }
        this.title = title;
    }

    @JsonProperty("id")
    @Override
    public String id() {
        return id;
    }

    @JsonProperty("urlKey")
    @Override
    public String urlKey() {
        return urlKey;
    }

    @JsonProperty("title")
    @Override
    public String title() {
        return title;
    }

    @Override
    public String toString() {
        return "SettingsArticle{"
                + "id=" + id + ", "
                + "urlKey=" + urlKey + ", "
                + "title=" + title
                + "}";
    }

    /**
     * Accepts any SettingsArticle and compares it through that object's accessors, so from this
     * side another subclass with the same three strings counts as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SettingsArticle) {
            SettingsArticle that = (SettingsArticle) o;
            return (this.id.equals(that.id()))
                    && (this.urlKey.equals(that.urlKey()))
                    && (this.title.equals(that.title()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1, then for each field multiplies by 1000003 and XORs in that field's hash,
        // giving ((1000003 ^ h(id)) * 1000003 ^ h(urlKey)) * 1000003 ^ h(title). Int overflow
        // wraps silently, which is harmless for a hash.
        int h = 1;
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= this.urlKey.hashCode();
        h *= 1000003;
        h ^= this.title.hashCode();
        return h;
    }

    static final class Builder extends SettingsArticle.Builder {

        /**
         * Bit 0 marks id, bit 1 urlKey and bit 2 title as given. A bit is set even when the value
         * given was null, and build() reads these bits to report what is absent.
         */
        private final BitSet set$ = new BitSet();
        private String id;
        private String urlKey;
        private String title;

        Builder() {
        }

        @Override
        public SettingsArticle.Builder id(String id) {
            this.id = id;
            set$.set(0);
            return this;
        }

        @Override
        public SettingsArticle.Builder urlKey(String urlKey) {
            this.urlKey = urlKey;
            set$.set(1);
            return this;
        }

        @Override
        public SettingsArticle.Builder title(String title) {
            this.title = title;
            set$.set(2);
            return this;
        }

        @Override
        public SettingsArticle build() {
            // Example: if only id(...) was called, cardinality is 1, the loop skips index 0, and
            // the message reads "Missing required properties: urlKey title". A property set to
            // null passes this check and then fails in the constructor with NullPointerException.
            if (set$.cardinality() < 3) {
                String[] missing = {"id", "urlKey", "title"};
                StringBuilder missingBuilder = new StringBuilder();
                for (int i = 0; i < 3; i++) {
                    if (!set$.get(i)) {
                        missingBuilder.append(' ').append(missing[i]);
                    }
                }
                throw new IllegalStateException(
                        "Missing required properties:"
                        + missingBuilder);
            }
            return new AutoParcel_SettingsArticle(
                    this.id,
                    this.urlKey,
                    this.title);
        }

    }

    /**
     * Passed to Parcel.readValue so that classes read back from the parcel resolve through this
     * class's loader.
     */
    private static final ClassLoader CL = AutoParcel_SettingsArticle.class.getClassLoader();

    /**
     * Reads the three values in exactly the order writeToParcel writes them. Swapping two reads
     * would not fail, because all three are Strings, but it would silently swap the data. A null
     * read back makes the main constructor throw.
     */
    private AutoParcel_SettingsArticle(Parcel in) {
        this(
                (String) in.readValue(CL),
                (String) in.readValue(CL),
                (String) in.readValue(CL));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(urlKey);
        dest.writeValue(title);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<AutoParcel_SettingsArticle> CREATOR
            = new Parcelable.Creator<AutoParcel_SettingsArticle>() {
        @Override
        public AutoParcel_SettingsArticle createFromParcel(Parcel in) {
            return new AutoParcel_SettingsArticle(in);
        }

        @Override
        public AutoParcel_SettingsArticle[] newArray(int size) {
            return new AutoParcel_SettingsArticle[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

}
