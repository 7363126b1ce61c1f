/*
 * Yields a ContentBlocksDialogFragmentModule by asking MainLobbyActivityModule for it on every
 * get(). The call passes through provideInstance and the static proxy, so both routes apply one
 * null check.
 */
package com.obvitro.blue.ui.mainlobby.activities.di;

import com.obvitro.blue.ui.contentblocks.dialogs.fragments.di.ContentBlocksDialogFragmentModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainLobbyActivityModule_ProvideContentBlocksDialogFragmentModuleFactory implements
    Factory<ContentBlocksDialogFragmentModule> {
  /**
   * Final, and set only through the constructor or create(). All provisioning goes through this
   * one instance.
   */
  private final MainLobbyActivityModule module;

  public MainLobbyActivityModule_ProvideContentBlocksDialogFragmentModuleFactory(
      MainLobbyActivityModule module) {
    this.module = module;
  }

  @Override
  public ContentBlocksDialogFragmentModule get() {
    return provideInstance(module);
  }

  public static ContentBlocksDialogFragmentModule provideInstance(MainLobbyActivityModule module) {
    return proxyProvideContentBlocksDialogFragmentModule(module);
  }

  public static MainLobbyActivityModule_ProvideContentBlocksDialogFragmentModuleFactory create(
      MainLobbyActivityModule module) {
    return new MainLobbyActivityModule_ProvideContentBlocksDialogFragmentModuleFactory(module);
  }

  public static ContentBlocksDialogFragmentModule proxyProvideContentBlocksDialogFragmentModule(
      MainLobbyActivityModule module) {
    // Throws a NullPointerException with the given message if the module returns null.
    return Preconditions.checkNotNull(
        module.provideContentBlocksDialogFragmentModule(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
