/*
 * Produces NickDialogManager instances by resolving a NickDialogFragmentFactory from its provider
 * and passing it to NickBaseActivityModule.provideNickDialogManager. That module method binds the
 * manager to the module's activity. Because the module builds a fresh manager each time, repeated
 * get() calls on one factory yield distinct managers.
 */
package com.obvitro.blue.ui.common.activities.di;

import com.obvitro.olmec.ui.dialogs.NickDialogManager;
import com.obvitro.olmec.ui.dialogs.fragments.NickDialogFragmentFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NickBaseActivityModule_ProvideNickDialogManagerFactory
    implements Factory<NickDialogManager> {
  private final NickBaseActivityModule module;
  /**
   * Resolved inside each get() rather than at construction, so the fragment factory is obtained
   * only when a manager is actually requested.
   */
  private final Provider<NickDialogFragmentFactory> dialogFragmentFactoryProvider;

  public NickBaseActivityModule_ProvideNickDialogManagerFactory(
      NickBaseActivityModule module,
      Provider<NickDialogFragmentFactory> dialogFragmentFactoryProvider) {
    this.module = module;
    this.dialogFragmentFactoryProvider = dialogFragmentFactoryProvider;
  }

  @Override
  public NickDialogManager get() {
    return provideInstance(module, dialogFragmentFactoryProvider);
  }

  public static NickDialogManager provideInstance(
      NickBaseActivityModule module,
      Provider<NickDialogFragmentFactory> dialogFragmentFactoryProvider) {
    // The fragment factory is fetched before the module call, so any exception from the provider
    // surfaces here before a manager is created.
    return proxyProvideNickDialogManager(module, dialogFragmentFactoryProvider.get());
  }

  public static NickBaseActivityModule_ProvideNickDialogManagerFactory create(
      NickBaseActivityModule module,
      Provider<NickDialogFragmentFactory> dialogFragmentFactoryProvider) {
    return new NickBaseActivityModule_ProvideNickDialogManagerFactory(
        module, dialogFragmentFactoryProvider);
  }

  public static NickDialogManager proxyProvideNickDialogManager(
      NickBaseActivityModule instance, NickDialogFragmentFactory dialogFragmentFactory) {
    return Preconditions.checkNotNull(
        instance.provideNickDialogManager(dialogFragmentFactory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
