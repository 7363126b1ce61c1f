package com.quadafen.identityauth.util;

import android.content.Context;

public class CommonUtils {

    public static final String TAG = "CommonUtils";

    private CommonUtils() {
        // do nothing
    }


    /**
     * Returns the application context when there is one, so callers can hold it longer than the
     * given context; a null context throws.
     */
    public static Context extractApplicationContext(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Context is required to extract Application Context");
        }
        // Falls back to the given context when no application context is available
        Context applicationContext = context.getApplicationContext();
        return applicationContext != null ? applicationContext : context;
    }

}
