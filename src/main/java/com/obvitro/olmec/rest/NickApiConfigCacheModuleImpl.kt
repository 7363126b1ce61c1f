/*
 * Keeps the latest API config in a LatestValueCache, replacing it on each fetch and reading it
 * with blocking calls.
 */
package com.obvitro.olmec.rest

import com.obvitro.blue.tve.LatestValueCache
import com.obvitro.olmec.rest.cache.NickApiConfigCacheModule
import com.obvitro.olmec.rest.config.NickApiConfig

import io.reactivex.Single

class NickApiConfigCacheModuleImpl : NickApiConfigCacheModule {

    private var latestValueCache: LatestValueCache<*> = LatestValueCache(Single.never<NickApiConfig>())

    override fun clearCache() {
        latestValueCache.clear()
    }

    override fun <T : NickApiConfig> cacheAndGet(configSingle: Single<T>): T {
        // Replacing the field drops any earlier cached value, so isCached reflects only the new
        // cache.
        latestValueCache = LatestValueCache(configSingle)
        try {
            // This blocks the calling thread until configSingle delivers or fails.
            return latestValueCache.get().blockingGet() as T
        } catch (e: RuntimeException) {
            // blockingGet wraps checked exceptions; rethrow the original cause
            throw e.cause ?: e
        }
    }

    override fun <T : NickApiConfig> get(): T {
        return latestValueCache.get().blockingGet() as T
    }

    override fun isCached(): Boolean = latestValueCache.hasValue()

}
