/*
 * Supplies Optional<SettingsArticle> to Dagger by calling the module's provideSettingsArticle on
 * each get(), with no other dependencies.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.webview.di;

import com.google.common.base.Optional;
import com.obvitro.olmec.rest.http.settings.model.SettingsArticle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsArticleDialogFragmentModule_ProvideSettingsArticleFactory implements Factory<Optional<SettingsArticle>> {
  /**
   * Must already hold its fragment, since the article comes from that fragment's argument bundle.
   */
  private final SettingsArticleDialogFragmentModule module;

  public SettingsArticleDialogFragmentModule_ProvideSettingsArticleFactory(
      SettingsArticleDialogFragmentModule module) {
    this.module = module;
  }

  @Override
  public Optional<SettingsArticle> get() {
    return provideInstance(module);
  }

  /**
   * Each call reads the fragment's arguments again, so a new Optional is built for every request.
   */
  public static Optional<SettingsArticle> provideInstance(
      SettingsArticleDialogFragmentModule module) {
    return proxyProvideSettingsArticle(module);
  }

  public static SettingsArticleDialogFragmentModule_ProvideSettingsArticleFactory create(
      SettingsArticleDialogFragmentModule module) {
    return new SettingsArticleDialogFragmentModule_ProvideSettingsArticleFactory(module);
  }

  public static Optional<SettingsArticle> proxyProvideSettingsArticle(
      SettingsArticleDialogFragmentModule instance) {
    // A missing article arrives as Optional.absent(), not null, so it passes this check.
    return Preconditions.checkNotNull(instance.provideSettingsArticle(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
