/*
 * Supplies a TVEFirstLaunchDialogFragmentModule by calling the module's no-argument provider
 * method through the chain of get(), provideInstance and the proxy method.
 */
package com.obvitro.blue.ui.mainlobby.activities.di;

import com.obvitro.blue.ui.onboarding.tve.dialogs.fragments.di.TVEFirstLaunchDialogFragmentModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainLobbyActivityModule_ProvideTVEFirstLaunchDialogFragmentModuleFactory
    implements Factory<TVEFirstLaunchDialogFragmentModule> {
  private final MainLobbyActivityModule module;

  public MainLobbyActivityModule_ProvideTVEFirstLaunchDialogFragmentModuleFactory(
      MainLobbyActivityModule module) {
    this.module = module;
  }

  @Override
  public TVEFirstLaunchDialogFragmentModule get() {
    return provideInstance(module);
  }

  public static TVEFirstLaunchDialogFragmentModule provideInstance(
      MainLobbyActivityModule module) {
    // provideInstance is static, so a caller that already holds the module can get the dialog
    // module without building this factory.
    return proxyProvideTVEFirstLaunchDialogFragmentModule(module);
  }

  public static MainLobbyActivityModule_ProvideTVEFirstLaunchDialogFragmentModuleFactory create(
      MainLobbyActivityModule module) {
    return new MainLobbyActivityModule_ProvideTVEFirstLaunchDialogFragmentModuleFactory(module);
  }

  public static TVEFirstLaunchDialogFragmentModule proxyProvideTVEFirstLaunchDialogFragmentModule(
      MainLobbyActivityModule module) {
    // The check turns a null from the module into a NullPointerException carrying the message
    // below, so callers of get() never see null.
    return Preconditions.checkNotNull(
        module.provideTVEFirstLaunchDialogFragmentModule(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
