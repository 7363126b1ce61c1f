/*
 * A factory that builds a NickLegalManager by calling the module's provideNickLegalManager and
 * rejecting null. Nothing is cached, so each get() call returns a fresh manager.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.cc.di;

import com.obvitro.blue.ui.common.views.legal.NickLegalManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CCDialogFragmentModule_ProvideNickLegalManagerFactory implements Factory<NickLegalManager> {
  private final CCDialogFragmentModule module;

  public CCDialogFragmentModule_ProvideNickLegalManagerFactory(CCDialogFragmentModule module) {
    this.module = module;
  }

  @Override
  public NickLegalManager get() {
    return provideInstance(module);
  }

  public static NickLegalManager provideInstance(CCDialogFragmentModule module) {
    return proxyProvideNickLegalManager(module);
  }

  public static CCDialogFragmentModule_ProvideNickLegalManagerFactory create(CCDialogFragmentModule module) {
    return new CCDialogFragmentModule_ProvideNickLegalManagerFactory(module);
  }

  public static NickLegalManager proxyProvideNickLegalManager(CCDialogFragmentModule instance) {
    // A null return from the module raises a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideNickLegalManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
