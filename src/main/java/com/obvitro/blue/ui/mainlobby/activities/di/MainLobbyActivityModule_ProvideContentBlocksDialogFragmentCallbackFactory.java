/*
 * Provides the BaseContentBlocksDialogFragment.Callback binding. get() forwards to
 * provideInstance, which forwards to the static proxy; the proxy calls
 * provideContentBlocksDialogFragmentCallback on the module and checks the result for null. The
 * module, taken at construction, is the factory's only state.
 */
package com.obvitro.blue.ui.mainlobby.activities.di;

import com.obvitro.blue.ui.contentblocks.dialogs.fragments.BaseContentBlocksDialogFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainLobbyActivityModule_ProvideContentBlocksDialogFragmentCallbackFactory
        implements Factory<BaseContentBlocksDialogFragment.Callback> {
    private final MainLobbyActivityModule module;

    public MainLobbyActivityModule_ProvideContentBlocksDialogFragmentCallbackFactory(
            MainLobbyActivityModule module) {
        this.module = module;
    }

    @Override
    public BaseContentBlocksDialogFragment.Callback get() {
        return provideInstance(module);
    }

    /**
     * This is static so callers that hold a module but no factory object can obtain the callback
     * with the same null check.
     */
    public static BaseContentBlocksDialogFragment.Callback provideInstance(
            MainLobbyActivityModule module) {
        return proxyProvideContentBlocksDialogFragmentCallback(module);
    }

    public static MainLobbyActivityModule_ProvideContentBlocksDialogFragmentCallbackFactory create(
            MainLobbyActivityModule module) {
        return new MainLobbyActivityModule_ProvideContentBlocksDialogFragmentCallbackFactory(
                module);
    }

    public static BaseContentBlocksDialogFragment.Callback proxyProvideContentBlocksDialogFragmentCallback(
            MainLobbyActivityModule module) {
        // The module method takes no arguments, so the callback depends only on the module
        // instance. A null result makes this throw a NullPointerException.
        return Preconditions.checkNotNull(
                module.provideContentBlocksDialogFragmentCallback(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
