// Stand-in for the Twitter SDK (not served; a sign-in service, so a plain stand-in).
package com.twitter.sdk.android.core;

import android.content.Context;

public class Twitter {
    public static void initialize(Context context) {
        // the stand-in keeps no state
    }
}
