/*
 * Each test turns a VIEW intent into a deeplink with DeeplinkFactory and hands it to a freshly
 * built Router. The Router's RouteHandler calls are written as strings into routes, in call order.
 * The Router gets a TVEAuthManager without a provider and an action queue over a config proxy. The
 * plain Application in @Config keeps the manifest's application from starting.
 */
package com.obvitro.blue.common.deeplinks;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.obvitro.blue.common.tve.TVEResponse;
import com.obvitro.blue.config.ApiConfigReadyActionsQueue;
import com.obvitro.blue.config.NickAppApiConfig;
import com.obvitro.blue.tve.NickTVEDelegate;
import com.obvitro.blue.tve.TVEAuthManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

import static org.junit.Assert.assertEquals;

/**
 * Deeplinks from an intent to the screen they open, through DeeplinkFactory and Router.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeeplinkRoutingTest {

    /**
     * Filled per test instance; the tests read it right after routing, without idling the looper.
     */
    private final List<String> routes = new ArrayList<>();

    /**
     * Each entry is kind, id, xrs and response joined by spaces, so a link without xrs shows the
     * word null.
     */
    private final RouteHandler handler = new RouteHandler() {
        @Override
        public void goToGame(String id, String xrs, TVEResponse response) {
            routes.add("game " + id + " " + xrs + " " + response);
        }

        @Override
        public void goToSeries(String id, String xrs, TVEResponse response) {
            routes.add("series " + id + " " + xrs + " " + response);
        }

        @Override
        public void goToVideo(String id, String xrs, TVEResponse response) {
            routes.add("video " + id + " " + xrs + " " + response);
        }

        @Override
        public void goToHome(String xrs, TVEResponse response) {
            routes.add("home " + xrs + " " + response);
        }
    };

    private void route(Intent intent) {
        // Every method of this config proxy returns null.
        NickAppApiConfig apiConfig = (NickAppApiConfig) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{NickAppApiConfig.class}, (proxy, method, args) -> null);
        Router router = new Router(
                new TVEAuthManager(null, new NickTVEDelegate(new CopyOnWriteArraySet<>()), new TVEAuthManager.AuthBridgeFactory(), null, null),
                () -> { },
                new ApiConfigReadyActionsQueue(apiConfig, new Handler(Looper.getMainLooper())));
        router.route(new DeeplinkFactory(RuntimeEnvironment.getApplication()).create(intent), handler);
    }

    private static Intent view(String uri) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
    }

    @Test
    public void customLinksOpenTheirContentWithTheirCampaign() {
        route(view("blue://open?type=episode&itemId=42&xrs=GoogleSearch"));
        route(view("blue://open?type=series&itemId=7"));
        route(view("blue://open?type=game&itemId=g1&xrs=Push"));
        // A type the factory does not know falls back to the home route.
        route(view("blue://open?type=unknown&itemId=1"));

        // type=episode reaches goToVideo, and every response here is NONE.
        assertEquals("[video 42 GoogleSearch NONE, series 7 null NONE, game g1 Push NONE, home null NONE]",
                routes.toString());
    }

    @Test
    public void anSsoReturnTakesItsRouteFromTheParamsExtraAndGoesHomeWithoutIt() {
        // The params extra carries the target as kind/id, so video/99 gives Route.Video with id
        // 99; without the extra the same sso link yields Route.Home.
        Intent withParams = view("blue://sso?ssoprovider=cable");
        withParams.putExtra("params", "video/99");
        DeeplinkFactory factory = new DeeplinkFactory(RuntimeEnvironment.getApplication());

        assertEquals(new Route.Video("99"), factory.create(withParams).getRoute());
        assertEquals(Route.Home.INSTANCE, factory.create(view("blue://sso?ssoprovider=cable")).getRoute());
    }

    @Test(expected = IllegalStateException.class)
    public void otherLinksAreRejected() {
        // Only the custom scheme is accepted; an http link makes create throw.
        new DeeplinkFactory(RuntimeEnvironment.getApplication()).create(view("http://blue.localhost/videos/42"));
    }
}
