/*
 * A config update task that serves the config from the cache module when it holds one. Otherwise
 * it fetches the config over HTTP, parses it into the task's config object and stores the result.
 */
package com.obvitro.olmec.rest

import com.obvitro.olmec.rest.cache.NickApiConfigCacheModule
import com.obvitro.olmec.rest.config.NickApiConfig
import com.obvitro.olmec.rest.http.GetConfigurationRetrofitHttpClient
import com.obvitro.olmec.rest.tasks.UpdateApiConfigTask

import io.reactivex.Single

class CachedUpdateApiConfigTask<T : NickApiConfig>(
        sharedAttributes: SharedAttributes,
        private val nickApiConfigCacheModule: NickApiConfigCacheModule)
    : UpdateApiConfigTask<T>(sharedAttributes) {

    /**
     * The cache is checked on every run. On a miss, cacheAndGet blocks until the fetch Single
     * delivers.
     */
    override fun performTaskInternal(): T = if (nickApiConfigCacheModule.isCached()) {
        nickApiConfigCacheModule.get<T>()
    } else {
        nickApiConfigCacheModule.cacheAndGet(fetchConfigSingle())
    }

    private fun fetchConfigSingle(): Single<T> = Single.fromCallable {
        // The task's own cache, timeout and retry policies are passed to the HTTP client.
        val configuration: Map<String, Any> =
                GetConfigurationRetrofitHttpClient(
                        sharedAttributes, cachePolicy, timeoutPolicy, retryPolicy)
                        .getConfiguration(
                                config.configUrlPath(), config.apiKey(), config.configUrlKey())

        // parseConfigKeys fills config in place from the fetched map, and that same object is
        // returned.
        config.parseConfigKeys(configuration)
        return@fromCallable config as T
    }
}
