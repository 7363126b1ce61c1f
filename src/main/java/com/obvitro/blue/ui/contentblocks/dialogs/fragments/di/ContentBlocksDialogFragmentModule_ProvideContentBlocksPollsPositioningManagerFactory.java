/*
 * Supplies a ContentBlocksPollsPositioningManager that the module builds from a
 * ContentBlocksConverter. get passes the stored module and converter provider to provideInstance,
 * which obtains one converter per call and hands it to the proxy. The proxy invokes the module and
 * rejects a null manager.
 */
package com.obvitro.blue.ui.contentblocks.dialogs.fragments.di;

import com.obvitro.blue.ui.contentblocks.ContentBlocksPollsPositioningManager;
import com.obvitro.blue.ui.contentblocks.utils.ContentBlocksConverter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContentBlocksDialogFragmentModule_ProvideContentBlocksPollsPositioningManagerFactory implements Factory<ContentBlocksPollsPositioningManager> {
  private final ContentBlocksDialogFragmentModule module;

  /**
   * Read only inside provideInstance, so constructing the factory does not obtain a converter.
   */
  private final Provider<ContentBlocksConverter> contentBlocksConverterProvider;

  public ContentBlocksDialogFragmentModule_ProvideContentBlocksPollsPositioningManagerFactory(
      ContentBlocksDialogFragmentModule module,
      Provider<ContentBlocksConverter> contentBlocksConverterProvider) {
    this.module = module;
    this.contentBlocksConverterProvider = contentBlocksConverterProvider;
  }

  @Override
  public ContentBlocksPollsPositioningManager get() {
    return provideInstance(module, contentBlocksConverterProvider);
  }

  public static ContentBlocksPollsPositioningManager provideInstance(
      ContentBlocksDialogFragmentModule module,
      Provider<ContentBlocksConverter> contentBlocksConverterProvider) {
    // Each get asks the provider for a converter. Whether that converter is shared or new depends
    // on the provider, not on this factory.
    return proxyProvideContentBlocksPollsPositioningManager(
        module, contentBlocksConverterProvider.get());
  }

  public static ContentBlocksDialogFragmentModule_ProvideContentBlocksPollsPositioningManagerFactory create(
      ContentBlocksDialogFragmentModule module,
      Provider<ContentBlocksConverter> contentBlocksConverterProvider) {
    // Same effect as the constructor; neither argument is checked for null here.
    return new ContentBlocksDialogFragmentModule_ProvideContentBlocksPollsPositioningManagerFactory(
        module, contentBlocksConverterProvider);
  }

  /**
   * Proxies {@link ContentBlocksDialogFragmentModule#provideContentBlocksPollsPositioningManager}.
   */
  public static ContentBlocksPollsPositioningManager proxyProvideContentBlocksPollsPositioningManager(
      ContentBlocksDialogFragmentModule instance,
      ContentBlocksConverter contentBlocksConverter) {
    // A null manager from the module ends in a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideContentBlocksPollsPositioningManager(contentBlocksConverter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
