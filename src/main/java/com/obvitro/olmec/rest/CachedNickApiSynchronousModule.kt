/*
 * Wraps a NickApiSynchronousModule and delegates every member to it except updateApiConfig, which
 * is replaced by a cache-backed config task.
 */
package com.obvitro.olmec.rest

import com.obvitro.olmec.rest.cache.NickApiConfigCacheModule
import com.obvitro.olmec.rest.config.NickApiConfig
import com.obvitro.olmec.rest.http.NickApiHttpPolicies
import com.obvitro.olmec.rest.tasks.NickApiTask

class CachedNickApiSynchronousModule(
        private val sharedAttributes: SharedAttributes,
        private val httpPolicies: NickApiHttpPolicies,
        private val nickApiConfigCacheModule: NickApiConfigCacheModule,
        baseModule: NickApiSynchronousModule)
    : NickApiSynchronousModule by baseModule {

    /**
     * Each call builds a new task, but all of them share one cache module. Their cache, timeout
     * and retry policies come from the config-specific HTTP policies.
     */
    override fun <T : NickApiConfig> updateApiConfig(): NickApiTask<T> =
            CachedUpdateApiConfigTask<T>(sharedAttributes, nickApiConfigCacheModule)
                    .setCachePolicy(httpPolicies.configCachePolicy())
                    .setTimeoutPolicy(httpPolicies.configTimeoutPolicy())
                    .setRetryPolicy(httpPolicies.configRetryPolicy())
}
