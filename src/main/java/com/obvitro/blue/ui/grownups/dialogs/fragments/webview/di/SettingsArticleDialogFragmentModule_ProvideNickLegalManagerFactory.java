/*
 * Supplies NickLegalManager to Dagger with no dependencies. Both get() and provideInstance end in
 * the module's provideNickLegalManager, whose result is checked for null.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.webview.di;

import com.obvitro.blue.ui.common.views.legal.NickLegalManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsArticleDialogFragmentModule_ProvideNickLegalManagerFactory implements Factory<NickLegalManager> {
  /**
   * This binding never touches the module's fragment, so it works even before the fragment is set.
   */
  private final SettingsArticleDialogFragmentModule module;

  public SettingsArticleDialogFragmentModule_ProvideNickLegalManagerFactory(
      SettingsArticleDialogFragmentModule module) {
    this.module = module;
  }

  @Override
  public NickLegalManager get() {
    return provideInstance(module);
  }

  public static NickLegalManager provideInstance(SettingsArticleDialogFragmentModule module) {
    return proxyProvideNickLegalManager(module);
  }

  public static SettingsArticleDialogFragmentModule_ProvideNickLegalManagerFactory create(
      SettingsArticleDialogFragmentModule module) {
    return new SettingsArticleDialogFragmentModule_ProvideNickLegalManagerFactory(module);
  }

  public static NickLegalManager proxyProvideNickLegalManager(
      SettingsArticleDialogFragmentModule instance) {
    // Yields a new manager on each call, since the module keeps none.
    return Preconditions.checkNotNull(instance.provideNickLegalManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
