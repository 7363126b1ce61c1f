/*
 * Supplies a TVEGenericErrorDialogFragmentModule from the module's no-argument provider method;
 * get() reaches the module only through provideInstance and the proxy method.
 */
package com.obvitro.blue.ui.mainlobby.activities.di;

import com.obvitro.blue.ui.grownups.dialogs.fragments.more_episodes.error.di.TVEGenericErrorDialogFragmentModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainLobbyActivityModule_ProvideTVEGenericErrorDialogFragmentModuleFactory
    implements Factory<TVEGenericErrorDialogFragmentModule> {
  private final MainLobbyActivityModule module;

  public MainLobbyActivityModule_ProvideTVEGenericErrorDialogFragmentModuleFactory(
      MainLobbyActivityModule module) {
    // The module reference is the factory's only state. It is set once, and each get() reuses it,
    // calling the module method again every time.
    this.module = module;
  }

  @Override
  public TVEGenericErrorDialogFragmentModule get() {
    return provideInstance(module);
  }

  public static TVEGenericErrorDialogFragmentModule provideInstance(
      MainLobbyActivityModule module) {
    return proxyProvideTVEGenericErrorDialogFragmentModule(module);
  }

  public static MainLobbyActivityModule_ProvideTVEGenericErrorDialogFragmentModuleFactory create(
      MainLobbyActivityModule module) {
    return new MainLobbyActivityModule_ProvideTVEGenericErrorDialogFragmentModuleFactory(module);
  }

  public static TVEGenericErrorDialogFragmentModule proxyProvideTVEGenericErrorDialogFragmentModule(
      MainLobbyActivityModule module) {
    // A null return fails here with NullPointerException and the message below instead of being
    // passed on.
    return Preconditions.checkNotNull(
        module.provideTVEGenericErrorDialogFragmentModule(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
