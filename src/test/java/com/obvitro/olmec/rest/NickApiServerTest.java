/*
 * Wires the synchronous REST modules by hand from NickApiModule, HttpModule and NickApiCallModule,
 * pointed at a StubServer started before each test. The tests then check config loading, paged
 * content, search, settings articles and the disk cache. A retry policy interceptor counts every
 * request that leaves the client, so tests can assert how many requests went out. build can run
 * more than once in a test: each call replaces the fields with a new wiring whose cache folder is
 * named after its max age, so wirings with different ages do not share a cache.
 */
package com.obvitro.olmec.rest;

import android.content.Context;

import com.obvitro.blue.config.NickAppApiConfigImpl;
import com.obvitro.blue.config.NickAppConfig;
import com.obvitro.olmec.common.support.NickSharedPrefManager;
import com.obvitro.olmec.device.Device;
import com.obvitro.olmec.rest.cache.CacheHolder;
import com.obvitro.olmec.rest.di.NickApiCallModule;
import com.obvitro.olmec.rest.di.NickApiModule;
import com.obvitro.olmec.rest.http.InterceptorInjector;
import com.obvitro.olmec.rest.http.NickApiCachePolicy;
import com.obvitro.olmec.rest.http.NickApiHttpPolicies;
import com.obvitro.olmec.rest.http.NickApiRetryPolicy;
import com.obvitro.olmec.rest.http.di.HttpModule;
import com.obvitro.olmec.rest.http.location.Home;
import com.obvitro.olmec.rest.http.location.IsHomeAllowed;
import com.obvitro.olmec.rest.http.location.LocaleCodeProvider;
import com.obvitro.olmec.rest.http.location.LocaleCodeProviderConfig;
import com.obvitro.olmec.rest.http.location.cache.LocaleCodeSharedPrefCache;
import com.obvitro.olmec.rest.http.parsers.PropertyItemsOverflowHolder;
import com.obvitro.olmec.rest.http.settings.model.SettingsArticle;
import com.obvitro.olmec.rest.models.NickContent;
import com.obvitro.olmec.rest.models.NickContentCollectionQueryParams;
import com.obvitro.olmec.rest.models.NickContentCollectionResponse;
import com.obvitro.olmec.rest.models.NickPropertySelection;
import com.obvitro.olmec.rest.models.NickSearchQueryParams;
import com.obvitro.olmec.rest.settings.NickApiSettingsSynchronousModule;
import com.obvitro.olmec.rest.timetravel.NickApiTimeTravelModule;
import com.squareup.okhttp.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The REST client, wired as the app component wires it, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NickApiServerTest {

    private StubServer server;
    /**
     * JUnit makes a new instance per test, so the count starts at zero in each test but keeps
     * growing across build calls within one test.
     */
    private final AtomicInteger requests = new AtomicInteger();
    private NickAppApiConfigImpl apiConfig;
    private CacheHolder cacheHolder;
    private NickApiSynchronousModule api;
    private NickApiSettingsSynchronousModule settingsApi;

    @Before
    public void setUp() {
        server = StubServer.start(0);
        // The default wiring takes its max age from NickApiCachePolicy.NO_CACHE; only the cache
        // test rebuilds with other ages.
        build(NickApiCachePolicy.NO_CACHE.maxAgeSeconds());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The modules' provide methods in the order DaggerNickAppComponent calls them. */
    private void build(final int cacheMaxAgeSeconds) {
        Context context = RuntimeEnvironment.getApplication();
        NickSharedPrefManager prefs = new NickSharedPrefManager(context);
        // Overrides three settings: the base URL points at the test server, and the cache max age
        // and cache directory both follow the argument, e.g. api-test-300 and api-test-0 are
        // separate directories.
        NickAppConfig appConfig = new NickAppConfig(context, new Device(), prefs) {
            @Override
            public String getApiBaseUrl() {
                return server.baseUrl() + "/api";
            }

            @Override
            public int getApiDefaultCacheMaxAgeSeconds() {
                return cacheMaxAgeSeconds;
            }

            @Override
            public String getApiCacheDir() {
                return "api-test-" + cacheMaxAgeSeconds;
            }
        };
        apiConfig = new NickAppApiConfigImpl(appConfig);
        NickApiModule apiModule = new NickApiModule();
        HttpModule httpModule = new HttpModule();
        NickApiCallModule callModule = new NickApiCallModule();

        // The cache holder is kept in a field so the cache test can read its hit count.
        cacheHolder = apiModule.provideCacheHolder(context, apiModule.provideNickApiCacheModuleConfiguration(appConfig));
        NickApiTimeTravelModule timeTravel = apiModule.provideNickApiTimeTravelModule(apiModule.provideTimeTravelDataRepo(prefs));
        OkHttpClient okHttpClient = apiModule.provideOkHttpClient(cacheHolder);
        LocaleCodeProvider localeCodeProvider = new LocaleCodeProvider(
                new LocaleCodeSharedPrefCache(context, "test"),
                new LocaleCodeSharedPrefCache(context, "test_physical"),
                new LocaleCodeProviderConfig(appConfig.getLocaleCodeApiKey(), appConfig.getApiBaseUrl(),
                        "en", appConfig.getHardcodedCountryCode(), true),
                new IsHomeAllowed(), new NoHome());
        // Clears the locale codes cached in the two test-named preference stores, so each wiring
        // starts without a stored locale.
        localeCodeProvider.clearLocaleCache();
        InterceptorInjector interceptorInjector = httpModule.provideInterceptorInjector(
                apiModule.provideRequestInterceptor(timeTravel),
                httpModule.provideApiKeyInterceptor(localeCodeProvider, apiConfig));
        PropertyItemsOverflowHolder overflowHolder = apiModule.providePropertyItemsOverflowHolder();
        // The parser factory and the converter factory receive the same overflow holder instance.
        SharedAttributes sharedAttributes = apiModule.provideSharedAttributes(okHttpClient, apiConfig, interceptorInjector,
                apiModule.provideConverterFactory(
                        apiModule.provideParserFactory(apiConfig, httpModule.provideImageSpecParser(apiConfig), overflowHolder),
                        apiModule.provideLegalParser(), httpModule.provideConfigurationParser(), overflowHolder));
        // Counts the requests that leave the client; a retry policy interceptor sees each request once.
        NickApiRetryPolicy countingPolicy = () -> chain -> {
            // Counted before proceeding, so a request that later fails is still counted.
            requests.incrementAndGet();
            return chain.proceed(chain.request());
        };
        NickApiHttpPolicies policies = apiModule.provideNickApiHttpPolicies(appConfig, countingPolicy);
        // The content API and the settings API share sharedAttributes and policies, so settings
        // requests go through the counting interceptor too.
        api = callModule.provideNickApiSynchronousModule(sharedAttributes, policies, callModule.provideNickApiConfigCacheModule());
        settingsApi = apiModule.provideNickApiSettingsSynchronousModule(sharedAttributes, policies);
    }

    @Test
    public void loadsTheApiConfigOnceAndKeepsIt() throws Exception {
        AtomicInteger initialized = new AtomicInteger();
        // Each initialization notification adds one.
        apiConfig.addApiConfigInitializationListener(initialized::incrementAndGet);

        NickAppApiConfigImpl loaded = api.<NickAppApiConfigImpl>updateApiConfig().performTask();
        // The second update checks that the loaded config is kept: a single notification and a
        // single request prove it.
        api.updateApiConfig().performTask();

        // An identity check: updateApiConfig returns the very config object the modules were built
        // with.
        assertTrue(loaded == apiConfig && apiConfig.isInitialized());
        assertEquals(1, initialized.get());
        assertEquals(1, requests.get());
        assertFalse(apiConfig.contentCollectionUrlPath().isEmpty());
        assertTrue(apiConfig.lobbyContentCollectionType().size() > 1);
        assertTrue(apiConfig.gamesHubEnabled());
        assertTrue(apiConfig.supportedMaxFeaturedItemCount() > 0);
    }

    @Test
    public void loadsContentCollectionPagesAndShows() throws Exception {
        api.updateApiConfig().performTask();

        NickContentCollectionResponse first = api.getContentCollection(
                NickContentCollectionQueryParams.builder().rows(2).start(0)).performTask();
        NickContentCollectionResponse second = api.getContentCollection(
                NickContentCollectionQueryParams.builder().rows(2).start(2)).performTask();
        NickPropertySelection shows = api.getPropertySelection().performTask();

        assertEquals(2, first.contentCollection().size());
        assertTrue(first.responseMetaData().moreItems());
        // The requested start offset of 2 is echoed back in the response metadata.
        assertEquals(2, second.responseMetaData().start());
        // Different first ids show that the two pages do not begin with the same item.
        assertFalse(first.contentCollection().get(0).id().equals(second.contentCollection().get(0).id()));
        assertFalse(first.contentTypes().isEmpty());
        assertFalse(shows.properties().isEmpty());
        // One config request, two pages and the property selection make four requests when nothing
        // is cached.
        assertEquals(4, requests.get());
    }

    @Test
    public void searchesByTerm() throws Exception {
        api.updateApiConfig().performTask();
        NickContent known = api.getContentCollection(NickContentCollectionQueryParams.builder().rows(1)).performTask()
                .contentCollection().get(0);
        // Searches for the first word of a known title, so the search should find that item.
        String term = known.title().split(" ")[0];

        NickContentCollectionResponse found = api.getContentCollectionByTerm(
                NickSearchQueryParams.builder().term(term).build()).performTask();
        // A term with no matches must give an empty collection, not an error.
        NickContentCollectionResponse none = api.getContentCollectionByTerm(
                NickSearchQueryParams.builder().term("no-such-words-here").build()).performTask();

        boolean foundKnown = false;
        for (NickContent content : found.contentCollection()) {
            foundKnown |= content.title().equals(known.title());
        }
        assertTrue(foundKnown);
        assertTrue(none.contentCollection().isEmpty());
    }

    @Test
    public void loadsArticlesListedInSettings() throws Exception {
        api.updateApiConfig().performTask();
        List<SettingsArticle> articles = settingsApi.getSettingsArticles().performTask();

        // Opens the first listed article by its id, so the listing must hold at least one entry.
        String text = settingsApi.getArticle(articles.get(0).id()).performTask();

        assertFalse(articles.get(0).title().isEmpty());
        assertFalse(text.trim().isEmpty());
    }

    @Test
    public void cachePolicyServesRepeatedRequestsFromTheDiskCache() throws Exception {
        // With a 300 s max age, the second identical rows(2) request is expected to come from the
        // cache; the hit count is read before the rebuild.
        build(300);
        api.updateApiConfig().performTask();
        api.getContentCollection(NickContentCollectionQueryParams.builder().rows(2)).performTask();
        api.getContentCollection(NickContentCollectionQueryParams.builder().rows(2)).performTask();
        int cachedHits = cacheHolder.getCache().getHitCount();

        // Max age 0 with its own api-test-0 directory: the same sequence of requests must produce
        // no cache hits.
        build(0);
        api.updateApiConfig().performTask();
        api.getContentCollection(NickContentCollectionQueryParams.builder().rows(2)).performTask();
        api.getContentCollection(NickContentCollectionQueryParams.builder().rows(2)).performTask();

        // Exactly one hit, from the repeated rows(2) request.
        assertEquals(1, cachedHits);
        assertEquals(0, cacheHolder.getCache().getHitCount());
    }

    /**
     * A Home whose getHome always returns an empty string and which ignores writes and clears; it
     * is the locale provider's last argument.
     */
    private static final class NoHome implements Home {
        @Override
        public String getHome() {
            return "";
        }

        @Override
        public void setHome(String value) {
        }

        @Override
        public void clearHome() {
        }
    }
}
