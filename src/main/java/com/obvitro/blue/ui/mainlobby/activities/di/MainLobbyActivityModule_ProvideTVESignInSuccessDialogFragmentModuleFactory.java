/*
 * Supplies a TVESignInSuccessDialogFragmentModule by calling the module's no-argument provider
 * method, reached from get() through provideInstance and then the proxy method.
 */
package com.obvitro.blue.ui.mainlobby.activities.di;

import com.obvitro.blue.common.tve.dialogs.fragments.tvesigninsuccess.di.TVESignInSuccessDialogFragmentModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainLobbyActivityModule_ProvideTVESignInSuccessDialogFragmentModuleFactory
    implements Factory<TVESignInSuccessDialogFragmentModule> {
  private final MainLobbyActivityModule module;

  public MainLobbyActivityModule_ProvideTVESignInSuccessDialogFragmentModuleFactory(
      MainLobbyActivityModule module) {
    this.module = module;
  }

  @Override
  public TVESignInSuccessDialogFragmentModule get() {
    return provideInstance(module);
  }

  public static TVESignInSuccessDialogFragmentModule provideInstance(
      MainLobbyActivityModule module) {
    return proxyProvideTVESignInSuccessDialogFragmentModule(module);
  }

  public static MainLobbyActivityModule_ProvideTVESignInSuccessDialogFragmentModuleFactory create(
      MainLobbyActivityModule module) {
    // create takes the module and nothing else, because the provider method has no dependencies to
    // resolve and the factory holds no providers.
    return new MainLobbyActivityModule_ProvideTVESignInSuccessDialogFragmentModuleFactory(module);
  }

  public static TVESignInSuccessDialogFragmentModule proxyProvideTVESignInSuccessDialogFragmentModule(
      MainLobbyActivityModule module) {
    // No instance is stored, so each get() runs the module method anew; a null result throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideTVESignInSuccessDialogFragmentModule(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
