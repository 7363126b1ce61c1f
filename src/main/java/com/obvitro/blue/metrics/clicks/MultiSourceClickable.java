package com.obvitro.blue.metrics.clicks;

import android.os.Parcelable;

/**
 * An implementation of Clickable that can generate a String representation of this object
 * with a prepended prefix to differentiate this click for a specific underlying metric system
 */
public abstract class MultiSourceClickable implements Parcelable, Clickable {

    /**
     * The prefix is empty, so getNavId starts with the domain. Domain "home" with suffix "X
     * Button" gives "home : X Button".
     */
    public static MultiSourceClickable create(String suffix) {
        return new AutoParcel_MultiSourceClickable("", suffix);
    }

    public static MultiSourceClickable create(String prefix, String suffix) {
        return new AutoParcel_MultiSourceClickable(prefix, suffix);
    }

    public abstract String prefix();

    public abstract String suffix();

    @Override
    public String getNavId(String domain) {
        // String.format prints a null prefix or suffix as "null".
        return String.format("%s%s : %s", prefix(), domain, suffix());
    }
}
