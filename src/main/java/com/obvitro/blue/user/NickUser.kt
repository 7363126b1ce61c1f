/*
 * Base user type that exposes locale codes from a LocaleCodeProvider as RxJava Singles and leaves
 * EEA and EU checks to subclasses.
 */
package com.obvitro.blue.user

import com.obvitro.olmec.rest.http.location.LocaleCodeProvider
import com.obvitro.olmec.rest.http.location.model.LocaleCode

import io.reactivex.Single

abstract class NickUser(protected val localeCodeProvider: LocaleCodeProvider) {

    open fun physicalLocaleCode(): Single<LocaleCode> {
        // Single.just reads the provider's code when this method is called, not when the Single is
        // subscribed.
        return Single.just(localeCodeProvider.physicalLocaleCode)
    }

    /**
     * Used when you *really* need the localeCode and you can't run the risk of caching it up.
     */
    open fun physicalLocaleCodeNoCache(): Single<LocaleCode> {
        // fromCallable defers the refresh until subscription and runs it again on every subscribe.
        return Single.fromCallable {
            localeCodeProvider.refreshPhysicalLocaleCode()
        }
    }

    open fun homeLocaleCode(): Single<LocaleCode> {
        return Single.just(localeCodeProvider.localeCode)
    }

    open fun clearLocaleCache() {
        localeCodeProvider.clearLocaleCache()
    }

    abstract fun isInEEA(): Single<Boolean>

    abstract fun isInEU(): Single<Boolean>
}
