/*
 * Immutable FlumpConfiguration value that holds seven required strings and one flag, and can be
 * passed through an Android Parcel. The Builder records in a bitset which properties have been
 * set, and build() refuses to continue until all eight are present. The private constructor then
 * rejects any null string. equals compares against any FlumpConfiguration through its accessors,
 * and hashCode mixes the fields in declared order. writeToParcel writes the fields in the same
 * order that the Parcel constructor reads them back.
 */
package com.obvitro.olmec.media.flump.managing;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.BitSet;

final class AutoParcel_FlumpConfiguration extends FlumpConfiguration {

    /**
     * Android uses this to rebuild an instance from a Parcel; newArray supplies typed arrays of
     * the requested size.
     */
    public static final Parcelable.Creator<AutoParcel_FlumpConfiguration> CREATOR
            = new Parcelable.Creator<AutoParcel_FlumpConfiguration>() {
        @Override
        public AutoParcel_FlumpConfiguration createFromParcel(Parcel in) {
            return new AutoParcel_FlumpConfiguration(in);
        }

        @Override
        public AutoParcel_FlumpConfiguration[] newArray(int size) {
            return new AutoParcel_FlumpConfiguration[size];
        }
    };

    /**
     * Class loader passed to Parcel.readValue for each field that is read back.
     */
    private static final ClassLoader CL = AutoParcel_FlumpConfiguration.class.getClassLoader();

    private final String flumpListBaseUrl;
    private final String flumpListPath;
    private final String flumpListUrlKey;
    private final String apiKey;
    private final String flumpListPropertyPath;
    private final String flumpResourceBaseUrl;
    private final String flumpAssetImagePath;
    private final boolean downloadFlumpDataOnlyOnWifi;

    /**
     * The parameter order here is the parcel field order and matches the builder's bit indices 0
     * to 7; a null string throws a NullPointerException naming that property.
     */
    private AutoParcel_FlumpConfiguration(
            String flumpListBaseUrl,
            String flumpListPath,
            String flumpListUrlKey,
            String apiKey,
            String flumpListPropertyPath,
            String flumpResourceBaseUrl,
            String flumpAssetImagePath,
            boolean downloadFlumpDataOnlyOnWifi) {
        if (flumpListBaseUrl == null) {
            throw new NullPointerException("Null flumpListBaseUrl");
        }
        this.flumpListBaseUrl = flumpListBaseUrl;
        if (flumpListPath == null) {
            throw new NullPointerException("Null flumpListPath");
        }
        this.flumpListPath = flumpListPath;
        if (flumpListUrlKey == null) {
            throw new NullPointerException("Null flumpListUrlKey");
        }
        this.flumpListUrlKey = flumpListUrlKey;
        if (apiKey == null) {
            throw new NullPointerException("Null apiKey");
        }
        this.apiKey = apiKey;
        if (flumpListPropertyPath == null) {
            throw new NullPointerException("Null flumpListPropertyPath");
        }
        this.flumpListPropertyPath = flumpListPropertyPath;
        if (flumpResourceBaseUrl == null) {
            throw new NullPointerException("Null flumpResourceBaseUrl");
        }
        this.flumpResourceBaseUrl = flumpResourceBaseUrl;
        if (flumpAssetImagePath == null) {
            throw new NullPointerException("Null flumpAssetImagePath");
        }
        this.flumpAssetImagePath = flumpAssetImagePath;
        this.downloadFlumpDataOnlyOnWifi = downloadFlumpDataOnlyOnWifi;
    }

    @Override
    public String flumpListBaseUrl() {
        return flumpListBaseUrl;
    }

    @Override
    public String flumpListPath() {
        return flumpListPath;
    }

    @Override
    public String flumpListUrlKey() {
        return flumpListUrlKey;
    }

    @Override
    public String apiKey() {
        return apiKey;
    }

