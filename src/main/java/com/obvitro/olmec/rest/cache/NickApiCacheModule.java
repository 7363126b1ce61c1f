package com.obvitro.olmec.rest.cache;

/**
 *  Provides access to the API calls which manage the disk cache.
 *
 */
public interface NickApiCacheModule {

    /**
     * Clears the disk cache.
     * @return Boolean based on whether the cache was successfully cleared.
     *
     */
    boolean clearCache();
}
