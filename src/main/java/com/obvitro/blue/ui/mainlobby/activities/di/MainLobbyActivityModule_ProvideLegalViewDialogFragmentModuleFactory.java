/*
 * Provides a SettingsArticleDialogFragmentModule for injection, obtained from
 * MainLobbyActivityModule.provideLegalViewDialogFragmentModule. get() forwards to provideInstance,
 * which forwards to the static proxy holding the single null check.
 */
package com.obvitro.blue.ui.mainlobby.activities.di;

import com.obvitro.blue.ui.grownups.dialogs.fragments.webview.di.SettingsArticleDialogFragmentModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainLobbyActivityModule_ProvideLegalViewDialogFragmentModuleFactory
        implements Factory<SettingsArticleDialogFragmentModule> {
    /**
     * Set once through the constructor or create() and used on every get().
     */
    private final MainLobbyActivityModule module;

    public MainLobbyActivityModule_ProvideLegalViewDialogFragmentModuleFactory(
            MainLobbyActivityModule module) {
        this.module = module;
    }

    @Override
    public SettingsArticleDialogFragmentModule get() {
        return provideInstance(module);
    }

    /**
     * Static form of get() for callers that hold a module but no factory.
     */
    public static SettingsArticleDialogFragmentModule provideInstance(MainLobbyActivityModule module) {
        return proxyProvideLegalViewDialogFragmentModule(module);
    }

    public static MainLobbyActivityModule_ProvideLegalViewDialogFragmentModuleFactory create(
            MainLobbyActivityModule module) {
        return new MainLobbyActivityModule_ProvideLegalViewDialogFragmentModuleFactory(module);
    }

    public static SettingsArticleDialogFragmentModule proxyProvideLegalViewDialogFragmentModule(
            MainLobbyActivityModule module) {
        // Whatever the module returns is what gets injected. A null result throws a
        // NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideLegalViewDialogFragmentModule(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