    @Override
    public String flumpListPropertyPath() {
        return flumpListPropertyPath;
    }

    @Override
    public String flumpResourceBaseUrl() {
        return flumpResourceBaseUrl;
    }

    @Override
    public String flumpAssetImagePath() {
        return flumpAssetImagePath;
    }

    @Override
    public boolean downloadFlumpDataOnlyOnWifi() {
        return downloadFlumpDataOnlyOnWifi;
    }

    @Override
    public String toString() {
        return "FlumpConfiguration{"
                + "flumpListBaseUrl=" + flumpListBaseUrl + ", "
                + "flumpListPath=" + flumpListPath + ", "
                + "flumpListUrlKey=" + flumpListUrlKey + ", "
                + "apiKey=" + apiKey + ", "
                + "flumpListPropertyPath=" + flumpListPropertyPath + ", "
                + "flumpResourceBaseUrl=" + flumpResourceBaseUrl + ", "
                + "flumpAssetImagePath=" + flumpAssetImagePath + ", "
                + "downloadFlumpDataOnlyOnWifi=" + downloadFlumpDataOnlyOnWifi
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any FlumpConfiguration, not only this class, and compares through accessor
        // methods, so two implementations are equal when all eight values match.
        if (o instanceof FlumpConfiguration) {
            FlumpConfiguration that = (FlumpConfiguration) o;
            return (this.flumpListBaseUrl.equals(that.flumpListBaseUrl()))
                    && (this.flumpListPath.equals(that.flumpListPath()))
                    && (this.flumpListUrlKey.equals(that.flumpListUrlKey()))
                    && (this.apiKey.equals(that.apiKey()))
                    && (this.flumpListPropertyPath.equals(that.flumpListPropertyPath()))
                    && (this.flumpResourceBaseUrl.equals(that.flumpResourceBaseUrl()))
                    && (this.flumpAssetImagePath.equals(that.flumpAssetImagePath()))
                    && (this.downloadFlumpDataOnlyOnWifi == that.downloadFlumpDataOnlyOnWifi());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // For each field in declared order, h is multiplied by the prime 1000003 and then XORed
        // with that field's hash, with int overflow wrapping silently; for example, 1 times
        // 1000003 gives 1000003, which is then XORed with the hash of flumpListBaseUrl.
        int h = 1;
        h *= 1000003;
        h ^= flumpListBaseUrl.hashCode();
        h *= 1000003;
        h ^= flumpListPath.hashCode();
        h *= 1000003;
        h ^= flumpListUrlKey.hashCode();
        h *= 1000003;
        h ^= apiKey.hashCode();
        h *= 1000003;
        h ^= flumpListPropertyPath.hashCode();
        h *= 1000003;
        h ^= flumpResourceBaseUrl.hashCode();
        h *= 1000003;
        h ^= flumpAssetImagePath.hashCode();
        h *= 1000003;
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false, so the flag
        // contributes just as a boxed Boolean would.
        h ^= downloadFlumpDataOnlyOnWifi ? 1231 : 1237;
        return h;
    }

    /**
     * Reads the eight values in exactly the order writeToParcel writes them, so changing either
     * order breaks the round trip; a null Boolean read here would throw when it is unboxed into
     * the boolean parameter.
     */
    private AutoParcel_FlumpConfiguration(Parcel in) {
        this(
                (String) in.readValue(CL),
                (String) in.readValue(CL),
                (String) in.readValue(CL),
                (String) in.readValue(CL),
                (String) in.readValue(CL),
                (String) in.readValue(CL),
                (String) in.readValue(CL),
                (Boolean) in.readValue(CL));
    }

    /**
     * Each field is boxed and written through writeValue, which records its type so that readValue
     * can restore it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(flumpListBaseUrl);
        dest.writeValue(flumpListPath);
        dest.writeValue(flumpListUrlKey);
        dest.writeValue(apiKey);
        dest.writeValue(flumpListPropertyPath);
        dest.writeValue(flumpResourceBaseUrl);
        dest.writeValue(flumpAssetImagePath);
        dest.writeValue(downloadFlumpDataOnlyOnWifi);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Collects the eight properties in any order; each setter returns this for chaining.
     */
    static final class Builder extends FlumpConfiguration.Builder {
        private String flumpListBaseUrl;
        private String flumpListPath;
        private String flumpListUrlKey;
        private String apiKey;
        private String flumpListPropertyPath;
        private String flumpResourceBaseUrl;
        private String flumpAssetImagePath;
        private boolean downloadFlumpDataOnlyOnWifi;
        /**
         * Bit i is set when the i-th setter is called, and bit indices match the propertyNames
         * order in build(); passing null to a setter still sets its bit, and that null is rejected
         * later by the constructor.
         */
        private final BitSet set$ = new BitSet();

        @Override
        public FlumpConfiguration.Builder flumpListBaseUrl(String flumpListBaseUrl) {
            this.flumpListBaseUrl = flumpListBaseUrl;
            set$.set(0);
            return this;
        }

        @Override
        public FlumpConfiguration.Builder flumpListPath(String flumpListPath) {
            this.flumpListPath = flumpListPath;
            set$.set(1);
            return this;
        }

        @Override
        public FlumpConfiguration.Builder flumpListUrlKey(String flumpListUrlKey) {
            this.flumpListUrlKey = flumpListUrlKey;
            set$.set(2);
            return this;
        }

        @Override
        public FlumpConfiguration.Builder apiKey(String apiKey) {
            this.apiKey = apiKey;
            set$.set(3);
            return this;
        }

        @Override
        public FlumpConfiguration.Builder flumpListPropertyPath(String flumpListPropertyPath) {
            this.flumpListPropertyPath = flumpListPropertyPath;
            set$.set(4);
            return this;
        }

        @Override
        public FlumpConfiguration.Builder flumpResourceBaseUrl(String flumpResourceBaseUrl) {
            this.flumpResourceBaseUrl = flumpResourceBaseUrl;
            set$.set(5);
            return this;
        }

        @Override
        public FlumpConfiguration.Builder flumpAssetImagePath(String flumpAssetImagePath) {
            this.flumpAssetImagePath = flumpAssetImagePath;
            set$.set(6);
            return this;
        }

        @Override
        public FlumpConfiguration.Builder downloadFlumpDataOnlyOnWifi(boolean downloadFlumpDataOnlyOnWifi) {
            this.downloadFlumpDataOnlyOnWifi = downloadFlumpDataOnlyOnWifi;
            set$.set(7);
            return this;
        }

        @Override
        public FlumpConfiguration build() {
            // A cardinality below 8 means at least one setter was never called; for example, if
            // only apiKey is unset, bit 3 is clear and the message becomes "Missing required
            // properties: apiKey".
            if (set$.cardinality() < 8) {
                String[] propertyNames = {
                        "flumpListBaseUrl",
                        "flumpListPath",
                        "flumpListUrlKey",
                        "apiKey",
                        "flumpListPropertyPath",
                        "flumpResourceBaseUrl",
                        "flumpAssetImagePath",
                        "downloadFlumpDataOnlyOnWifi",
                };
                StringBuilder missing = new StringBuilder();
                // Each missing name is appended with a leading space, so names stay separated
                // after the colon.
                for (int i = 0; i < 8; i++) {
                    if (!set$.get(i)) {
                        missing.append(' ');
                        missing.append(propertyNames[i]);
                    }
                }
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoParcel_FlumpConfiguration(
                    flumpListBaseUrl,
                    flumpListPath,
                    flumpListUrlKey,
                    apiKey,
                    flumpListPropertyPath,
                    flumpResourceBaseUrl,
                    flumpAssetImagePath,
                    downloadFlumpDataOnlyOnWifi);
        }
    }

}
