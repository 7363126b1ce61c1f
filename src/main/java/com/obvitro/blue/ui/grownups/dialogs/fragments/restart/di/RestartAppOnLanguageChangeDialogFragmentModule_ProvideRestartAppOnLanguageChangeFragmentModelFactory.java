/*
 * Dagger Factory for the dialog's NickModel. Its get, provideInstance and proxy methods chain into
 * the module's provideRestartAppOnLanguageChangeFragmentModel, which returns a new empty anonymous
 * model each time.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.restart.di;

import com.obvitro.blue.ui.common.mvp.NickModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RestartAppOnLanguageChangeDialogFragmentModule_ProvideRestartAppOnLanguageChangeFragmentModelFactory
    implements Factory<NickModel> {
  /**
   * Fixed at construction, so every get call uses this same module instance.
   */
  private final RestartAppOnLanguageChangeDialogFragmentModule module;

  public RestartAppOnLanguageChangeDialogFragmentModule_ProvideRestartAppOnLanguageChangeFragmentModelFactory(
      RestartAppOnLanguageChangeDialogFragmentModule module) {
    this.module = module;
  }

  @Override
  public NickModel get() {
    return provideInstance(module);
  }

  public static NickModel provideInstance(
      RestartAppOnLanguageChangeDialogFragmentModule module) {
    return proxyProvideRestartAppOnLanguageChangeFragmentModel(module);
  }

  /**
   * Static creation helper the component uses instead of the constructor. It does not check the
   * module, so a null module only shows up when get is first called.
   */
  public static RestartAppOnLanguageChangeDialogFragmentModule_ProvideRestartAppOnLanguageChangeFragmentModelFactory create(
      RestartAppOnLanguageChangeDialogFragmentModule module) {
    return new RestartAppOnLanguageChangeDialogFragmentModule_ProvideRestartAppOnLanguageChangeFragmentModelFactory(module);
  }

  public static NickModel proxyProvideRestartAppOnLanguageChangeFragmentModel(
      RestartAppOnLanguageChangeDialogFragmentModule instance) {
    // Rejects a null provider result with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.provideRestartAppOnLanguageChangeFragmentModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
