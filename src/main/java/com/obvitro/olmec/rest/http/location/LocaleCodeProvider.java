package com.obvitro.olmec.rest.http.location;

import com.obvitro.olmec.rest.http.location.cache.LocaleCodeCache;
import com.obvitro.olmec.rest.http.location.model.LocaleCode;

import java.util.concurrent.atomic.AtomicBoolean;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;

/**
 * Resolves the app LocaleCode. It looks up the physical code from the server, then replaces it
 * with the Home country when isHomeAllowed permits.
 */
public class LocaleCodeProvider {

    private final AtomicBoolean isLoading  = new AtomicBoolean(false);
    private final Object mutex = new Object();

    private final LocationLookupService locationLookupService;
    private final IsHomeAllowed isHomeAllowed;
    private final LocaleCodeCache cache;
    private final LocaleCodeCache physicalCache;
    private final String apiKey;
    private final String languageCode;
    private final Home home;
    private final String hardcodedCountryCode;

    private Observable<LocaleCode> localeCodeSubject;

    LocaleCodeProvider(LocaleCodeCache cache,
                       LocaleCodeCache physicalCache,
                       LocationLookupService locationLookupService,
                       IsHomeAllowed isHomeAllowed,
                       LocaleCodeProviderConfig providerConfig,
                       Home home) {
        this.locationLookupService = locationLookupService;
        this.isHomeAllowed = isHomeAllowed;
        this.cache = cache;
        this.physicalCache = physicalCache;
        this.apiKey = providerConfig.getLocaleCodeApiKey();
        this.languageCode = providerConfig.getLanguageCode();
        this.home = home;
        this.hardcodedCountryCode = providerConfig.hardcodedCountryCode();
    }

    public LocaleCodeProvider(LocaleCodeCache cache,
                              LocaleCodeCache physicalCache,
                              LocaleCodeProviderConfig providerConfig,
                              IsHomeAllowed isHomeAllowed,
                              Home home
                              ) {
        this(cache,
                physicalCache,
                LocationLookupServiceProvider.getLocationLookupService(providerConfig.getApiBaseURL()),
                isHomeAllowed,
                providerConfig,
                home);
    }

    /**
     * Blocking method for getting app country code based on server
     * request that returns country code based on ip address
     */
    public LocaleCode getLocaleCode() {
        return getLocaleCodeAsync().toBlocking().first();
    }

    /**
     * Return the physical LocaleCode.  Does NOT take Home country setting into account
     */
    public LocaleCode getPhysicalLocaleCode() {
        LocaleCode cachedLocaleCode = physicalCache.get();
        // An empty country counts as a miss, because a failed lookup is stored as an empty code.
        if (cachedLocaleCode != null && !cachedLocaleCode.country().isEmpty()) {
            return cachedLocaleCode;
        }

        return getPhysicalLocaleCodeAsync().toBlocking().first();
    }

    /**
     * Always hits the network, ignoring physicalCache, and overwrites it with the result.
     */
    public LocaleCode refreshPhysicalLocaleCode() {
        return getPhysicalLocaleCodeAsync().toBlocking().first();
    }

    /**
     * Async method for getting app country code based on server
     * request that returns country code based on ip address
     * @return LocaleCode (based on local country code and language)
     */
    public Observable<LocaleCode> getLocaleCodeAsync() {
        // we don't want to subscribe more than once to generate the
        // obs, so only generate it once. And then cache it
        // until it has actually completed.
        if (cache.isCached()) {
            // Reached only when the cache reports a stored code. No request is made.
            return Observable.just(cache.get());
        }
        synchronized (mutex) {
            // Only the caller that flips isLoading builds a new chain. Concurrent callers share
            // localeCodeSubject, so one request serves them all.
            if(isLoading.compareAndSet(false, true)) {
                localeCodeSubject = localeCodeObservable()
                        .doOnNext(new Action1<LocaleCode>() {
                            @Override
                            public void call(LocaleCode localeCode) {
                                // Stored before Home substitution, so physicalCache always holds
                                // the server-derived code.
                                physicalCache.set(localeCode);
                            }
                        })
                        .flatMap(mapToHomeIfIsAllowed())
                        .doOnNext(new Action1<LocaleCode>() {
                            @Override
                            public void call(LocaleCode localeCode) {
                                cache.set(localeCode);
                                // Reset only after the result is cached. A later call then
                                // normally returns from the cache instead of starting another
                                // fetch.
                                isLoading.set(false);
                            }
                        })
                        .cache();
            }
            return localeCodeSubject;
        }
    }

