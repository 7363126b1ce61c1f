/*
 * Produces a FeedErrorHelper by resolving a BaseMainLobbyActivityFetchHelper from its provider and
 * handing it to MainLobbyActivityModule.provideFeedErrorHelper. get() goes through
 * provideInstance, which resolves the fetch helper at call time. It then reaches the static proxy,
 * which rejects a null result.
 */
package com.obvitro.blue.ui.mainlobby.activities.di;

import com.obvitro.blue.ui.contentblocks.FeedErrorHelper;
import com.obvitro.blue.ui.mainlobby.activities.BaseMainLobbyActivityFetchHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainLobbyActivityModule_ProvideFeedErrorHelperFactory
        implements Factory<FeedErrorHelper> {
    private final MainLobbyActivityModule module;
    /**
     * Resolved anew on every get(), so which fetch helper instance is used depends on the
     * provider's own scoping.
     */
    private final Provider<BaseMainLobbyActivityFetchHelper> fetchHelperProvider;

    public MainLobbyActivityModule_ProvideFeedErrorHelperFactory(
            MainLobbyActivityModule module,
            Provider<BaseMainLobbyActivityFetchHelper> fetchHelperProvider) {
        this.module = module;
        this.fetchHelperProvider = fetchHelperProvider;
    }

    @Override
    public FeedErrorHelper get() {
        return provideInstance(module, fetchHelperProvider);
    }

    public static FeedErrorHelper provideInstance(
            MainLobbyActivityModule module,
            Provider<BaseMainLobbyActivityFetchHelper> fetchHelperProvider) {
        // fetchHelperProvider.get() runs before the module method. A failure there propagates and
        // no FeedErrorHelper is made.
        return proxyProvideFeedErrorHelper(module, fetchHelperProvider.get());
    }

    public static MainLobbyActivityModule_ProvideFeedErrorHelperFactory create(
            MainLobbyActivityModule module,
            Provider<BaseMainLobbyActivityFetchHelper> fetchHelperProvider) {
        return new MainLobbyActivityModule_ProvideFeedErrorHelperFactory(
            module,
            fetchHelperProvider);
    }

    public static FeedErrorHelper proxyProvideFeedErrorHelper(MainLobbyActivityModule instance,
         BaseMainLobbyActivityFetchHelper fetchHelper) {
        // Throws a NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(instance.provideFeedErrorHelper(fetchHelper), "Cannot return null from a non-@Nullable @Provides method");
    }
}
