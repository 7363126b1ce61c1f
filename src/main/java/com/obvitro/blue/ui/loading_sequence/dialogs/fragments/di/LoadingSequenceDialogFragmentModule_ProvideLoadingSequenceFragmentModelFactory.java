/*
 * Dagger factory that gets the dialog's model from LoadingSequenceDialogFragmentModule. Both get
 * and the static provideInstance path end in the module's provider method, and a null result is
 * rejected.
 */
package com.obvitro.blue.ui.loading_sequence.dialogs.fragments.di;

import com.obvitro.blue.ui.loading_sequence.dialogs.fragments.mvp.BaseLoadingSequenceDialogFragmentModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoadingSequenceDialogFragmentModule_ProvideLoadingSequenceFragmentModelFactory implements Factory<BaseLoadingSequenceDialogFragmentModel> {
  private final LoadingSequenceDialogFragmentModule module;

  public LoadingSequenceDialogFragmentModule_ProvideLoadingSequenceFragmentModelFactory(LoadingSequenceDialogFragmentModule module) {
    this.module = module;
  }

  @Override
  public BaseLoadingSequenceDialogFragmentModel get() {
    // Each call reaches the module again, so nothing is cached here.
    return provideInstance(module);
  }

  public static BaseLoadingSequenceDialogFragmentModel provideInstance(LoadingSequenceDialogFragmentModule module) {
    return proxyProvideLoadingSequenceFragmentModel(module);
  }

  /**
   * Static entry point that wraps the module in a new factory.
   */
  public static LoadingSequenceDialogFragmentModule_ProvideLoadingSequenceFragmentModelFactory create(LoadingSequenceDialogFragmentModule module) {
    return new LoadingSequenceDialogFragmentModule_ProvideLoadingSequenceFragmentModelFactory(module);
  }

  public static BaseLoadingSequenceDialogFragmentModel proxyProvideLoadingSequenceFragmentModel(LoadingSequenceDialogFragmentModule instance) {
    // If the provider returns null, this throws NullPointerException carrying the given message
    // instead of handing the null on.
    return Preconditions.checkNotNull(
        instance.provideLoadingSequenceFragmentModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
