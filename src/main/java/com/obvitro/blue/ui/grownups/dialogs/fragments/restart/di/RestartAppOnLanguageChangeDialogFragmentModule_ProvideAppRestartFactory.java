/*
 * Dagger Factory for AppRestart: get, provideInstance and proxyProvideAppRestart each delegate
 * down to the module's provideAppRestart, so every call builds a new AppRestart and nothing is
 * cached.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.restart.di;

import com.obvitro.olmec.common.application.AppRestart;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RestartAppOnLanguageChangeDialogFragmentModule_ProvideAppRestartFactory
    implements Factory<AppRestart> {
  private final RestartAppOnLanguageChangeDialogFragmentModule module;

  public RestartAppOnLanguageChangeDialogFragmentModule_ProvideAppRestartFactory(
      RestartAppOnLanguageChangeDialogFragmentModule module) {
    this.module = module;
  }

  @Override
  public AppRestart get() {
    return provideInstance(module);
  }

  public static AppRestart provideInstance(RestartAppOnLanguageChangeDialogFragmentModule module) {
    return proxyProvideAppRestart(module);
  }

  /**
   * Static entry point the component uses to wrap a module; it does the same as calling the
   * constructor.
   */
  public static RestartAppOnLanguageChangeDialogFragmentModule_ProvideAppRestartFactory create(
      RestartAppOnLanguageChangeDialogFragmentModule module) {
    return new RestartAppOnLanguageChangeDialogFragmentModule_ProvideAppRestartFactory(module);
  }

  public static AppRestart proxyProvideAppRestart(
      RestartAppOnLanguageChangeDialogFragmentModule instance) {
    // Turns a null result from the provider into a NullPointerException with this message, because
    // the provider is not marked Nullable.
    return Preconditions.checkNotNull(
        instance.provideAppRestart(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
