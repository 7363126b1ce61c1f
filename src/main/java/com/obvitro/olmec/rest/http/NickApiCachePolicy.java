/*
 * Wraps a max-age in seconds and renders it as a Cache-Control header name and value. NO_CACHE is
 * a shared instance with age zero.
 */
package com.obvitro.olmec.rest.http;

import java.util.Locale;

public class NickApiCachePolicy {
    public static final NickApiCachePolicy NO_CACHE = new NickApiCachePolicy(0);
    private final int maxAgeSeconds;

    public NickApiCachePolicy(int maxAgeSeconds) {
        this.maxAgeSeconds = maxAgeSeconds;
    }

    public int maxAgeSeconds() {
        return maxAgeSeconds;
    }

    public String headerValue() {
        // For 60 this yields public, only-if-cached, max-age=60, max-stale=0. The English locale
        // keeps the digits ASCII.
        return String.format(Locale.ENGLISH,"public, only-if-cached, max-age=%d, max-stale=0", maxAgeSeconds());
    }

    @Override
    public String toString() {
        return "NickApiCachePolicy{\n\tmaxAgeSeconds= " + maxAgeSeconds() +
                "\n\theaderName= " + headerName() +
                "\n\theaderValue= " + headerValue() + "\n}";
    }

    public String headerName() {
        return "Cache-Control";
    }
}
