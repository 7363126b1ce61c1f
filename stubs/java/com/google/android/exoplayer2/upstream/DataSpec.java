// Stand-in for ExoPlayer 2's DataSpec (not served at the 2.4 API this code calls); see README,
// "Stand-ins".
package com.google.android.exoplayer2.upstream;

import android.net.Uri;

/** The resource a load reads. */
public final class DataSpec {
    public final Uri uri;

    public DataSpec(Uri uri) {
        this.uri = uri;
    }
}
