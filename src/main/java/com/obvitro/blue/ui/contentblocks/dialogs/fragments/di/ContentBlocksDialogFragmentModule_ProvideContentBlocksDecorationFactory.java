/*
 * Supplies the ContentBlocksDecoration by giving the module's provideContentBlocksDecoration the
 * dimensions, the adapter and the horizontal padding. create stores the module and three
 * providers. Each get fetches the three values in that order and calls the module through the
 * proxy, which turns a null result into a NullPointerException. Nothing is cached, so each get
 * builds from fresh provider calls.
 */
package com.obvitro.blue.ui.contentblocks.dialogs.fragments.di;

import com.obvitro.blue.ui.contentblocks.ContentBlocksDimensions;
import com.obvitro.blue.ui.contentblocks.adapters.ContentBlocksAdapter;
import com.obvitro.blue.ui.contentblocks.decorators.ContentBlocksDecoration;
import com.obvitro.blue.ui.contentblocks.decorators.ContentBlocksHorizontalPadding;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContentBlocksDialogFragmentModule_ProvideContentBlocksDecorationFactory
    implements Factory<ContentBlocksDecoration> {
  private final ContentBlocksDialogFragmentModule module;

  private final Provider<ContentBlocksDimensions> dimensionsProvider;

  /**
   * The adapter is also an input of the click visitor factory. Whether the decoration and the
   * visitor receive the same adapter depends on the provider the graph passes in.
   */
  private final Provider<ContentBlocksAdapter> adapterProvider;

  private final Provider<ContentBlocksHorizontalPadding> horizontalPaddingProvider;

  public ContentBlocksDialogFragmentModule_ProvideContentBlocksDecorationFactory(
      ContentBlocksDialogFragmentModule module,
      Provider<ContentBlocksDimensions> dimensionsProvider,
      Provider<ContentBlocksAdapter> adapterProvider,
      Provider<ContentBlocksHorizontalPadding> horizontalPaddingProvider) {
    this.module = module;
    this.dimensionsProvider = dimensionsProvider;
    this.adapterProvider = adapterProvider;
    this.horizontalPaddingProvider = horizontalPaddingProvider;
  }

  /**
   * Produces a new module call each time; holding the result is up to the caller.
   */
  @Override
  public ContentBlocksDecoration get() {
    return provideInstance(module, dimensionsProvider, adapterProvider, horizontalPaddingProvider);
  }

  /**
   * Order of calls is dimensionsProvider.get, then adapterProvider.get, then
   * horizontalPaddingProvider.get. If the adapter provider throws, the padding provider is never
   * called and no decoration is built.
   */
  public static ContentBlocksDecoration provideInstance(
      ContentBlocksDialogFragmentModule module,
      Provider<ContentBlocksDimensions> dimensionsProvider,
      Provider<ContentBlocksAdapter> adapterProvider,
      Provider<ContentBlocksHorizontalPadding> horizontalPaddingProvider) {
    return proxyProvideContentBlocksDecoration(
        module, dimensionsProvider.get(), adapterProvider.get(), horizontalPaddingProvider.get());
  }

  public static ContentBlocksDialogFragmentModule_ProvideContentBlocksDecorationFactory create(
      ContentBlocksDialogFragmentModule module,
      Provider<ContentBlocksDimensions> dimensionsProvider,
      Provider<ContentBlocksAdapter> adapterProvider,
      Provider<ContentBlocksHorizontalPadding> horizontalPaddingProvider) {
    return new ContentBlocksDialogFragmentModule_ProvideContentBlocksDecorationFactory(
        module, dimensionsProvider, adapterProvider, horizontalPaddingProvider);
  }

  /**
   * Calls the module with the three resolved values and rejects a null decoration with the message
   * below.
   */
  public static ContentBlocksDecoration proxyProvideContentBlocksDecoration(
      ContentBlocksDialogFragmentModule instance,
      ContentBlocksDimensions dimensions,
      ContentBlocksAdapter adapter,
      ContentBlocksHorizontalPadding horizontalPadding) {
    return Preconditions.checkNotNull(
        instance.provideContentBlocksDecoration(dimensions, adapter, horizontalPadding),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
