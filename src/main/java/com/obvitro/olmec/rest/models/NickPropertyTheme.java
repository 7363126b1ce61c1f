/*
 * Parcelable visual theme of a property. It holds background and filter colors as hex strings, a
 * header image list plus mobile and tablet variants, and background tile images.
 * hasPropertyHeaderImages tells whether either device-specific header list has entries.
 */
package com.obvitro.olmec.rest.models;

import android.os.Parcelable;

import java.util.List;

import auto.parcel.AutoParcel;

@AutoParcel
public abstract class NickPropertyTheme implements Parcelable {

    public abstract String themeBackgroundColorHex();
    public abstract List<NickImageSpec> propertyHeader();
    public abstract List<NickImageSpec> themeBackgroundTiles();
    public abstract List<NickImageSpec> propertyHeaderMobile();
    public abstract List<NickImageSpec> propertyHeaderTablet();
    public abstract String themeFilterDefaultColorHex();
    public abstract String themeFilterOnColorHex();

    /**
     * True when either the mobile or the tablet header list is non-empty; for example, an empty
     * mobile list with one tablet spec gives true. propertyHeader and the tiles are not consulted.
     * Both lists must be non-null, or isEmpty throws NullPointerException.
     */
    public boolean hasPropertyHeaderImages() {
        return !propertyHeaderMobile().isEmpty() || !propertyHeaderTablet().isEmpty();
    }

    @AutoParcel.Builder
    public static abstract class Builder {
        public abstract Builder themeBackgroundColorHex(String colorHexRgb);
        public abstract Builder propertyHeader(List<NickImageSpec> propertyHeader);
        public abstract Builder themeBackgroundTiles(List<NickImageSpec> themeBackgroundTiles);
        public abstract Builder propertyHeaderMobile(List<NickImageSpec> propertyHeaderMobile);
        public abstract Builder propertyHeaderTablet(List<NickImageSpec> propertyHeaderTablet);
        public abstract Builder themeFilterDefaultColorHex(String colorHexRgb);
        public abstract Builder themeFilterOnColorHex(String colorHexRgb);
        public abstract NickPropertyTheme build();
    }

    public static Builder builder() {
        return new AutoParcel_NickPropertyTheme.Builder();
    }

    @Override
    public String toString() {
        // The output is labelled "NickTheme" rather than the class name, so searches in logs
        // should use that label.
        return "NickTheme{" +
                "\n\tthemeBackgroundColorHex=" + themeBackgroundColorHex() +
                "\n\tpropertyHeader=" + propertyHeader() +
                "\n\tthemeBackgroundTiles=" + themeBackgroundTiles() +
                "\n\tpropertyHeaderMobile=" + propertyHeaderMobile() +
                "\n\tpropertyHeaderTablet=" + propertyHeaderTablet() +
                "\n\tthemeFilterDefaultColorHex=" + themeFilterDefaultColorHex() +
                "\n\tthemeFilterOnColorHex=" + themeFilterOnColorHex() +
            "\n}";
    }
}