    /**
     *
     * Observable for fetching most recent LocaleCode from LocationLookupService
     *
     * This Observable is not cached, nor does it honor the Home setting
     */
    public Observable<LocaleCode> getPhysicalLocaleCodeAsync() {
        // Not shared or cached. Each subscription issues its own request.
        return localeCodeObservable().doOnNext(new Action1<LocaleCode>() {
            @Override
            public void call(LocaleCode localeCode) {
                physicalCache.set(localeCode);
            }
        });
    }

    /**
     * Return a locale code based on the currently set Home country and given language
     */
    public LocaleCode getHomeLocaleCode(String languageCode) {
        String homeValue = home.getHome();
        // A null or empty Home yields an empty-country code, which getHomeOrPhysicalLocaleCode
        // treats as "no home".
        return homeValue != null && !homeValue.isEmpty() ?
                LocaleCode.builder()
                        .country(homeValue)
                        .language(languageCode)
                        .build()
                : emptyLocaleCode();
    }

    /**
     * Will clear cache so that the next call will need to go to server to
     * get the LocaleCode.  Typically this is to be called before
     * making multiple requests where we don't want to reuse a
     * LocaleCode from a previous request. (such as when editing profile)
     */
    public void clearLocaleCache() {
        cache.clear();
    }

    private Observable<LocaleCode> localeCodeObservable() {
        // A non-empty hardcodedCountryCode replaces the server's country. For example, "" keeps
        // the server value. Language and zip always come from the server.
        return locationLookupService.getLocaleCode(languageCode, apiKey).zipWith(
                Observable.just(hardcodedCountryCode), new Func2<LocaleCode, String, LocaleCode>() {
                    @Override
                    public LocaleCode call(LocaleCode localeCode, String webCountryCode) {
                        return LocaleCode.builder()
                                .country(webCountryCode.isEmpty() ? localeCode.country() : webCountryCode)
                                .language(localeCode.language())
                                .zip(localeCode.zip())
                                .build();
                    }
                }
        ).onErrorReturn(new Func1<Throwable, LocaleCode>() {
            @Override
            public LocaleCode call(Throwable throwable) {
                return emptyLocaleCode();
            }
        });
    }

    private LocaleCode getHomeOrPhysicalLocaleCode(LocaleCode physicalLocaleCode) {
        LocaleCode homeLocaleCode = getHomeLocaleCode(physicalLocaleCode.language());
        // Falls back to the physical code when no Home country is set.
        return !homeLocaleCode.country().isEmpty() ? homeLocaleCode : physicalLocaleCode;
    }

    private LocaleCode emptyLocaleCode() {
        // The builder requires country, so "" marks it unknown. Language is left null.
        return LocaleCode.builder()
                .country("")
                .zip("")
                .build();
    }

    private Func1<LocaleCode, Observable<LocaleCode>> mapToHomeIfIsAllowed() {
        return new Func1<LocaleCode, Observable<LocaleCode>>() {
            @Override
            public Observable<LocaleCode> call(final LocaleCode localeCode) {
                // The physical country decides whether Home may replace it.
                return isHomeAllowed.isHomeAllowed(localeCode.country())
                        .toObservable()
                        .map(mapToHomeIfAllowedAndPresent(localeCode));
            }
        };
    }

    private Func1<Boolean, LocaleCode> mapToHomeIfAllowedAndPresent(final LocaleCode localeCode) {
        return new Func1<Boolean, LocaleCode>() {
            @Override
            public LocaleCode call(Boolean isAllowed) {
                return isAllowed ? getHomeOrPhysicalLocaleCode(localeCode) : localeCode;
            }
        };
    }

}
