package com.obvitro.blue.location

import com.obvitro.olmec.rest.http.location.cache.LocaleCodeCache
import com.obvitro.olmec.rest.http.location.model.LocaleCode

import io.reactivex.Single
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

/**
 * An expirable cache. It uses the passed LocaleCodeCache to actually cache the data
 * and then automatically clears the cache after maxCacheAge. Every call to [set]
 * restarts the expiration timer.
 *
 * @param actualLocaleCodeCache The implementation of the cache.
 * @param maxCacheAge   The time until the cache will expire.
 * @param timeUnit The unit of time used to measure the cache age.
 */
class ExpirableLocaleCodeCache(private val actualLocaleCodeCache: LocaleCodeCache,
                               private val maxCacheAge: Long,
                               private val timeUnit: TimeUnit)
: LocaleCodeCache {

    /**
     * Handle for the pending expiry timer; null until the first set.
     */
    private var expirationDisposable: Disposable? = null

    override fun set(code: LocaleCode?) {
        actualLocaleCodeCache.set(code)
        // Cancel the previous timer so an older set cannot clear a newer value early.
        expirationDisposable?.dispose()
        // Fires once after maxCacheAge; the resulting clear runs on the timer's scheduler thread,
        // not the caller's.
        expirationDisposable = Single.timer(maxCacheAge, timeUnit).subscribe { _ -> this.clear() }
    }

    override fun clear() {
        // Disposing here also stops a pending timer when clear is called directly.
        expirationDisposable?.dispose()
        actualLocaleCodeCache.clear()
    }

    override fun get(): LocaleCode? {
        return actualLocaleCodeCache.get()
    }

    override fun isCached(): Boolean {
        return actualLocaleCodeCache.isCached()
    }
}
