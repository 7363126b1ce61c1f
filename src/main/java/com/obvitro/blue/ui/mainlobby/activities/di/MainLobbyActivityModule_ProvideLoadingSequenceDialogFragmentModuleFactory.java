/*
 * Supplies a LoadingSequenceDialogFragmentModule by calling
 * MainLobbyActivityModule.provideLoadingSequenceDialogFragmentModule whenever Dagger asks. The
 * call passes through provideInstance and the static proxy, so every route applies the same null
 * check.
 */
package com.obvitro.blue.ui.mainlobby.activities.di;

import com.obvitro.blue.ui.loading_sequence.dialogs.fragments.di.LoadingSequenceDialogFragmentModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainLobbyActivityModule_ProvideLoadingSequenceDialogFragmentModuleFactory
        implements Factory<LoadingSequenceDialogFragmentModule> {

    /**
     * The factory's sole state: final, set by the constructor, and queried again on each get().
     */
    private final MainLobbyActivityModule module;

    public MainLobbyActivityModule_ProvideLoadingSequenceDialogFragmentModuleFactory(
            MainLobbyActivityModule module) {
        this.module = module;
    }

    @Override
    public LoadingSequenceDialogFragmentModule get() {
        return provideInstance(module);
    }

    public static LoadingSequenceDialogFragmentModule provideInstance(
            MainLobbyActivityModule module) {
        return proxyProvideLoadingSequenceDialogFragmentModule(module);
    }

    /**
     * Static construction path used when wiring the graph; it calls nothing on the module.
     */
    public static MainLobbyActivityModule_ProvideLoadingSequenceDialogFragmentModuleFactory create(
            MainLobbyActivityModule module) {
        return new MainLobbyActivityModule_ProvideLoadingSequenceDialogFragmentModuleFactory(module);
    }

    public static LoadingSequenceDialogFragmentModule proxyProvideLoadingSequenceDialogFragmentModule(
            MainLobbyActivityModule module) {
        // A null return throws a NullPointerException with this message instead of being injected.
        return Preconditions.checkNotNull(
                module.provideLoadingSequenceDialogFragmentModule(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
