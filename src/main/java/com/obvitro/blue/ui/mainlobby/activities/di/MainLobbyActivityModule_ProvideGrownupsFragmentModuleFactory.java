/*
 * Delivers a GrownupsDialogFragmentModule to Dagger from
 * MainLobbyActivityModule.provideGrownupsFragmentModule. get(), provideInstance and the static
 * proxy form one chain that ends in a null check.
 */
package com.obvitro.blue.ui.mainlobby.activities.di;

import com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.di.GrownupsDialogFragmentModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainLobbyActivityModule_ProvideGrownupsFragmentModuleFactory
        implements Factory<GrownupsDialogFragmentModule> {
    /**
     * The factory's only state, never replaced after construction.
     */
    private final MainLobbyActivityModule module;

    public MainLobbyActivityModule_ProvideGrownupsFragmentModuleFactory(
            MainLobbyActivityModule module) {
        this.module = module;
    }

    @Override
    public GrownupsDialogFragmentModule get() {
        return provideInstance(module);
    }

    public static GrownupsDialogFragmentModule provideInstance(MainLobbyActivityModule module) {
        return proxyProvideGrownupsFragmentModule(module);
    }

    /**
     * Builds the factory without touching the module; the module method runs only when get() is
     * called.
     */
    public static MainLobbyActivityModule_ProvideGrownupsFragmentModuleFactory create(
            MainLobbyActivityModule module) {
        return new MainLobbyActivityModule_ProvideGrownupsFragmentModuleFactory(module);
    }

    public static GrownupsDialogFragmentModule proxyProvideGrownupsFragmentModule(
            MainLobbyActivityModule module) {
        // Throws a NullPointerException with this message if the module hands back null.
        return Preconditions.checkNotNull(
                module.provideGrownupsFragmentModule(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
