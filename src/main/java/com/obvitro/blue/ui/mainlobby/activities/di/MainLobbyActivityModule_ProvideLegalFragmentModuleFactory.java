/*
 * Gives Dagger a LegalDialogFragmentModule by calling
 * MainLobbyActivityModule.provideLegalFragmentModule on each request and failing fast if that
 * returns null. Both get() and provideInstance lead to the static proxy.
 */
package com.obvitro.blue.ui.mainlobby.activities.di;

import com.obvitro.blue.ui.grownups.dialogs.fragments.legal.di.LegalDialogFragmentModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainLobbyActivityModule_ProvideLegalFragmentModuleFactory
        implements Factory<LegalDialogFragmentModule> {
    /**
     * Captured at construction. Each get() queries it again instead of caching the returned
     * module.
     */
    private final MainLobbyActivityModule module;

    public MainLobbyActivityModule_ProvideLegalFragmentModuleFactory(
            MainLobbyActivityModule module) {
        this.module = module;
    }

    @Override
    public LegalDialogFragmentModule get() {
        return provideInstance(module);
    }

    public static LegalDialogFragmentModule provideInstance(MainLobbyActivityModule module) {
        return proxyProvideLegalFragmentModule(module);
    }

    public static MainLobbyActivityModule_ProvideLegalFragmentModuleFactory create(
            MainLobbyActivityModule module) {
        return new MainLobbyActivityModule_ProvideLegalFragmentModuleFactory(module);
    }

    public static LegalDialogFragmentModule proxyProvideLegalFragmentModule(
            MainLobbyActivityModule module) {
        // Throws a NullPointerException carrying this message on a null result.
        return Preconditions.checkNotNull(
                module.provideLegalFragmentModule(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
