/*
 * Tests AuthBridgeImpl's blocking token handoff. The bridge is built with a refresher that only
 * counts its calls and a supplier of one fixed provider. Requests run on a single player thread,
 * while the test thread answers them through authInfoProvided, authInfoFailed or setActive(false).
 * The request helper returns only after the refresher has been called or the request has finished,
 * so the test never answers before the bridge has asked.
 */
package com.quadafen.android.auth;

import org.junit.Test;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

public class AuthBridgeImplTest {

    /**
     * Its incrementAndGet serves as the bridge's refresher, so the count is the number of
     * refreshes requested.
     */
    private final AtomicInteger refreshes = new AtomicInteger();
    private final AuthProvider provider = AuthProvider.make("Cable", "Cable Co");
    private final AuthBridgeImpl bridge = new AuthBridgeImpl(refreshes::incrementAndGet, () -> provider);
    /**
     * One thread, so the requests in a test run in turn.
     */
    private final ExecutorService player = Executors.newSingleThreadExecutor();

    /**
     * Asks for auth info on a player thread and waits until the refresher has been asked.
     */
    private Future<AuthInfo> request(final boolean disableCache, final int refreshesBefore) throws InterruptedException {
        // Polls every 5 ms until the refresh count moves past refreshesBefore or the request is
        // already done. Callers pass the count from before the call: 0 for the first request, then
        // 1 once one refresh has happened.
        final Future<AuthInfo> info = player.submit(() -> bridge.getAuthInfo(disableCache));
        while (refreshes.get() == refreshesBefore && !info.isDone()) Thread.sleep(5);
        return info;
    }

    @Test
    public void inactiveBridgeAnswersNoTokenAtOnce() {
        // While inactive the bridge answers at once with NO_TOKEN, with or without the cache, and
        // never calls the refresher.
        assertSame(AuthToken.NO_TOKEN, bridge.getAuthInfo(true).getAuthToken());
        assertSame(VIPToken.NO_TOKEN, bridge.getAuthInfo(false).getVIPToken());
        assertEquals(0, refreshes.get());
        // The provider comes from the supplier even while inactive.
        assertSame(provider, bridge.getCurrentProvider());
    }

    @Test
    public void activeBridgeRefreshesAndBlocksUntilTheTokenComesThenCaches() throws Exception {
        bridge.setActive(true);
        final Future<AuthInfo> first = request(false, 0);
        // Once active, the request asks for a refresh and then blocks until an answer arrives.
        assertFalse(first.isDone());

        // Delivering the token releases the blocked player thread; the 5 s timeout turns a missed
        // release into a failure instead of a hang.
        bridge.authInfoProvided(provider, AuthToken.make("token-1"));
        assertEquals("token-1", first.get(5, TimeUnit.SECONDS).getAuthToken().asString());
        // Without disableCache, the cached token comes back at once; the refresh count stays at 1.
        assertEquals("token-1", bridge.getAuthInfo(false).getAuthToken().toString());
        assertEquals(1, refreshes.get());

        // disableCache forces a second refresh even though a token is cached.
        final Future<AuthInfo> fresh = request(true, 1);
        bridge.authInfoProvided(provider, AuthToken.make("token-2"));
        assertEquals("token-2", fresh.get(5, TimeUnit.SECONDS).getAuthToken().asString());
        assertEquals(2, refreshes.get());
    }

    @Test
    public void aFailedRefreshOrSwitchingOffGivesNoToken() throws Exception {
        bridge.setActive(true);
        // refreshesBefore is 0 because this bridge has not refreshed yet.
        final Future<AuthInfo> failed = request(true, 0);
        // A failed refresh releases the waiting request with NO_TOKEN.
        bridge.authInfoFailed(new Exception("not signed in"));
        assertSame(AuthToken.NO_TOKEN, failed.get(5, TimeUnit.SECONDS).getAuthToken());

        // The failed request above made one refresh, so this one waits for the second.
        final Future<AuthInfo> switchedOff = request(true, 1);
        // Switching the bridge off while a request waits releases it with NO_TOKEN too.
        bridge.setActive(false);
        assertSame(AuthToken.NO_TOKEN, switchedOff.get(5, TimeUnit.SECONDS).getAuthToken());
        // An empty token string gives back the same NO_TOKEN instance.
        assertSame(AuthToken.NO_TOKEN, AuthToken.make(""));
        assertEquals("", AuthProvider.NO_NAME.getHashedProviderCode());
    }
}
