/*
 * Supplies a LoadingSequenceDialogFragmentModule to Dagger by delegating to
 * DeeplinkActivityModule's provide method. get() routes through provideInstance to the proxy
 * method, which rejects a null result, and create() builds the factory around one module instance
 * that every get() call reuses.
 */
package com.obvitro.blue.ui.deeplink.di;

import com.obvitro.blue.ui.loading_sequence.dialogs.fragments.di.LoadingSequenceDialogFragmentModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeeplinkActivityModule_ProvideLoadingSequenceDialogFragmentModuleFactory
    implements Factory<LoadingSequenceDialogFragmentModule> {
  private final DeeplinkActivityModule module;

  public DeeplinkActivityModule_ProvideLoadingSequenceDialogFragmentModuleFactory(
      DeeplinkActivityModule module) {
    this.module = module;
  }

  @Override
  public LoadingSequenceDialogFragmentModule get() {
    return provideInstance(module);
  }

  /**
   * Static entry point, so callers that hold only the module can obtain an instance without
   * constructing the factory.
   */
  public static LoadingSequenceDialogFragmentModule provideInstance(DeeplinkActivityModule module) {
    return proxyProvideLoadingSequenceDialogFragmentModule(module);
  }

  public static DeeplinkActivityModule_ProvideLoadingSequenceDialogFragmentModuleFactory create(
      DeeplinkActivityModule module) {
    return new DeeplinkActivityModule_ProvideLoadingSequenceDialogFragmentModuleFactory(module);
  }

  public static LoadingSequenceDialogFragmentModule proxyProvideLoadingSequenceDialogFragmentModule(
      DeeplinkActivityModule instance) {
    // A null from the module fails here with a NullPointerException carrying this message instead
    // of being injected.
    return Preconditions.checkNotNull(
        instance.provideLoadingSequenceDialogFragmentModule(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
