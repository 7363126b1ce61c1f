/*
 * Dagger factory for the adapter view-holder factory. get passes the stored module to
 * provideInstance, which calls provideGrownupsArticleAdapterViewHolderFactory through the proxy
 * method and rejects a null result. Unlike the item factory, this object needs nothing from the
 * module's fragment field.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.di;

import com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.adapter.GrownupsArticleAdapterViewHolderFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseGrownupsDialogFragmentModule_ProvideGrownupsArticleAdapterViewHolderFactoryFactory<T extends BaseGrownupsDialogFragmentModule<T>>
    implements Factory<GrownupsArticleAdapterViewHolderFactory> {
  private final BaseGrownupsDialogFragmentModule<T> module;

  public BaseGrownupsDialogFragmentModule_ProvideGrownupsArticleAdapterViewHolderFactoryFactory(
      BaseGrownupsDialogFragmentModule<T> module) {
    this.module = module;
  }

  @Override
  public GrownupsArticleAdapterViewHolderFactory get() {
    // Each call asks the module again, and the module builds a new view-holder factory every time.
    return provideInstance(module);
  }

  public static <T extends BaseGrownupsDialogFragmentModule<T>> GrownupsArticleAdapterViewHolderFactory provideInstance(
      BaseGrownupsDialogFragmentModule<T> module) {
    return proxyProvideGrownupsArticleAdapterViewHolderFactory(module);
  }

  public static <T extends BaseGrownupsDialogFragmentModule<T>>
      BaseGrownupsDialogFragmentModule_ProvideGrownupsArticleAdapterViewHolderFactoryFactory<T> create(
          BaseGrownupsDialogFragmentModule<T> module) {
    return new BaseGrownupsDialogFragmentModule_ProvideGrownupsArticleAdapterViewHolderFactoryFactory<T>(module);
  }

  public static <T extends BaseGrownupsDialogFragmentModule<T>> GrownupsArticleAdapterViewHolderFactory proxyProvideGrownupsArticleAdapterViewHolderFactory(
      BaseGrownupsDialogFragmentModule<T> instance) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideGrownupsArticleAdapterViewHolderFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
