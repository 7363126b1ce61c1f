package com.obvitro.blue.metrics.clicks;

import android.os.Parcelable;

/**
 * An implementation of Clickable that generates the same String value despite domain
 */
public abstract class SingleSourceClickable implements Parcelable, Clickable {

    public static SingleSourceClickable create(String navId) {
        return new AutoParcel_SingleSourceClickable(navId);
    }

    public abstract String navId();

    /**
     * The domain is ignored, so a tap reports one id whatever the domain. A null navId is returned
     * as null.
     */
    @Override
    public String getNavId(String domain) {
        return navId();
    }

}
