/*
 * Dagger factory that gets the dialog's view from LoadingSequenceDialogFragmentModule through the
 * module's provider method, rejecting null.
 */
package com.obvitro.blue.ui.loading_sequence.dialogs.fragments.di;

import com.obvitro.blue.ui.loading_sequence.dialogs.fragments.mvp.LoadingSequenceDialogFragmentView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoadingSequenceDialogFragmentModule_ProvideLoadingSequenceFragmentViewFactory implements Factory<LoadingSequenceDialogFragmentView> {
  private final LoadingSequenceDialogFragmentModule module;

  public LoadingSequenceDialogFragmentModule_ProvideLoadingSequenceFragmentViewFactory(LoadingSequenceDialogFragmentModule module) {
    this.module = module;
  }

  @Override
  public LoadingSequenceDialogFragmentView get() {
    // Delegates through the static path, so calling get directly and calling provideInstance
    // behave the same.
    return provideInstance(module);
  }

  public static LoadingSequenceDialogFragmentView provideInstance(LoadingSequenceDialogFragmentModule module) {
    return proxyProvideLoadingSequenceFragmentView(module);
  }

  /**
   * Static entry point that wraps the module in a new factory.
   */
  public static LoadingSequenceDialogFragmentModule_ProvideLoadingSequenceFragmentViewFactory create(LoadingSequenceDialogFragmentModule module) {
    return new LoadingSequenceDialogFragmentModule_ProvideLoadingSequenceFragmentViewFactory(module);
  }

  public static LoadingSequenceDialogFragmentView proxyProvideLoadingSequenceFragmentView(LoadingSequenceDialogFragmentModule instance) {
    // A null from provideLoadingSequenceFragmentView becomes a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        instance.provideLoadingSequenceFragmentView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
