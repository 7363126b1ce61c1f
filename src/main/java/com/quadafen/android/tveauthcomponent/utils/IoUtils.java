/*
 * Closes a Closeable and discards any Exception from close, so callers need no try block.
 */
package com.quadafen.android.tveauthcomponent.utils;

import java.io.Closeable;

public class IoUtils {

    public static void closeSilently(Closeable closeable) {
        try {
            closeable.close();
        } catch (Exception e) {
            // ignore
        }
    }
}
