/*
 * Supplies a GamesHeaderSpannableStringCreator by fetching an Android Context from its provider
 * and passing it to MainLobbyActivityModule.provideGamesHeaderSpannableStringCreator. The factory
 * stores the module and the Context provider. get() goes through provideInstance, where the
 * Context is resolved, and then through the static proxy, which makes the module call and applies
 * the null check.
 */
package com.obvitro.blue.ui.mainlobby.activities.di;

import android.content.Context;

import com.obvitro.blue.ui.contentblocks.items.GamesHeaderSpannableStringCreator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainLobbyActivityModule_ProvideGamesHeaderSpannableStringCreatorFactory
        implements Factory<GamesHeaderSpannableStringCreator> {
    private final MainLobbyActivityModule module;
    /**
     * Kept as a Provider so the Context is obtained only when a creator is requested, not when the
     * factory is built.
     */
    private final Provider<Context> contextProvider;

    public MainLobbyActivityModule_ProvideGamesHeaderSpannableStringCreatorFactory(
            MainLobbyActivityModule module,
            Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public GamesHeaderSpannableStringCreator get() {
        return provideInstance(module, contextProvider);
    }

    public static GamesHeaderSpannableStringCreator provideInstance(
            MainLobbyActivityModule module,
            Provider<Context> contextProvider) {
        // Each call asks the provider for a Context afresh. Which Context comes back is set by the
        // binding behind the provider.
        return proxyProvideGamesHeaderSpannableStringCreator(module, contextProvider.get());
    }

    public static MainLobbyActivityModule_ProvideGamesHeaderSpannableStringCreatorFactory create(
            MainLobbyActivityModule module,
            Provider<Context> contextProvider) {
        return new MainLobbyActivityModule_ProvideGamesHeaderSpannableStringCreatorFactory(
            module,
            contextProvider);
    }

    public static GamesHeaderSpannableStringCreator proxyProvideGamesHeaderSpannableStringCreator(
            MainLobbyActivityModule instance, Context context) {
        // A null creator from the module fails here with a NullPointerException.
        return Preconditions.checkNotNull(
            instance.provideGamesHeaderSpannableStringCreator(context),
            "Cannot return null from a non-@Nullable @Provides method");
    }
}
