/*
 * Holds an immutable property record, with a Builder for assembling it and Parcel support for
 * passing it between Android components. The record covers id, URL key, title, URL, icons, theme,
 * type and a season list. Builder setters store a value and mark one bit per field, and build()
 * refuses to continue until all eight bits are set; it then calls the private constructor, which
 * separately rejects null values. The Parcel constructor reads fields in the order writeToParcel
 * writes them and feeds them through the same constructor, so a rebuilt record obeys the same
 * non-null rule and equals the original.
 */
package com.obvitro.olmec.rest.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.BitSet;
import java.util.List;

final class AutoParcel_NickProperty extends NickProperty {

    private final String id;
    private final String urlKey;
    private final String title;
    private final String url;
    private final NickPropertyIcons icons;
    private final NickPropertyTheme theme;
    private final NickPropertyType type;
    private final List<NickPropertySeason> seasons;

    /**
     * Checks run in parameter order, so when several values are null the message names the first.
     * For example, a null urlKey and a null title report "Null urlKey".
     */
    private AutoParcel_NickProperty(
            String id,
            String urlKey,
            String title,
            String url,
            NickPropertyIcons icons,
            NickPropertyTheme theme,
            NickPropertyType type,
            List<NickPropertySeason> seasons) {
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
        if (url == null) {
            throw new NullPointerException("Null url");
        }
        this.url = url;
        if (icons == null) {
            throw new NullPointerException("Null icons");
        }
        this.icons = icons;
        if (theme == null) {
            throw new NullPointerException("Null theme");
        }
        this.theme = theme;
        if (type == null) {
            throw new NullPointerException("Null type");
        }
        this.type = type;
        if (seasons == null) {
            throw new NullPointerException("Null seasons");
        }
        this.seasons = seasons;
    }

    @Override
    public String id() {
        return id;
    }

