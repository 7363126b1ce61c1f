package com.quadafen.android.auth;

import com.quadafen.concurrent.Concurrency;
import com.quadafen.concurrent.SettableSignallingFuture;
import com.quadafen.functional.Supplier;
import com.quadafen.log.PLog;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * While inactive, every request gets NO_TOKEN at once. While active, a request gets the token last
 * provided, or, with disableCache or before any token came, runs the refresher and blocks until
 * a token is provided or fails, for at most TIMEOUT_SECONDS; a failure or timeout gives NO_TOKEN.
 */
public class AuthBridgeImpl implements AuthBridge {

    private static final String TAG = AuthBridgeImpl.class.getSimpleName();
    private static final long TIMEOUT_SECONDS = 30;
    private static final AuthInfo NO_AUTH = new AuthInfo(AuthToken.NO_TOKEN, VIPToken.NO_TOKEN);

    private final Runnable mediaTokenRefresher;
    private final Supplier<AuthProvider> providerSupplier;
    private final Object mutex = new Object();
    private boolean active;
    private AuthInfo cached;
    private SettableSignallingFuture<AuthInfo> pending;

    public AuthBridgeImpl(final Runnable mediaTokenRefresher, final Supplier<AuthProvider> providerSupplier) {
        this.mediaTokenRefresher = mediaTokenRefresher;
        this.providerSupplier = providerSupplier;
    }

    @Override
    public AuthInfo getAuthInfo(final boolean disableCache) {
        final SettableSignallingFuture<AuthInfo> request;
        final boolean refresh;
        synchronized (mutex) {
            if (!active) return NO_AUTH;
            if (!disableCache && cached != null) return cached;
            // Requests made while a refresh is under way wait for that same refresh.
            refresh = pending == null;
            if (refresh) pending = new SettableSignallingFuture<>();
            request = pending;
        }
        if (refresh) mediaTokenRefresher.run();
        try {
            return request.get(TIMEOUT_SECONDS, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            throw Concurrency.uncheckedFor(e);
        } catch (TimeoutException | RuntimeException e) {
            PLog.w(TAG, "No media token", e);
            complete(request, null);
            return NO_AUTH;
        }
    }

    @Override
    public AuthProvider getCurrentProvider() {
        return providerSupplier.get();
    }

    @Override
    public void authInfoProvided(final AuthProvider provider, final AuthToken token) {
        final AuthInfo info = new AuthInfo(token, VIPToken.NO_TOKEN);
        synchronized (mutex) {
            cached = info;
        }
        complete(null, info);
    }

    @Override
    public void authInfoFailed(final Exception e) {
        synchronized (mutex) {
            cached = null;
        }
        PLog.w(TAG, "Media token request failed", e);
        complete(null, null);
    }

    /**
     * Switching off drops the cached token and answers waiting requests with NO_TOKEN.
     */
    @Override
    public void setActive(final boolean active) {
        synchronized (mutex) {
            this.active = active;
            if (!active) cached = null;
        }
        if (!active) complete(null, NO_AUTH);
    }

    /**
     * Ends the pending refresh (only if it is the given one, when one is given) with the info, or
     * with a failure for null.
     */
    private void complete(final SettableSignallingFuture<AuthInfo> request, final AuthInfo info) {
        final SettableSignallingFuture<AuthInfo> done;
        synchronized (mutex) {
            done = pending;
            if (done == null || (request != null && request != done)) return;
            pending = null;
        }
        if (info != null) {
            done.set(info);
        } else {
            done.setException(new IllegalStateException("No media token"));
        }
    }
}
