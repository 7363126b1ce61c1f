/*
 * Supplies a ContentBlocksTopListPaddingHolder from an adapter, a span size lookup and the dialog
 * fragment view, all passed to the module's provideContentBlocksTopListPaddingHolder. get
 * delegates to provideInstance, which resolves the three providers and hands the values to the
 * static proxy. The proxy calls the module and turns a null result into a NullPointerException.
 * The adapter reaches the module directly here, while the span size lookup may hold its own
 * adapter from its own provider. This factory does not make those two adapters the same object.
 */
package com.obvitro.blue.ui.contentblocks.dialogs.fragments.di;

import com.obvitro.blue.ui.contentblocks.ContentBlocksSpanSizeLookup;
import com.obvitro.blue.ui.contentblocks.ContentBlocksTopListPaddingHolder;
import com.obvitro.blue.ui.contentblocks.adapters.ContentBlocksAdapter;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.mvp.ContentBlocksDialogFragmentView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContentBlocksDialogFragmentModule_ProvideContentBlocksTopListPaddingHolderFactory
    implements Factory<ContentBlocksTopListPaddingHolder> {
  private final ContentBlocksDialogFragmentModule module;
  private final Provider<ContentBlocksAdapter> adapterProvider;
  private final Provider<ContentBlocksSpanSizeLookup> spanSizeLookupProvider;
  private final Provider<ContentBlocksDialogFragmentView> viewProvider;

  public ContentBlocksDialogFragmentModule_ProvideContentBlocksTopListPaddingHolderFactory(
      ContentBlocksDialogFragmentModule module,
      Provider<ContentBlocksAdapter> adapterProvider,
      Provider<ContentBlocksSpanSizeLookup> spanSizeLookupProvider,
      Provider<ContentBlocksDialogFragmentView> viewProvider) {
    this.module = module;
    this.adapterProvider = adapterProvider;
    this.spanSizeLookupProvider = spanSizeLookupProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public ContentBlocksTopListPaddingHolder get() {
    return provideInstance(module, adapterProvider, spanSizeLookupProvider, viewProvider);
  }

  public static ContentBlocksTopListPaddingHolder provideInstance(
      ContentBlocksDialogFragmentModule module,
      Provider<ContentBlocksAdapter> adapterProvider,
      Provider<ContentBlocksSpanSizeLookup> spanSizeLookupProvider,
      Provider<ContentBlocksDialogFragmentView> viewProvider) {
    // Values are resolved in the order adapter, span size lookup, view. A provider that throws
    // stops the later ones from being asked, and the module is then not called.
    return proxyProvideContentBlocksTopListPaddingHolder(
        module, adapterProvider.get(), spanSizeLookupProvider.get(), viewProvider.get());
  }

  public static ContentBlocksDialogFragmentModule_ProvideContentBlocksTopListPaddingHolderFactory
      create(
          ContentBlocksDialogFragmentModule module,
          Provider<ContentBlocksAdapter> adapterProvider,
          Provider<ContentBlocksSpanSizeLookup> spanSizeLookupProvider,
          Provider<ContentBlocksDialogFragmentView> viewProvider) {
    return new ContentBlocksDialogFragmentModule_ProvideContentBlocksTopListPaddingHolderFactory(
        module, adapterProvider, spanSizeLookupProvider, viewProvider);
  }

  /**
   * This static method is the single point where the module is called, so get and any direct
   * caller share the same null check.
   */
  public static ContentBlocksTopListPaddingHolder proxyProvideContentBlocksTopListPaddingHolder(
      ContentBlocksDialogFragmentModule instance,
      ContentBlocksAdapter adapter,
      ContentBlocksSpanSizeLookup spanSizeLookup,
      ContentBlocksDialogFragmentView view) {
    // A null from the module produces a NullPointerException with the message below, so the
    // padding holder is never handed on as null.
    return Preconditions.checkNotNull(
        instance.provideContentBlocksTopListPaddingHolder(adapter, spanSizeLookup, view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
