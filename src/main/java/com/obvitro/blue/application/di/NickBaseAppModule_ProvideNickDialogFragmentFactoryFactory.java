/*
 * Supplies NickDialogFragmentFactory by calling the module's no-argument
 * provideNickDialogFragmentFactory. The factory holds only the module and keeps no instance, so
 * each get() goes back to the module.
 */
package com.obvitro.blue.application.di;

import com.obvitro.olmec.ui.dialogs.fragments.NickDialogFragmentFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NickBaseAppModule_ProvideNickDialogFragmentFactoryFactory implements Factory<NickDialogFragmentFactory> {
  private final NickBaseAppModule module;

  public NickBaseAppModule_ProvideNickDialogFragmentFactoryFactory(NickBaseAppModule module) {
    this.module = module;
  }

  @Override
  public NickDialogFragmentFactory get() {
    return provideInstance(module);
  }

  public static NickDialogFragmentFactory provideInstance(NickBaseAppModule module) {
    return proxyProvideNickDialogFragmentFactory(module);
  }

  public static NickBaseAppModule_ProvideNickDialogFragmentFactoryFactory create(NickBaseAppModule module) {
    return new NickBaseAppModule_ProvideNickDialogFragmentFactoryFactory(module);
  }

  public static NickDialogFragmentFactory proxyProvideNickDialogFragmentFactory(NickBaseAppModule instance) {
    // If the module returns null, checkNotNull throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideNickDialogFragmentFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
