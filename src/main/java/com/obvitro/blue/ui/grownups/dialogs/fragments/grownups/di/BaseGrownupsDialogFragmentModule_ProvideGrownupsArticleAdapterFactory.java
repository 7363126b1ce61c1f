/*
 * Dagger factory for the grownups article adapter. It resolves an item factory and a view-holder
 * factory from providers and passes both to the module's provideGrownupsArticleAdapter. get
 * forwards the stored module and providers to provideInstance, which fetches both dependencies.
 * The proxy method calls the module and rejects a null adapter. The static create and proxy
 * methods let other code build the adapter without holding an instance of this class.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.di;

import com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.adapter.GrownupsArticleAdapter;
import com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.adapter.GrownupsArticleAdapterItemFactory;
import com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.adapter.GrownupsArticleAdapterViewHolderFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseGrownupsDialogFragmentModule_ProvideGrownupsArticleAdapterFactory<T extends BaseGrownupsDialogFragmentModule<T>>
    implements Factory<GrownupsArticleAdapter> {
  private final BaseGrownupsDialogFragmentModule<T> module;

  /**
   * The item factory the module supplies captures the module's stored fragment, so that fragment
   * must already be set when this provider is first queried.
   */
  private final Provider<GrownupsArticleAdapterItemFactory> itemFactoryProvider;

  private final Provider<GrownupsArticleAdapterViewHolderFactory> viewHolderFactoryProvider;

  public BaseGrownupsDialogFragmentModule_ProvideGrownupsArticleAdapterFactory(
      BaseGrownupsDialogFragmentModule<T> module,
      Provider<GrownupsArticleAdapterItemFactory> itemFactoryProvider,
      Provider<GrownupsArticleAdapterViewHolderFactory> viewHolderFactoryProvider) {
    this.module = module;
    this.itemFactoryProvider = itemFactoryProvider;
    this.viewHolderFactoryProvider = viewHolderFactoryProvider;
  }

  @Override
  public GrownupsArticleAdapter get() {
    // Every call goes back to both providers, so the adapter is not cached here.
    return provideInstance(module, itemFactoryProvider, viewHolderFactoryProvider);
  }

  public static <T extends BaseGrownupsDialogFragmentModule<T>> GrownupsArticleAdapter provideInstance(
      BaseGrownupsDialogFragmentModule<T> module,
      Provider<GrownupsArticleAdapterItemFactory> itemFactoryProvider,
      Provider<GrownupsArticleAdapterViewHolderFactory> viewHolderFactoryProvider) {
    // The item factory is resolved before the view-holder factory; both are fetched before the
    // module method runs.
    return proxyProvideGrownupsArticleAdapter(module, itemFactoryProvider.get(), viewHolderFactoryProvider.get());
  }

  public static <T extends BaseGrownupsDialogFragmentModule<T>>
      BaseGrownupsDialogFragmentModule_ProvideGrownupsArticleAdapterFactory<T> create(
          BaseGrownupsDialogFragmentModule<T> module,
          Provider<GrownupsArticleAdapterItemFactory> itemFactoryProvider,
          Provider<GrownupsArticleAdapterViewHolderFactory> viewHolderFactoryProvider) {
    return new BaseGrownupsDialogFragmentModule_ProvideGrownupsArticleAdapterFactory<T>(module, itemFactoryProvider, viewHolderFactoryProvider);
  }

  public static <T extends BaseGrownupsDialogFragmentModule<T>> GrownupsArticleAdapter proxyProvideGrownupsArticleAdapter(
      BaseGrownupsDialogFragmentModule<T> instance, GrownupsArticleAdapterItemFactory itemFactory,
      GrownupsArticleAdapterViewHolderFactory viewHolderFactory) {
    // If the module returns null, Preconditions.checkNotNull throws NullPointerException with this
    // message instead of handing null to the graph.
    return Preconditions.checkNotNull(
        instance.provideGrownupsArticleAdapter(itemFactory, viewHolderFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
