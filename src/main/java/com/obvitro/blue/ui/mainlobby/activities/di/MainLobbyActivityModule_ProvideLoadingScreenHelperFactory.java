/*
 * Creates a LoadingScreenHelper from a NickDialogManager and a SchedulersWrapper. Both are fetched
 * from their Dagger providers at request time and passed to
 * MainLobbyActivityModule.provideLoadingScreenHelper. The factory keeps the module and the two
 * providers. get() calls provideInstance, which resolves the dependencies, and then the static
 * proxy, which calls the module and refuses a null result.
 */
package com.obvitro.blue.ui.mainlobby.activities.di;

import com.obvitro.blue.ui.common.utils.loadingscreen.LoadingScreenHelper;
import com.obvitro.olmec.common.rx.SchedulersWrapper;
import com.obvitro.olmec.ui.dialogs.NickDialogManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainLobbyActivityModule_ProvideLoadingScreenHelperFactory
        implements Factory<LoadingScreenHelper> {
    private final MainLobbyActivityModule module;
    /**
     * Resolved on each get(), so whether instances are shared is governed by the binding behind
     * this provider.
     */
    private final Provider<NickDialogManager> nickDialogManagerProvider;
    private final Provider<SchedulersWrapper> schedulersWrapperProvider;

    public MainLobbyActivityModule_ProvideLoadingScreenHelperFactory(
            MainLobbyActivityModule module,
            Provider<NickDialogManager> nickDialogManagerProvider,
            Provider<SchedulersWrapper> schedulersWrapperProvider) {
        this.module = module;
        this.nickDialogManagerProvider = nickDialogManagerProvider;
        this.schedulersWrapperProvider = schedulersWrapperProvider;
    }

    @Override
    public LoadingScreenHelper get() {
        return provideInstance(module, nickDialogManagerProvider, schedulersWrapperProvider);
    }

    public static LoadingScreenHelper provideInstance(MainLobbyActivityModule module,
         Provider<NickDialogManager> nickDialogManagerProvider,
         Provider<SchedulersWrapper> schedulersWrapperProvider) {
        // Arguments evaluate left to right: the dialog manager is fetched, then the schedulers
        // wrapper, then the module is called. An exception at any step stops the helper from being
        // built.
        return proxyProvideLoadingScreenHelper(
            module,
            nickDialogManagerProvider.get(),
            schedulersWrapperProvider.get());
    }

    /**
     * Stores the providers without resolving them, so no dialog manager or schedulers wrapper is
     * obtained until get().
     */
    public static MainLobbyActivityModule_ProvideLoadingScreenHelperFactory create(
        MainLobbyActivityModule module,
        Provider<NickDialogManager> nickDialogManagerProvider,
        Provider<SchedulersWrapper> schedulersWrapperProvider) {
        return new MainLobbyActivityModule_ProvideLoadingScreenHelperFactory(
            module,
            nickDialogManagerProvider,
            schedulersWrapperProvider);
    }

    public static LoadingScreenHelper proxyProvideLoadingScreenHelper(MainLobbyActivityModule
         instance, NickDialogManager nickDialogManager, SchedulersWrapper schedulersWrapper) {
        // The split string is a compile-time constant, so the message matches the other
        // factories'. A null result causes a NullPointerException.
        return Preconditions.checkNotNull(instance.
            provideLoadingScreenHelper(nickDialogManager, schedulersWrapper), "Cannot return null " +
            "from a non-@Nullable @Provides method");
    }
}
