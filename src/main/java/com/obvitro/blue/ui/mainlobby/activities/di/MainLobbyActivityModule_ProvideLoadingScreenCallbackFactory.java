/*
 * Produces a LoadingScreenCallback by resolving a LoadingScreenHelper from its provider and
 * passing it to MainLobbyActivityModule.provideLoadingScreenCallback. get() goes through
 * provideInstance, which resolves the helper, and then the static proxy, which calls the module
 * and rejects null. The factory asks the provider anew each time. Whether the callback shares its
 * helper with other consumers therefore depends on how the LoadingScreenHelper binding is scoped.
 */
package com.obvitro.blue.ui.mainlobby.activities.di;

import com.obvitro.blue.ui.common.utils.loadingscreen.LoadingScreenCallback;
import com.obvitro.blue.ui.common.utils.loadingscreen.LoadingScreenHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainLobbyActivityModule_ProvideLoadingScreenCallbackFactory
        implements Factory<LoadingScreenCallback> {
    private final MainLobbyActivityModule module;
    /**
     * Not resolved until get(), so building the factory creates no helper.
     */
    private final Provider<LoadingScreenHelper> loadingScreenHelperProvider;

    public MainLobbyActivityModule_ProvideLoadingScreenCallbackFactory(MainLobbyActivityModule module,
         Provider<LoadingScreenHelper> loadingScreenHelperProvider) {
        this.module = module;
        this.loadingScreenHelperProvider = loadingScreenHelperProvider;
    }

    @Override
    public LoadingScreenCallback get() {
        return provideInstance(module, loadingScreenHelperProvider);
    }

    public static LoadingScreenCallback provideInstance(MainLobbyActivityModule module,
        Provider<LoadingScreenHelper> loadingScreenHelperProvider) {
        // The helper is resolved first; only then is the module asked for the callback. If the
        // provider throws, the module is never called.
        return proxyProvideLoadingScreenCallback(module, loadingScreenHelperProvider.get());
    }

    public static MainLobbyActivityModule_ProvideLoadingScreenCallbackFactory create(
        MainLobbyActivityModule module,
        Provider<LoadingScreenHelper> loadingScreenHelperProvider) {
        return new MainLobbyActivityModule_ProvideLoadingScreenCallbackFactory(module, loadingScreenHelperProvider);
    }

    public static LoadingScreenCallback proxyProvideLoadingScreenCallback(MainLobbyActivityModule instance, LoadingScreenHelper loadingScreenHelper) {
        // Throws a NullPointerException if the module returns null for the callback.
        return Preconditions.checkNotNull(
            instance.provideLoadingScreenCallback(
                loadingScreenHelper),
            "Cannot return null from a non-@Nullable @Provides method");
    }
}
