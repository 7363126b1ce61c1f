/*
 * manager(inEU, physicalCountry) builds the content-portability manager through its factory. Its
 * NickUser takes region and country answers from the arguments, its Home keeps the homeCountry
 * field, and its other collaborators log into events. Tests fire login or logout on tveDelegate,
 * which reaches the manager through the TVEAuthManager built on it. Each test then checks
 * homeCountry and the order of events.
 */
package com.obvitro.blue.contentportability;

import android.app.Application;
import android.content.Context;

import com.obvitro.blue.tve.NickTVEDelegate;
import com.obvitro.blue.tve.TVEAuthManager;
import com.obvitro.blue.user.NickUser;
import com.obvitro.olmec.common.rx.SchedulersWrapper;
import com.obvitro.olmec.rest.cache.NickApiConfigCacheModule;
import com.obvitro.olmec.rest.http.location.Home;
import com.obvitro.olmec.rest.http.location.IsHomeAllowed;
import com.obvitro.olmec.rest.http.location.LocaleCodeProvider;
import com.obvitro.olmec.rest.http.location.LocaleCodeProviderConfig;
import com.obvitro.olmec.rest.http.location.cache.LocaleCodeSharedPrefCache;
import com.obvitro.olmec.rest.http.location.model.LocaleCode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

import io.reactivex.Single;
import io.reactivex.subjects.PublishSubject;
import kotlin.Unit;

import static org.junit.Assert.assertEquals;

/**
 * Content portability: a TV-provider login in the EU makes the physical country the home one; a
 * logout away from home drops the home country and reloads the feed for the physical one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VIMNContentPortabilityManagerTest {

    /**
     * Side effects in the order they happened, one entry per call.
     */
    private final List<String> events = new ArrayList<>();
    private final NickTVEDelegate tveDelegate = new NickTVEDelegate(new CopyOnWriteArraySet<>());
    /**
     * The empty string means no home country; clearHome sets it back to that.
     */
    private String homeCountry = "";

    private final Home home = new Home() {
        @Override
        public String getHome() {
            return homeCountry;
        }

        @Override
        public void setHome(String value) {
            homeCountry = value;
        }

        @Override
        public void clearHome() {
            homeCountry = "";
        }
    };

    private ContentPortability manager(boolean inEU, String physicalCountry) {
        Context context = RuntimeEnvironment.getApplication();
        // Needed only for NickUser's constructor; the overrides below answer the locale queries
        // these tests make.
        LocaleCodeProvider unused = new LocaleCodeProvider(new LocaleCodeSharedPrefCache(context, "home"),
                new LocaleCodeSharedPrefCache(context, "physical"),
                new LocaleCodeProviderConfig("key", "http://127.0.0.1:1", "en", "", true), new IsHomeAllowed(), home);
        NickUser user = new NickUser(unused) {
            @Override
            public Single<LocaleCode> physicalLocaleCode() {
                return physicalLocaleCodeNoCache();
            }

            @Override
            public Single<LocaleCode> physicalLocaleCodeNoCache() {
                // A null country makes the lookup fail with IOException, which is how a test
                // models being offline.
                if (physicalCountry == null) {
                    return Single.error(new IOException("offline"));
                }
                return Single.just(LocaleCode.builder().country(physicalCountry).zip("").language("en").build());
            }

            @Override
            public Single<LocaleCode> homeLocaleCode() {
                // With no home set the physical country is returned as home: homeCountry "" and
                // physicalCountry "DE" give DE.
                String country = homeCountry.isEmpty() ? physicalCountry : homeCountry;
                return Single.just(LocaleCode.builder().country(country).zip("").language("en").build());
            }

            // Logs instead of clearing, so tests can see when the manager asks for it.
            @Override
            public void clearLocaleCache() {
                events.add("locale cache cleared");
            }

            // Both region checks answer inEU, so one flag sets EEA and EU membership together.
            @Override
            public Single<Boolean> isInEEA() {
                return Single.just(inEU);
            }

            @Override
            public Single<Boolean> isInEU() {
                return Single.just(inEU);
            }
        };
        // Any method called on this cache proxy logs the same entry, whatever its name.
        NickApiConfigCacheModule configCache = (NickApiConfigCacheModule) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{NickApiConfigCacheModule.class}, (proxy, method, args) -> events.add("api config cache cleared"));
        PublishSubject<Unit> feedReload = PublishSubject.create();
        // Subscribed before the manager gets the subject, since a PublishSubject passes on only
        // items emitted after subscription.
        feedReload.subscribe(ignored -> events.add("feed reloaded"));
        return VIMNContentPortabilityManager.Companion.factory(
                new LocaleCodeCacheTimeoutPolicy() {
                    @Override
                    public boolean isTimedOut() {
                        return true;
                    }

                    @Override
                    public void onRefresh() {
                    }
                },
                new TVEAuthManager(null, tveDelegate, new TVEAuthManager.AuthBridgeFactory(), null, null),
                home, user, new NickApiCacheManager(null, configCache), () -> events.add("TVE set up again"),
                feedReload, new SchedulersWrapper());
    }

    @Test
    public void anEuLoginMakesThePhysicalCountryHome() {
        manager(true, "FR");

        tveDelegate.loginCompleted(null);

        // The physical FR was copied into Home on the EU login.
        assertEquals("FR", homeCountry);
    }

    @Test
    public void aLoginOutsideTheEuKeepsNoHome() {
        manager(false, "US");

        tveDelegate.loginCompleted(null);

        assertEquals("", homeCountry);
    }

    @Test
    public void aLogoutAwayFromHomeDropsItAndReloadsTheFeed() {
        homeCountry = "FR";
        manager(true, "DE");

        tveDelegate.logoutCompleted();

        assertEquals("", homeCountry);
        // Away from home, the logout clears the locale cache, then the config cache, sets TVE up
        // again and reloads the feed, in that order.
        assertEquals("[locale cache cleared, api config cache cleared, TVE set up again, feed reloaded]", events.toString());
    }

    @Test
    public void aLogoutWhileOfflineStillDropsHome() {
        homeCountry = "FR";
        manager(true, null);

        tveDelegate.logoutCompleted();

        // Home is cleared even though the physical lookup failed.
        assertEquals("", homeCountry);
    }

    @Test
    public void aLogoutAtHomeReloadsNothing() {
        homeCountry = "FR";
        manager(true, "FR");

        tveDelegate.logoutCompleted();

        assertEquals("", homeCountry);
        // Physical and home are both FR: home is still cleared, but nothing is reloaded.
        assertEquals("[]", events.toString());
    }
}
