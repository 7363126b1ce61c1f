/*
 * Supplies the ContentBlocksMissingContentDrawableProvider returned by the module's no-argument
 * provides method. Control runs from get through the static provideInstance into the proxy, which
 * calls the module and throws on null. There are no providers and no cache, so the module method
 * runs on every get.
 */
package com.obvitro.blue.ui.contentblocks.dialogs.fragments.di;

import com.obvitro.blue.ui.contentblocks.adapters.ContentBlocksMissingContentDrawableProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContentBlocksDialogFragmentModule_ProvideContentBlocksMissingContentDrawableProviderFactory implements Factory<ContentBlocksMissingContentDrawableProvider> {
  private final ContentBlocksDialogFragmentModule module;

  public ContentBlocksDialogFragmentModule_ProvideContentBlocksMissingContentDrawableProviderFactory(
      ContentBlocksDialogFragmentModule module) {
    this.module = module;
  }

  @Override
  public ContentBlocksMissingContentDrawableProvider get() {
    return provideInstance(module);
  }

  public static ContentBlocksMissingContentDrawableProvider provideInstance(
      ContentBlocksDialogFragmentModule module) {
    return proxyProvideContentBlocksMissingContentDrawableProvider(module);
  }

  public static ContentBlocksDialogFragmentModule_ProvideContentBlocksMissingContentDrawableProviderFactory create(
      ContentBlocksDialogFragmentModule module) {
    // Same effect as the constructor; it does no checks on the module.
    return new ContentBlocksDialogFragmentModule_ProvideContentBlocksMissingContentDrawableProviderFactory(
        module);
  }

  /**
   * Proxies {@link
   * ContentBlocksDialogFragmentModule#provideContentBlocksMissingContentDrawableProvider}.
   */
  public static ContentBlocksMissingContentDrawableProvider
      proxyProvideContentBlocksMissingContentDrawableProvider(
          ContentBlocksDialogFragmentModule instance) {
    // A null return from the module ends in a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideContentBlocksMissingContentDrawableProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
