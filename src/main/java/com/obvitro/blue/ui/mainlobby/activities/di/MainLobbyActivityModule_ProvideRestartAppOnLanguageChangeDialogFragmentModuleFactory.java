/*
 * Supplies a RestartAppOnLanguageChangeDialogFragmentModule object, itself a module type, by
 * calling the module's no-argument provider method. The chain runs from get() to provideInstance
 * to the proxy method, and only the proxy touches the module.
 */
package com.obvitro.blue.ui.mainlobby.activities.di;

import com.obvitro.blue.ui.grownups.dialogs.fragments.restart.di.RestartAppOnLanguageChangeDialogFragmentModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainLobbyActivityModule_ProvideRestartAppOnLanguageChangeDialogFragmentModuleFactory
    implements Factory<RestartAppOnLanguageChangeDialogFragmentModule> {
  private final MainLobbyActivityModule module;

  public MainLobbyActivityModule_ProvideRestartAppOnLanguageChangeDialogFragmentModuleFactory(
      MainLobbyActivityModule module) {
    this.module = module;
  }

  @Override
  public RestartAppOnLanguageChangeDialogFragmentModule get() {
    return provideInstance(module);
  }

  public static RestartAppOnLanguageChangeDialogFragmentModule provideInstance(
      MainLobbyActivityModule module) {
    // create and the constructor only store the module reference; the module method runs only when
    // get() or provideInstance is called, once per call.
    return proxyProvideRestartAppOnLanguageChangeDialogFragmentModule(module);
  }

  public static MainLobbyActivityModule_ProvideRestartAppOnLanguageChangeDialogFragmentModuleFactory create(
      MainLobbyActivityModule module) {
    return new MainLobbyActivityModule_ProvideRestartAppOnLanguageChangeDialogFragmentModuleFactory(
        module);
  }

  public static RestartAppOnLanguageChangeDialogFragmentModule proxyProvideRestartAppOnLanguageChangeDialogFragmentModule(
      MainLobbyActivityModule module) {
    // A null from provideRestartAppOnLanguageChangeDialogFragmentModule raises
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideRestartAppOnLanguageChangeDialogFragmentModule(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
