/*
 * Supplies SettingsArticleTextZoomHelper to Dagger. Each get() calls the module's
 * provideTextZoomHelper, which selects a helper from the fragment's two article-type arguments,
 * and a null result is rejected.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.webview.di;

import com.obvitro.blue.ui.grownups.dialogs.fragments.webview.SettingsArticleTextZoomHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsArticleDialogFragmentModule_ProvideTextZoomHelperFactory implements Factory<SettingsArticleTextZoomHelper> {
  /**
   * Must hold its fragment before get() runs, because the helper choice reads that fragment's
   * arguments.
   */
  private final SettingsArticleDialogFragmentModule module;

  public SettingsArticleDialogFragmentModule_ProvideTextZoomHelperFactory(
      SettingsArticleDialogFragmentModule module) {
    this.module = module;
  }

  @Override
  public SettingsArticleTextZoomHelper get() {
    return provideInstance(module);
  }

  public static SettingsArticleTextZoomHelper provideInstance(
      SettingsArticleDialogFragmentModule module) {
    return proxyProvideTextZoomHelper(module);
  }

  /**
   * Only stores the module; nothing is read until get().
   */
  public static SettingsArticleDialogFragmentModule_ProvideTextZoomHelperFactory create(
      SettingsArticleDialogFragmentModule module) {
    return new SettingsArticleDialogFragmentModule_ProvideTextZoomHelperFactory(module);
  }

  public static SettingsArticleTextZoomHelper proxyProvideTextZoomHelper(
      SettingsArticleDialogFragmentModule instance) {
    // A null helper from the module's factory throws NullPointerException here instead of being
    // injected.
    return Preconditions.checkNotNull(instance.provideTextZoomHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
