package com.obvitro.blue.contentportability

import com.obvitro.olmec.rest.cache.NickApiCacheModule
import com.obvitro.olmec.rest.cache.NickApiConfigCacheModule

/**
 * This class is responsible for clearing all caches relating to the Nick api. The api cache module may be null.
 *
 */
open class NickApiCacheManager(
        private val nickApiCacheModule: NickApiCacheModule?,
        private val nickApiConfigCacheModule: NickApiConfigCacheModule
) {
    open fun clearCache() {
        // A null api module is skipped, but the config cache is always cleared.
        nickApiCacheModule?.clearCache()
        nickApiConfigCacheModule.clearCache()
    }
}
