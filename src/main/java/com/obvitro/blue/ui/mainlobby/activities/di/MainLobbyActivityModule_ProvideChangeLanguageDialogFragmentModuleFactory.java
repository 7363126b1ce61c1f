/*
 * Supplies a ChangeLanguageDialogFragmentModule to Dagger by asking MainLobbyActivityModule for it
 * and refusing a null result. Both get() and the static provideInstance end in
 * proxyProvideChangeLanguageDialogFragmentModule, so code holding the factory and code calling the
 * static helper directly get the same check.
 */
package com.obvitro.blue.ui.mainlobby.activities.di;

import com.obvitro.blue.ui.grownups.dialogs.fragments.languages.di.ChangeLanguageDialogFragmentModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainLobbyActivityModule_ProvideChangeLanguageDialogFragmentModuleFactory
        implements Factory<ChangeLanguageDialogFragmentModule> {
    /**
     * This module's provide method is called on every get(). The factory caches nothing, so each
     * request asks the module again.
     */
    private final MainLobbyActivityModule module;

    public MainLobbyActivityModule_ProvideChangeLanguageDialogFragmentModuleFactory(MainLobbyActivityModule module) {
        this.module = module;
    }

    @Override
    public ChangeLanguageDialogFragmentModule get() {
        return provideInstance(module);
    }

    public static ChangeLanguageDialogFragmentModule provideInstance(MainLobbyActivityModule module) {
        return proxyProvideChangeLanguageDialogFragmentModule(module);
    }

    public static MainLobbyActivityModule_ProvideChangeLanguageDialogFragmentModuleFactory create(
            MainLobbyActivityModule module) {
        return new MainLobbyActivityModule_ProvideChangeLanguageDialogFragmentModuleFactory(module);
    }

    public static ChangeLanguageDialogFragmentModule proxyProvideChangeLanguageDialogFragmentModule(
            MainLobbyActivityModule module) {
        // checkNotNull throws a NullPointerException with this message when the module method
        // returns null, so no injection site ever receives null.
        return Preconditions.checkNotNull(
                module.provideChangeLanguageDialogFragmentModule(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
