/*
 * Builds a CreateGamesHeaderTask by pulling a GamesHeaderSpannableStringCreator and a
 * SchedulersWrapper from their Dagger providers and passing both to
 * MainLobbyActivityModule.provideCreateGamesHeaderTask. The factory keeps the module and the two
 * providers, not resolved values, so each get() resolves the dependencies at that moment. Whether
 * those instances are shared is decided by the scoping behind the providers. The static proxy at
 * the end makes the module call and applies the null check.
 */
package com.obvitro.blue.ui.mainlobby.activities.di;

import com.obvitro.blue.ui.contentblocks.items.CreateGamesHeaderTask;
import com.obvitro.blue.ui.contentblocks.items.GamesHeaderSpannableStringCreator;
import com.obvitro.olmec.common.rx.SchedulersWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainLobbyActivityModule_ProvideCreateGamesHeaderTaskFactory
        implements Factory<CreateGamesHeaderTask> {
    private final MainLobbyActivityModule module;
    /**
     * Holding a Provider rather than an instance defers obtaining the string creator until get()
     * runs.
     */
    private final Provider<GamesHeaderSpannableStringCreator>
            gamesHeaderSpannableStringCreatorProvider;
    private final Provider<SchedulersWrapper> schedulersWrapperProvider;

    public MainLobbyActivityModule_ProvideCreateGamesHeaderTaskFactory(
            MainLobbyActivityModule module,
            Provider<GamesHeaderSpannableStringCreator> gamesHeaderSpannableStringCreatorProvider,
            Provider<SchedulersWrapper> schedulersWrapperProvider) {
        this.module = module;
        this.gamesHeaderSpannableStringCreatorProvider =
            gamesHeaderSpannableStringCreatorProvider;
        this.schedulersWrapperProvider = schedulersWrapperProvider;
    }

    @Override
    public CreateGamesHeaderTask get() {
        return provideInstance(
            module,
            gamesHeaderSpannableStringCreatorProvider,
            schedulersWrapperProvider);
    }

    public static CreateGamesHeaderTask provideInstance(
            MainLobbyActivityModule module,
            Provider<GamesHeaderSpannableStringCreator> gamesHeaderSpannableStringCreatorProvider,
            Provider<SchedulersWrapper> schedulersWrapperProvider) {
        // Java evaluates the arguments left to right, so the creator is fetched first, then the
        // schedulers wrapper, and only then is the module invoked. An exception from either
        // provider stops the task from being built.
        return proxyProvideCreateGamesHeaderTask(
            module,
            gamesHeaderSpannableStringCreatorProvider.get(),
            schedulersWrapperProvider.get());
    }

    /**
     * Wires the factory from providers only; no dependency is resolved until get().
     */
    public static MainLobbyActivityModule_ProvideCreateGamesHeaderTaskFactory create(
            MainLobbyActivityModule module,
            Provider<GamesHeaderSpannableStringCreator> gamesHeaderSpannableStringCreatorProvider,
            Provider<SchedulersWrapper> schedulersWrapperProvider) {
        return new MainLobbyActivityModule_ProvideCreateGamesHeaderTaskFactory(
            module,
            gamesHeaderSpannableStringCreatorProvider,
            schedulersWrapperProvider);
    }

    /**
     * Takes dependencies that are already resolved, so callers holding concrete objects can bypass
     * the providers.
     */
    public static CreateGamesHeaderTask proxyProvideCreateGamesHeaderTask(MainLobbyActivityModule instance,
         GamesHeaderSpannableStringCreator gamesHeaderSpannableStringCreator,
         SchedulersWrapper schedulersWrapper) {
        // A null task from the module triggers a NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideCreateGamesHeaderTask(gamesHeaderSpannableStringCreator, schedulersWrapper), "Cannot return null from a non-@Nullable @Provides method");
    }
}
