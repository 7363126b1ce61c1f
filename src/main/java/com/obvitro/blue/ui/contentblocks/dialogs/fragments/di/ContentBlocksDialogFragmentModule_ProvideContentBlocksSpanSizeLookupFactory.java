/*
 * Supplies a ContentBlocksSpanSizeLookup by passing an adapter taken from its provider to the
 * module's provideContentBlocksSpanSizeLookup. The path is get, then provideInstance, which
 * resolves the adapter, then the static proxy, which calls the module and rejects null. Nothing is
 * cached, so each get resolves the adapter again and calls the module again.
 */
package com.obvitro.blue.ui.contentblocks.dialogs.fragments.di;

import com.obvitro.blue.ui.contentblocks.ContentBlocksSpanSizeLookup;
import com.obvitro.blue.ui.contentblocks.adapters.ContentBlocksAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContentBlocksDialogFragmentModule_ProvideContentBlocksSpanSizeLookupFactory
    implements Factory<ContentBlocksSpanSizeLookup> {
  private final ContentBlocksDialogFragmentModule module;
  private final Provider<ContentBlocksAdapter> adapterProvider;

  public ContentBlocksDialogFragmentModule_ProvideContentBlocksSpanSizeLookupFactory(
      ContentBlocksDialogFragmentModule module, Provider<ContentBlocksAdapter> adapterProvider) {
    this.module = module;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public ContentBlocksSpanSizeLookup get() {
    return provideInstance(module, adapterProvider);
  }

  public static ContentBlocksSpanSizeLookup provideInstance(
      ContentBlocksDialogFragmentModule module, Provider<ContentBlocksAdapter> adapterProvider) {
    // The adapter is resolved on every call. Whether it is the same adapter instance each time
    // depends only on the provider passed in.
    return proxyProvideContentBlocksSpanSizeLookup(module, adapterProvider.get());
  }

  public static ContentBlocksDialogFragmentModule_ProvideContentBlocksSpanSizeLookupFactory create(
      ContentBlocksDialogFragmentModule module, Provider<ContentBlocksAdapter> adapterProvider) {
    return new ContentBlocksDialogFragmentModule_ProvideContentBlocksSpanSizeLookupFactory(
        module, adapterProvider);
  }

  public static ContentBlocksSpanSizeLookup proxyProvideContentBlocksSpanSizeLookup(
      ContentBlocksDialogFragmentModule instance, ContentBlocksAdapter adapter) {
    // If the module returns null, a NullPointerException with this message replaces it, so a span
    // lookup reaching the list is never null.
    return Preconditions.checkNotNull(
        instance.provideContentBlocksSpanSizeLookup(adapter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
