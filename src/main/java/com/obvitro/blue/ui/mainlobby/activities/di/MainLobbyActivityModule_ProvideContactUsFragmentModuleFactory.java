/*
 * Hands Dagger a ContactUsDialogFragmentModule obtained from
 * MainLobbyActivityModule.provideContactUsFragmentModule. get() passes through provideInstance to
 * the static proxy, which rejects a null result.
 */
package com.obvitro.blue.ui.mainlobby.activities.di;

import com.obvitro.blue.ui.grownups.dialogs.fragments.contactus.di.ContactUsDialogFragmentModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainLobbyActivityModule_ProvideContactUsFragmentModuleFactory
        implements Factory<ContactUsDialogFragmentModule> {
    /**
     * Stored once at construction and never reassigned. Each get() calls the module method again
     * rather than reusing an earlier result.
     */
    private final MainLobbyActivityModule module;

    public MainLobbyActivityModule_ProvideContactUsFragmentModuleFactory(MainLobbyActivityModule module) {
        this.module = module;
    }

    @Override
    public ContactUsDialogFragmentModule get() {
        return provideInstance(module);
    }

    public static ContactUsDialogFragmentModule provideInstance(MainLobbyActivityModule module) {
        return proxyProvideContactUsFragmentModule(module);
    }

    /**
     * Static entry point equivalent to the constructor. It does not call the module, so nothing is
     * provisioned until get() runs.
     */
    public static MainLobbyActivityModule_ProvideContactUsFragmentModuleFactory create(
            MainLobbyActivityModule module) {
        return new MainLobbyActivityModule_ProvideContactUsFragmentModuleFactory(module);
    }

    public static ContactUsDialogFragmentModule proxyProvideContactUsFragmentModule(
            MainLobbyActivityModule module) {
        // A null return fails here with a NullPointerException carrying this message instead of
        // reaching the injection site.
        return Preconditions.checkNotNull(
                module.provideContactUsFragmentModule(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
