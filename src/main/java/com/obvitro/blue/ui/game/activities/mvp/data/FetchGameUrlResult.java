/*
 * An abstract parcelable result of a game URL fetch. builder() returns a builder prefilled with an
 * empty title, an empty URL and a zero timeout, so build() succeeds at once and callers only
 * override the values they have.
 */
package com.obvitro.blue.ui.game.activities.mvp.data;

import android.os.Parcelable;

public abstract class FetchGameUrlResult implements Parcelable {

    public abstract String title();
    public abstract String url();
    public abstract long loadTimeoutMillis();

    public static Builder builder() {
        return new AutoParcel_FetchGameUrlResult.Builder()
                .title("")
                .url("")
                .loadTimeoutMillis(0);
    }

    public abstract static class Builder {
        public abstract Builder title(String title);
        public abstract Builder url(String url);
        public abstract Builder loadTimeoutMillis(long loadTimeoutMillis);
        public abstract FetchGameUrlResult build();
    }

}
