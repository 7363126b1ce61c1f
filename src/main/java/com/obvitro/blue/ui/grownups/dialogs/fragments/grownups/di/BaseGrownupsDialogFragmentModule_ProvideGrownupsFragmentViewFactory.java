/*
 * Dagger factory for the grownups dialog MVP view. It resolves a GrownupsArticleAdapter from its
 * provider and passes it to the module's provideGrownupsFragmentView. The module wraps that
 * adapter together with its stored fragment. get forwards through provideInstance to the proxy
 * method, which rejects a null view.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.di;

import com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.adapter.GrownupsArticleAdapter;
import com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.mvp.GrownupsDialogFragmentView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseGrownupsDialogFragmentModule_ProvideGrownupsFragmentViewFactory<T extends BaseGrownupsDialogFragmentModule<T>>
    implements Factory<GrownupsDialogFragmentView> {
  private final BaseGrownupsDialogFragmentModule<T> module;

  /**
   * This provider is queried on every get. Since the module's adapter provision is unscoped, two
   * views built here do not share an adapter.
   */
  private final Provider<GrownupsArticleAdapter> articleAdapterProvider;

  public BaseGrownupsDialogFragmentModule_ProvideGrownupsFragmentViewFactory(
      BaseGrownupsDialogFragmentModule<T> module,
      Provider<GrownupsArticleAdapter> articleAdapterProvider) {
    this.module = module;
    this.articleAdapterProvider = articleAdapterProvider;
  }

  @Override
  public GrownupsDialogFragmentView get() {
    return provideInstance(module, articleAdapterProvider);
  }

  public static <T extends BaseGrownupsDialogFragmentModule<T>> GrownupsDialogFragmentView provideInstance(
      BaseGrownupsDialogFragmentModule<T> module,
      Provider<GrownupsArticleAdapter> articleAdapterProvider) {
    // The adapter, along with its item and view-holder factories, is fully built before the view
    // constructor runs.
    return proxyProvideGrownupsFragmentView(module, articleAdapterProvider.get());
  }

  public static <T extends BaseGrownupsDialogFragmentModule<T>>
      BaseGrownupsDialogFragmentModule_ProvideGrownupsFragmentViewFactory<T> create(
          BaseGrownupsDialogFragmentModule<T> module,
          Provider<GrownupsArticleAdapter> articleAdapterProvider) {
    return new BaseGrownupsDialogFragmentModule_ProvideGrownupsFragmentViewFactory<T>(module, articleAdapterProvider);
  }

  public static <T extends BaseGrownupsDialogFragmentModule<T>> GrownupsDialogFragmentView proxyProvideGrownupsFragmentView(
      BaseGrownupsDialogFragmentModule<T> instance, GrownupsArticleAdapter articleAdapter) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideGrownupsFragmentView(articleAdapter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
