/*
 * Supplies a ContentBlocksHorizontalPadding by calling the module's
 * provideContentBlocksHorizontalPadding with a dimensions object and an adapter. The instance
 * method get passes the stored module and providers to the static provideInstance, which reads
 * both providers and hands the values to the static proxy that invokes the module. The constructor
 * and create only store references. Nothing is cached, so every get repeats both provider lookups
 * and the module call.
 */
package com.obvitro.blue.ui.contentblocks.dialogs.fragments.di;

import com.obvitro.blue.ui.contentblocks.ContentBlocksDimensions;
import com.obvitro.blue.ui.contentblocks.adapters.ContentBlocksAdapter;
import com.obvitro.blue.ui.contentblocks.decorators.ContentBlocksHorizontalPadding;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContentBlocksDialogFragmentModule_ProvideContentBlocksHorizontalPaddingFactory implements Factory<ContentBlocksHorizontalPadding> {
  /**
   * The module whose provides method builds the result; kept for the life of the factory and used
   * on every get.
   */
  private final ContentBlocksDialogFragmentModule module;

  /**
   * Kept unresolved; it is read only inside provideInstance, so building the factory never asks
   * for dimensions.
   */
  private final Provider<ContentBlocksDimensions> dimensionsProvider;

  private final Provider<ContentBlocksAdapter> adapterProvider;

  public ContentBlocksDialogFragmentModule_ProvideContentBlocksHorizontalPaddingFactory(
      ContentBlocksDialogFragmentModule module,
      Provider<ContentBlocksDimensions> dimensionsProvider,
      Provider<ContentBlocksAdapter> adapterProvider) {
    this.module = module;
    this.dimensionsProvider = dimensionsProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public ContentBlocksHorizontalPadding get() {
    // Delegates to the static path so that callers holding only the module and providers can get
    // the same result without a factory instance.
    return provideInstance(module, dimensionsProvider, adapterProvider);
  }

  public static ContentBlocksHorizontalPadding provideInstance(
      ContentBlocksDialogFragmentModule module,
      Provider<ContentBlocksDimensions> dimensionsProvider,
      Provider<ContentBlocksAdapter> adapterProvider) {
    // Java evaluates arguments left to right, so each call asks the dimensions provider before the
    // adapter provider. If either lookup throws, the module is never called.
    return proxyProvideContentBlocksHorizontalPadding(
        module, dimensionsProvider.get(), adapterProvider.get());
  }

  public static ContentBlocksDialogFragmentModule_ProvideContentBlocksHorizontalPaddingFactory create(
      ContentBlocksDialogFragmentModule module,
      Provider<ContentBlocksDimensions> dimensionsProvider,
      Provider<ContentBlocksAdapter> adapterProvider) {
    return new ContentBlocksDialogFragmentModule_ProvideContentBlocksHorizontalPaddingFactory(
        module, dimensionsProvider, adapterProvider);
  }

  /** Proxies {@link ContentBlocksDialogFragmentModule#provideContentBlocksHorizontalPadding}. */
  public static ContentBlocksHorizontalPadding proxyProvideContentBlocksHorizontalPadding(
      ContentBlocksDialogFragmentModule instance,
      ContentBlocksDimensions dimensions,
      ContentBlocksAdapter adapter) {
    // A null from the module method fails here with a NullPointerException carrying this message,
    // so it never reaches an injection site.
    return Preconditions.checkNotNull(
        instance.provideContentBlocksHorizontalPadding(dimensions, adapter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
