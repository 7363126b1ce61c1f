/*
 * Adapts NickBaseActivityModule.provideErrorDialogFragmentModule to the Factory interface. get()
 * asks the module for a new ErrorDialogFragmentModule on each call and fails with a
 * NullPointerException if the module returns null.
 */
package com.obvitro.blue.ui.common.activities.di;

import com.obvitro.blue.ui.error.dialogs.fragments.error.di.ErrorDialogFragmentModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NickBaseActivityModule_ProvideErrorDialogFragmentModuleFactory
    implements Factory<ErrorDialogFragmentModule> {
  private final NickBaseActivityModule module;

  public NickBaseActivityModule_ProvideErrorDialogFragmentModuleFactory(
      NickBaseActivityModule module) {
    this.module = module;
  }

  @Override
  public ErrorDialogFragmentModule get() {
    return provideInstance(module);
  }

  public static ErrorDialogFragmentModule provideInstance(NickBaseActivityModule module) {
    return proxyProvideErrorDialogFragmentModule(module);
  }

  /**
   * Takes no providers because the module method has no dependencies; the stored module is the
   * only state.
   */
  public static NickBaseActivityModule_ProvideErrorDialogFragmentModuleFactory create(
      NickBaseActivityModule module) {
    return new NickBaseActivityModule_ProvideErrorDialogFragmentModuleFactory(module);
  }

  /**
   * Shared null check used by both get() and provideInstance.
   */
  public static ErrorDialogFragmentModule proxyProvideErrorDialogFragmentModule(
      NickBaseActivityModule instance) {
    return Preconditions.checkNotNull(
        instance.provideErrorDialogFragmentModule(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
