/*
 * Supplies a ContentBlocksImagePostprocessorFactory from the module's no-argument provides method,
 * with no providers involved. get runs through provideInstance to the proxy, which rejects a null
 * result. The factory stores only the module, so each get calls the module again.
 */
package com.obvitro.blue.ui.contentblocks.dialogs.fragments.di;

import com.obvitro.blue.ui.contentblocks.adapters.ContentBlocksImagePostprocessorFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContentBlocksDialogFragmentModule_ProvideContentBlocksImagePostprocessorFactoryFactory implements Factory<ContentBlocksImagePostprocessorFactory> {
  private final ContentBlocksDialogFragmentModule module;

  public ContentBlocksDialogFragmentModule_ProvideContentBlocksImagePostprocessorFactoryFactory(
      ContentBlocksDialogFragmentModule module) {
    // The constructor does not check for null. A null module would only fail, with a
    // NullPointerException, on the first get.
    this.module = module;
  }

  @Override
  public ContentBlocksImagePostprocessorFactory get() {
    return provideInstance(module);
  }

  public static ContentBlocksImagePostprocessorFactory provideInstance(
      ContentBlocksDialogFragmentModule module) {
    // There are no providers to resolve, so the module goes straight to the proxy.
    return proxyProvideContentBlocksImagePostprocessorFactory(module);
  }

  public static ContentBlocksDialogFragmentModule_ProvideContentBlocksImagePostprocessorFactoryFactory create(
      ContentBlocksDialogFragmentModule module) {
    return new ContentBlocksDialogFragmentModule_ProvideContentBlocksImagePostprocessorFactoryFactory(
        module);
  }

  /**
   * Proxies {@link ContentBlocksDialogFragmentModule#provideContentBlocksImagePostprocessorFactory}
   * .
   */
  public static ContentBlocksImagePostprocessorFactory
      proxyProvideContentBlocksImagePostprocessorFactory(ContentBlocksDialogFragmentModule instance) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideContentBlocksImagePostprocessorFactory(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
