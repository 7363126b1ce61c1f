/*
 * Supplies the ContentBlocksDialogFragmentView by collecting six layout and display dependencies
 * and passing them to the module's provideContentBlocksFragmentView. get() hands the module and
 * six providers to provideInstance, which resolves them and calls
 * proxyProvideContentBlocksFragmentView. There the module builds the view and a null result is
 * rejected. Because nothing is cached, each get() asks every provider again and receives a view
 * from a new module call.
 */
package com.obvitro.blue.ui.contentblocks.dialogs.fragments.di;

import android.view.Display;

import com.obvitro.blue.ui.common.adapters.ParallaxBackgroundAdapter;
import com.obvitro.blue.ui.contentblocks.ContentBlocksDimensions;
import com.obvitro.blue.ui.contentblocks.ContentBlocksSpanSizeLookup;
import com.obvitro.blue.ui.contentblocks.adapters.ContentBlocksAdapter;
import com.obvitro.blue.ui.contentblocks.decorators.ContentBlocksDecoration;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.mvp.ContentBlocksDialogFragmentView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContentBlocksDialogFragmentModule_ProvideContentBlocksFragmentViewFactory
    implements Factory<ContentBlocksDialogFragmentView> {
  /**
   * Every get() calls into this module, so a null module fails only at that point, not at
   * construction.
   */
  private final ContentBlocksDialogFragmentModule module;

  private final Provider<ContentBlocksDimensions> contentBlocksDimensionsProvider;

  /**
   * Whether the view shares this adapter with other consumers is decided by the provider's
   * scoping. This factory just asks the provider once per get().
   */
  private final Provider<ContentBlocksAdapter> adapterProvider;

  private final Provider<ContentBlocksSpanSizeLookup> spanSizeLookupProvider;

  private final Provider<ParallaxBackgroundAdapter> parallaxBackgroundAdapterProvider;

  /**
   * The android.view.Display is injected like any other dependency. This factory does not read it
   * and only forwards whatever the provider returns.
   */
  private final Provider<Display> displayProvider;

  private final Provider<ContentBlocksDecoration> decorationProvider;

  public ContentBlocksDialogFragmentModule_ProvideContentBlocksFragmentViewFactory(
      ContentBlocksDialogFragmentModule module,
      Provider<ContentBlocksDimensions> contentBlocksDimensionsProvider,
      Provider<ContentBlocksAdapter> adapterProvider,
      Provider<ContentBlocksSpanSizeLookup> spanSizeLookupProvider,
      Provider<ParallaxBackgroundAdapter> parallaxBackgroundAdapterProvider,
      Provider<Display> displayProvider,
      Provider<ContentBlocksDecoration> decorationProvider) {
    this.module = module;
    this.contentBlocksDimensionsProvider = contentBlocksDimensionsProvider;
    this.adapterProvider = adapterProvider;
    this.spanSizeLookupProvider = spanSizeLookupProvider;
    this.parallaxBackgroundAdapterProvider = parallaxBackgroundAdapterProvider;
    this.displayProvider = displayProvider;
    this.decorationProvider = decorationProvider;
  }

  @Override
  public ContentBlocksDialogFragmentView get() {
    return provideInstance(
        module,
        contentBlocksDimensionsProvider,
        adapterProvider,
        spanSizeLookupProvider,
        parallaxBackgroundAdapterProvider,
        displayProvider,
        decorationProvider);
  }

  public static ContentBlocksDialogFragmentView provideInstance(
      ContentBlocksDialogFragmentModule module,
      Provider<ContentBlocksDimensions> contentBlocksDimensionsProvider,
      Provider<ContentBlocksAdapter> adapterProvider,
      Provider<ContentBlocksSpanSizeLookup> spanSizeLookupProvider,
      Provider<ParallaxBackgroundAdapter> parallaxBackgroundAdapterProvider,
      Provider<Display> displayProvider,
      Provider<ContentBlocksDecoration> decorationProvider) {
    // Arguments are evaluated left to right, so dimensions are resolved first and the decoration
    // last. An exception from any provider skips the providers after it and the module call.
    return proxyProvideContentBlocksFragmentView(
        module,
        contentBlocksDimensionsProvider.get(),
        adapterProvider.get(),
        spanSizeLookupProvider.get(),
        parallaxBackgroundAdapterProvider.get(),
        displayProvider.get(),
        decorationProvider.get());
  }

  /**
   * Only stores its seven arguments. Nothing is checked or resolved here.
   */
  public static ContentBlocksDialogFragmentModule_ProvideContentBlocksFragmentViewFactory create(
      ContentBlocksDialogFragmentModule module,
      Provider<ContentBlocksDimensions> contentBlocksDimensionsProvider,
      Provider<ContentBlocksAdapter> adapterProvider,
      Provider<ContentBlocksSpanSizeLookup> spanSizeLookupProvider,
      Provider<ParallaxBackgroundAdapter> parallaxBackgroundAdapterProvider,
      Provider<Display> displayProvider,
      Provider<ContentBlocksDecoration> decorationProvider) {
    return new ContentBlocksDialogFragmentModule_ProvideContentBlocksFragmentViewFactory(
        module,
        contentBlocksDimensionsProvider,
        adapterProvider,
        spanSizeLookupProvider,
        parallaxBackgroundAdapterProvider,
        displayProvider,
        decorationProvider);
  }

  public static ContentBlocksDialogFragmentView proxyProvideContentBlocksFragmentView(
      ContentBlocksDialogFragmentModule instance,
      ContentBlocksDimensions contentBlocksDimensions,
      ContentBlocksAdapter adapter,
      ContentBlocksSpanSizeLookup spanSizeLookup,
      ParallaxBackgroundAdapter parallaxBackgroundAdapter,
      Display display,
      ContentBlocksDecoration decoration) {
    // The module receives the six objects in resolution order. A null view throws
    // NullPointerException with the message below, so the caller never gets a null view.
    return Preconditions.checkNotNull(
        instance.provideContentBlocksFragmentView(
            contentBlocksDimensions,
            adapter,
            spanSizeLookup,
            parallaxBackgroundAdapter,
            display,
            decoration),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
