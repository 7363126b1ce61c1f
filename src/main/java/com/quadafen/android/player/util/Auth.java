package com.quadafen.android.player.util;

import com.quadafen.android.auth.AuthInfo;

/**
 * Builds the auth cookie from an AuthInfo.
 */
@Deprecated
public final class Auth {

    /**
     * Throws NullPointerException for null info; the token is appended unescaped after
     * "tvemediatoken=".
     */
    public static String getAuthCookie(AuthInfo info) {
        return "tvemediatoken=" + info.getAuthToken();
    }
}
