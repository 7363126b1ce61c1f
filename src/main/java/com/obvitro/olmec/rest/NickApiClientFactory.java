/*
 * Builds a new OkHttp client on each call, attaching the response cache only when one is given;
 * null leaves the cache unset.
 */
package com.obvitro.olmec.rest;

import com.squareup.okhttp.Cache;
import com.squareup.okhttp.OkHttpClient;

public class NickApiClientFactory {

    public static OkHttpClient create(Cache responseCache) {
        OkHttpClient client = new OkHttpClient();
        if (responseCache != null) {
            client.setCache(responseCache);
        }
        return client;
    }
}
