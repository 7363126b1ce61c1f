/*
 * Supplies the dialog's view to Dagger. Each get() calls the module's provideView, which wraps the
 * stored fragment in a new SettingsArticleDialogFragmentViewImpl, and the result is checked for
 * null.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.webview.di;

import com.obvitro.blue.ui.grownups.dialogs.fragments.webview.mvp.SettingsArticleDialogFragmentView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsArticleDialogFragmentModule_ProvideViewFactory implements Factory<SettingsArticleDialogFragmentView> {
  /**
   * Holds the fragment that the view wraps. If the fragment was never set, the view is built
   * around null.
   */
  private final SettingsArticleDialogFragmentModule module;

  public SettingsArticleDialogFragmentModule_ProvideViewFactory(
      SettingsArticleDialogFragmentModule module) {
    this.module = module;
  }

  @Override
  public SettingsArticleDialogFragmentView get() {
    return provideInstance(module);
  }

  public static SettingsArticleDialogFragmentView provideInstance(
      SettingsArticleDialogFragmentModule module) {
    return proxyProvideView(module);
  }

  public static SettingsArticleDialogFragmentModule_ProvideViewFactory create(
      SettingsArticleDialogFragmentModule module) {
    return new SettingsArticleDialogFragmentModule_ProvideViewFactory(module);
  }

  /**
   * Builds a view directly from a module, without needing a factory instance.
   */
  public static SettingsArticleDialogFragmentView proxyProvideView(
      SettingsArticleDialogFragmentModule instance) {
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
