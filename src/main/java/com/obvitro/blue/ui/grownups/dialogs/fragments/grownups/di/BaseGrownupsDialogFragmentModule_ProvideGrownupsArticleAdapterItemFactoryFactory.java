/*
 * Dagger factory for the adapter item factory. It has no dependencies of its own: get goes through
 * provideInstance to the module's provideGrownupsArticleAdapterItemFactory and rejects a null
 * result. The module passes its stored fragment into the new item factory.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.di;

import com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.adapter.GrownupsArticleAdapterItemFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseGrownupsDialogFragmentModule_ProvideGrownupsArticleAdapterItemFactoryFactory<T extends BaseGrownupsDialogFragmentModule<T>>
    implements Factory<GrownupsArticleAdapterItemFactory> {
  /**
   * Holds the fragment that the item factory receives; it is null unless withGrownupsFragment was
   * called on it.
   */
  private final BaseGrownupsDialogFragmentModule<T> module;

  public BaseGrownupsDialogFragmentModule_ProvideGrownupsArticleAdapterItemFactoryFactory(
      BaseGrownupsDialogFragmentModule<T> module) {
    this.module = module;
  }

  @Override
  public GrownupsArticleAdapterItemFactory get() {
    return provideInstance(module);
  }

  public static <T extends BaseGrownupsDialogFragmentModule<T>> GrownupsArticleAdapterItemFactory provideInstance(
      BaseGrownupsDialogFragmentModule<T> module) {
    return proxyProvideGrownupsArticleAdapterItemFactory(module);
  }

  public static <T extends BaseGrownupsDialogFragmentModule<T>>
      BaseGrownupsDialogFragmentModule_ProvideGrownupsArticleAdapterItemFactoryFactory<T> create(
          BaseGrownupsDialogFragmentModule<T> module) {
    return new BaseGrownupsDialogFragmentModule_ProvideGrownupsArticleAdapterItemFactoryFactory<T>(module);
  }

  public static <T extends BaseGrownupsDialogFragmentModule<T>> GrownupsArticleAdapterItemFactory proxyProvideGrownupsArticleAdapterItemFactory(
      BaseGrownupsDialogFragmentModule<T> instance) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideGrownupsArticleAdapterItemFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
