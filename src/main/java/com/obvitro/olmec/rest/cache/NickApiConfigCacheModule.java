/*
 * Declares caching of the API config: a presence check, a typed read, caching from an RxJava
 * Single, and clearing.
 */
package com.obvitro.olmec.rest.cache;

import com.obvitro.olmec.rest.config.NickApiConfig;

import io.reactivex.Single;

public interface NickApiConfigCacheModule {
    boolean isCached();
    <T extends NickApiConfig> T get();
    <T extends NickApiConfig> T cacheAndGet(Single<T> configSingle);
    void clearCache();
}
