/*
 * Compares the user's home locale country with the physical one and, on a mismatch, clears cached
 * API data, re-sets up TVE auth and emits Unit on the shared feed-reload subject. The factory
 * builds the instance and registers it with the auth manager, whose login, logout, initialization
 * and status callbacks drive most paths here. A timeout policy gates the periodic check, and
 * onRefresh restarts its window. Most Rx chains drop errors silently.
 */
package com.obvitro.blue.contentportability

import com.obvitro.blue.tve.TVEAuthManager
import com.obvitro.blue.tve.TVEInitializer
import com.obvitro.blue.user.NickUser
import com.obvitro.olmec.common.rx.SchedulersWrapper
import com.obvitro.olmec.rest.http.location.Home
import com.quadafen.android.tveauthcomponent.model.TVESubscriber
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import kotlin.Unit

/**
 * Extension of ContentPortability that additionally tracks changes
 * between the user's home and physical locales.
 */
class VIMNContentPortabilityManager private constructor(
    private val localeCodeCacheTimeoutPolicy: LocaleCodeCacheTimeoutPolicy,
    private val homeStorage: Home,
    private val nickUser: NickUser,
    private val nickApiCacheManager: NickApiCacheManager,
    private val tveInitializer: TVEInitializer,
    private val feedReloadObservable: PublishSubject<Unit>,
    private val schedulerWrapper: SchedulersWrapper)
    : ContentPortability(feedReloadObservable) {

    override fun checkUserLocationHasChanged() {
        // Returns at once while the cache window is still open, so repeated calls do nothing until
        // the policy times out.
        if (!localeCodeCacheTimeoutPolicy.isTimedOut()) return
        localeCodeCacheTimeoutPolicy.onRefresh()

        // Reads the home locale, clears the locale cache, then reads it again. Only a changed
        // country, such as "US" then "GB", reaches onLocationChanged on the UI scheduler.
        nickUser.homeLocaleCode()
                .doOnSuccess { nickUser.clearLocaleCache() }
                .flatMap { homeLocale -> nickUser.homeLocaleCode()
                        .map { freshHomeLocale -> freshHomeLocale.country() != homeLocale.country() } }
                .filter { couldBeInDifferentlocale -> couldBeInDifferentlocale }
                .observeOn(schedulerWrapper.ui())
                .subscribe({ (onLocationChanged()) }, { })
    }

    /**
     * The subscriber is ignored. Only for EU users, the uncached physical country becomes the
     * stored home.
     */
    override fun loginCompleted(subscriber: TVESubscriber?) {
        nickUser.isInEU().filter { isInEU -> isInEU }
            .flatMap { nickUser.physicalLocaleCodeNoCache().toMaybe() }
            .map { locale -> locale.country() }
            .subscribe({ countryCode -> homeStorage.setHome(countryCode) }, { })
    }

    override fun logoutCompleted() {
        resetLocaleStateIfNeeded()
    }

    override fun initializationCompleted(subscriber: TVESubscriber) {
        checkAndHandleTVETokenExpiration(subscriber)
    }

    override fun checkStatusCompleted(subscriber: TVESubscriber) {
        checkAndHandleTVETokenExpiration(subscriber)
    }

    private fun resetLocaleStateIfNeeded() {
        localeCodeCacheTimeoutPolicy.onRefresh()
        // If the lookup fails, home is still cleared but no reload happens.
        isHomeAndPhysicalLocaleNotTheSame(false).subscribe(
            { sameLocales -> clearHomeAndMaybeReloadFeed(sameLocales) },
            { clearHomeAndMaybeReloadFeed(false) })
    }

    private fun checkAndHandleTVETokenExpiration(subscriber: TVESubscriber) {
        // Uses cached locales. It clears home and reloads only when the locales differ and the
        // subscriber is logged out with no provider.
        isHomeAndPhysicalLocaleNotTheSame(true)
            .filter { sameLocales ->
                sameLocales && !subscriber.isLoggedIn && subscriber.provider == null }
            .subscribe({ sameLocales -> clearHomeAndMaybeReloadFeed(sameLocales) }, { })
    }

    /**
     * Checks if the home and physical locales are different and *not empty*.
     * @param useCache whether to use caches for this operation
     * @returns boolean result
     */
    private fun isHomeAndPhysicalLocaleNotTheSame(useCache: Boolean)
        : Single<Boolean> {
        // With useCache false, the uncached physical lookup is used.
        val physicalLocale = if (useCache) nickUser.physicalLocaleCode()
        else nickUser.physicalLocaleCodeNoCache()

        // Gives true only when the countries differ and the home country is non-empty. For
        // example, home "DE" and physical "FR" gives true, but an empty home gives false.
        val equalLocales = nickUser.homeLocaleCode()
            .zipWith(physicalLocale,
                { home, physical ->
                    home.country() != physical.country() && !home.country().isNullOrEmpty()
                })

        return equalLocales
    }

    /**
     * Home is always cleared. The locale cache and feed are reset only when reloadFeed is true.
     */
    private fun clearHomeAndMaybeReloadFeed(reloadFeed: Boolean) {
        homeStorage.clearHome()
        if (reloadFeed) {
            nickUser.clearLocaleCache()
            onLocationChanged()
        }
    }

    private fun onLocationChanged() {
        nickApiCacheManager.clearCache()
        tveInitializer.setupTVEAuthManager()
        // Subscribers of the subject, such as the base class, react to this emission.
        feedReloadObservable.onNext(Unit)
    }

    companion object {
        fun factory(localeCodeCacheTimeoutPolicy: LocaleCodeCacheTimeoutPolicy,
                    tveAuthManager: TVEAuthManager,
                    homeStorage: Home,
                    nickUser: NickUser,
                    nickApiCacheManager: NickApiCacheManager,
                    tveInitializer: TVEInitializer,
                    feedReloadObservable: PublishSubject<Unit>,
                    schedulersWrapper: SchedulersWrapper)
                : VIMNContentPortabilityManager {

            val vimnContentPortabilityManager = VIMNContentPortabilityManager(
                localeCodeCacheTimeoutPolicy, homeStorage,
                nickUser, nickApiCacheManager, tveInitializer, feedReloadObservable, schedulersWrapper)

            // Registration happens only here, and the constructor is private, so every instance
            // listens to the auth manager.
            tveAuthManager.subscribeListener(vimnContentPortabilityManager)

            return vimnContentPortabilityManager
        }
    }
}
