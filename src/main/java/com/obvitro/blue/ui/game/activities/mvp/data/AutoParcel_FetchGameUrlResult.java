/*
 * An immutable value holding a title, a URL and a load timeout in milliseconds, with value-based
 * equality and hashing and a round trip through an Android Parcel. The Builder collects the three
 * values and calls the private constructor. build() refuses to construct unless loadTimeoutMillis
 * has been set, while title and url may stay null. writeToParcel writes title, url and timeout in
 * that order, and the Parcel constructor reads them back in the same order, so the two must change
 * together.
 */
package com.obvitro.blue.ui.game.activities.mvp.data;

import android.os.Parcel;

import java.util.BitSet;

final class AutoParcel_FetchGameUrlResult extends FetchGameUrlResult {

    private final String title;
    private final String url;
    private final long loadTimeoutMillis;

    private AutoParcel_FetchGameUrlResult(
            String title,
            String url,
            long loadTimeoutMillis) {
        this.title = title;
        this.url = url;
        this.loadTimeoutMillis = loadTimeoutMillis;
    }

    @Override
    public String title() {
        return title;
    }

    @Override
    public String url() {
        return url;
    }

    @Override
    public long loadTimeoutMillis() {
        return loadTimeoutMillis;
    }

    @Override
    public String toString() {
        return "FetchGameUrlResult{"
                + "title=" + title
                + ", "
                + "url=" + url
                + ", "
                + "loadTimeoutMillis=" + loadTimeoutMillis
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof FetchGameUrlResult) {
            FetchGameUrlResult that = (FetchGameUrlResult) o;
            // Fields are compared null-safely through the other object's accessors, so any
            // FetchGameUrlResult holding equal values counts as equal, not just this class.
            return ((this.title == null)
                    ? (that.title() == null) : this.title.equals(that.title()))
                    && ((this.url == null)
                    ? (that.url() == null) : this.url.equals(that.url()))
                    && this.loadTimeoutMillis == that.loadTimeoutMillis()
                    ;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        // Multiplying by 1000003 before each XOR makes the hash depend on field order as well as
        // field values.
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (url == null) ? 0 : url.hashCode();
        h *= 1000003;
        // Folds the 64-bit timeout into the int hash by XORing its high and low halves; for
        // example, a timeout of 4294967296 (2^32) gives 1 ^ 2^32, whose low 32 bits are 1, so it
        // contributes 1, the same as a timeout of 1.
        h ^= (loadTimeoutMillis >>> 32) ^ loadTimeoutMillis;
        return h;
    }

    /**
     * {@code Parcelable} implementation.
     */

    private static final ClassLoader CL = AutoParcel_FetchGameUrlResult.class.getClassLoader();

    private AutoParcel_FetchGameUrlResult(Parcel in) {
        // Reads the values in the order writeToParcel wrote them; the third value is always a
        // boxed long, so the Long cast matches and is then unboxed into the long parameter.
        this((String) in.readValue(CL),
                (String) in.readValue(CL),
                (Long) in.readValue(CL));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(title());
        dest.writeValue(url());
        // writeValue takes an Object, so the primitive is boxed to Long, which is the type the
        // Parcel constructor casts back to.
        dest.writeValue(loadTimeoutMillis());
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors or other special objects are written into the
        // Parcel.
        return 0;
    }

    /**
     * Android uses this to rebuild instances from a Parcel and to allocate typed arrays of them.
     */
    public static final Creator<AutoParcel_FetchGameUrlResult> CREATOR
            = new Creator<AutoParcel_FetchGameUrlResult>() {
        @Override
        public AutoParcel_FetchGameUrlResult createFromParcel(Parcel in) {
            return new AutoParcel_FetchGameUrlResult(in);
        }

        @Override
        public AutoParcel_FetchGameUrlResult[] newArray(int size) {
            return new AutoParcel_FetchGameUrlResult[size];
        }
    };

    /**
     * A mutable builder in which title and url remain null unless set; bit 0 of set$ records
     * whether loadTimeoutMillis was given.
     */
    static final class Builder extends FetchGameUrlResult.Builder {
        // tracks which required properties have been set
        private final BitSet set$ = new BitSet();

        private String title;
        private String url;
        private long loadTimeoutMillis;

        @Override
        public FetchGameUrlResult.Builder title(String title) {
            this.title = title;
            return this;
        }

        @Override
        public FetchGameUrlResult.Builder url(String url) {
            this.url = url;
            return this;
        }

        @Override
        public FetchGameUrlResult.Builder loadTimeoutMillis(long loadTimeoutMillis) {
            this.loadTimeoutMillis = loadTimeoutMillis;
            // Marks the timeout as set even when the value is 0, which is how builder() can preset
            // it to 0 and still pass the check in build().
            set$.set(0);
            return this;
        }

        @Override
        public FetchGameUrlResult build() {
            // Only one property is tracked, so a cardinality below 1 means bit 0 is clear; the
            // loop then builds the message "Missing required properties: loadTimeoutMillis".
            if (set$.cardinality() < 1) {
                String[] propertyNames = {
                        "loadTimeoutMillis",
                };
                StringBuilder missing = new StringBuilder();
                for (int i = 0; i < 1; i++) {
                    if (!set$.get(i)) {
                        missing.append(' ').append(propertyNames[i]);
                    }
                }
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoParcel_FetchGameUrlResult(
                    this.title,
                    this.url,
                    this.loadTimeoutMillis);
        }
    }

}