    @Override
    public String urlKey() {
        return urlKey;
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
    public NickPropertyIcons icons() {
        return icons;
    }

    @Override
    public NickPropertyTheme theme() {
        return theme;
    }

    @Override
    public NickPropertyType type() {
        return type;
    }

    @Override
    public List<NickPropertySeason> seasons() {
        return seasons;
    }

    /**
     * Matches any NickProperty through its accessors, comparing all eight fields with equals.
     * Equality therefore also depends on the nested types' own equals, such as the icons and
     * season classes, which compare their fields.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof NickProperty) {
            NickProperty that = (NickProperty) o;
            return (this.id.equals(that.id()))
                    && (this.urlKey.equals(that.urlKey()))
                    && (this.title.equals(that.title()))
                    && (this.url.equals(that.url()))
                    && (this.icons.equals(that.icons()))
                    && (this.theme.equals(that.theme()))
                    && (this.type.equals(that.type()))
                    && (this.seasons.equals(that.seasons()));
        }
        return false;
    }

    /**
     * Uses the same multiply-by-1000003-then-XOR chain as the other models, over the same eight
     * fields as equals, with int overflow wrapping.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= this.urlKey.hashCode();
        h *= 1000003;
        h ^= this.title.hashCode();
        h *= 1000003;
        h ^= this.url.hashCode();
        h *= 1000003;
        h ^= this.icons.hashCode();
        h *= 1000003;
        h ^= this.theme.hashCode();
        h *= 1000003;
        h ^= this.type.hashCode();
        h *= 1000003;
        h ^= this.seasons.hashCode();
        return h;
    }

    /**
     * Reads eight values in write order. Each cast must match what writeToParcel put at that
     * position, so reordering either method alone breaks reading.
     */
    private AutoParcel_NickProperty(Parcel in) {
        this((String) in.readValue(CL),
                (String) in.readValue(CL),
                (String) in.readValue(CL),
                (String) in.readValue(CL),
                (NickPropertyIcons) in.readValue(CL),
                (NickPropertyTheme) in.readValue(CL),
                (NickPropertyType) in.readValue(CL),
                (List<NickPropertySeason>) in.readValue(CL));
    }

    /**
     * The nested icons, theme, type and season list are handed to writeValue, which chooses how to
     * write each one by its runtime type.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(urlKey);
        dest.writeValue(title);
        dest.writeValue(url);
        dest.writeValue(icons);
        dest.writeValue(theme);
        dest.writeValue(type);
        dest.writeValue(seasons);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Class loader passed to readValue so that the nested model types in this package can be
     * resolved when a Parcel is read.
     */
    private static final ClassLoader CL = AutoParcel_NickProperty.class.getClassLoader();

    /**
     * The Android Parcelable machinery uses this to rebuild instances through the Parcel
     * constructor, and newArray only allocates an array of nulls.
     */
    public static final Parcelable.Creator<AutoParcel_NickProperty> CREATOR =
            new Parcelable.Creator<AutoParcel_NickProperty>() {
                @Override
                public AutoParcel_NickProperty createFromParcel(Parcel in) {
                    return new AutoParcel_NickProperty(in);
                }

                @Override
                public AutoParcel_NickProperty[] newArray(int size) {
                    return new AutoParcel_NickProperty[size];
                }
            };

    /**
     * Collects fields in any order. The BitSet records which setters were called, from bit 0 for
     * id through bit 7 for seasons, matching the propertyNames order in build().
     */
    static final class Builder extends NickProperty.Builder {
        private String id;
        private String urlKey;
        private String title;
        private String url;
        private NickPropertyIcons icons;
        private NickPropertyTheme theme;
        private NickPropertyType type;
        private List<NickPropertySeason> seasons;
        /**
         * A setter called with null still sets its bit. build() then passes its check, and the
         * constructor throws NullPointerException rather than IllegalStateException.
         */
        private final BitSet set$ = new BitSet();

        @Override
        public NickProperty.Builder id(String id) {
            this.id = id;
            set$.set(0);
            return this;
        }

        @Override
        public NickProperty.Builder urlKey(String urlKey) {
            this.urlKey = urlKey;
            set$.set(1);
            return this;
        }

        @Override
        public NickProperty.Builder title(String title) {
            this.title = title;
            set$.set(2);
            return this;
        }

        @Override
        public NickProperty.Builder url(String url) {
            this.url = url;
            set$.set(3);
            return this;
        }

        @Override
        public NickProperty.Builder icons(NickPropertyIcons icons) {
            this.icons = icons;
            set$.set(4);
            return this;
        }

        @Override
        public NickProperty.Builder theme(NickPropertyTheme theme) {
            this.theme = theme;
            set$.set(5);
            return this;
        }

        @Override
        public NickProperty.Builder type(NickPropertyType type) {
            this.type = type;
            set$.set(6);
            return this;
        }

        @Override
        public NickProperty.Builder seasons(List<NickPropertySeason> seasons) {
            this.seasons = seasons;
            set$.set(7);
            return this;
        }

        /**
         * Counts the set bits and, if there are fewer than eight, lists every unset name. For
         * example, setting only id and title gives "Missing required properties: urlKey url icons
         * theme type seasons". Each call builds a new instance from the current values, so the
         * builder can be called again.
         */
        @Override
        public NickProperty build() {
            if (set$.cardinality() < 8) {
                String[] propertyNames = {"id", "urlKey", "title", "url", "icons", "theme", "type", "seasons",};
                java.lang.StringBuilder missing = new java.lang.StringBuilder();
                for (int i = 0; i < 8; i++) {
                    if (!set$.get(i)) {
                        missing.append(' ').append(propertyNames[i]);
                    }
                }
                throw new java.lang.IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoParcel_NickProperty(
                    this.id,
                    this.urlKey,
                    this.title,
                    this.url,
                    this.icons,
                    this.theme,
                    this.type,
                    this.seasons);
        }
    }

}
