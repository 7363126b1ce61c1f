package com.obvitro.olmec.rest.cache;

import com.squareup.okhttp.Cache;

import java.io.IOException;

/**
 * Module class to utilize the okhttp cache object
 */
public class NickApiCacheModuleImpl implements NickApiCacheModule {
    private final Cache cache;

    /**
     * Creates a NickApiCacheModuleImpl using the provided cache.
     *
     * @param cache The okhttp {@link com.squareup.okhttp.Cache} to be used here.
     *
     */
    public NickApiCacheModuleImpl(Cache cache) {
        this.cache = cache;
    }

    /**
     * Clears the cache
     * @return boolean based on whether the cache was cleared.
     *
     */
    @Override
    public boolean clearCache() {
        // Null when CacheHolder could not build the cache. This is reported as not cleared.
        if (this.cache == null) {
            return false;
        }
        try {
            this.cache.evictAll();
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
