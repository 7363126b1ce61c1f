/*
 * Supplies ContentBlocksMetadataConditions from the module's no-argument provides method. get,
 * provideInstance and the proxy form a straight chain that ends in a null check. The module is the
 * only state, so each get calls the module again.
 */
package com.obvitro.blue.ui.contentblocks.dialogs.fragments.di;

import com.obvitro.blue.ui.contentblocks.adapters.ContentBlocksMetadataConditions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContentBlocksDialogFragmentModule_ProvideContentBlocksMetadataConditionsFactory implements Factory<ContentBlocksMetadataConditions> {
  private final ContentBlocksDialogFragmentModule module;

  public ContentBlocksDialogFragmentModule_ProvideContentBlocksMetadataConditionsFactory(
      ContentBlocksDialogFragmentModule module) {
    this.module = module;
  }

  @Override
  public ContentBlocksMetadataConditions get() {
    return provideInstance(module);
  }

  public static ContentBlocksMetadataConditions provideInstance(
      ContentBlocksDialogFragmentModule module) {
    // There are no providers to resolve, so the module passes straight through.
    return proxyProvideContentBlocksMetadataConditions(module);
  }

  public static ContentBlocksDialogFragmentModule_ProvideContentBlocksMetadataConditionsFactory create(
      ContentBlocksDialogFragmentModule module) {
    return new ContentBlocksDialogFragmentModule_ProvideContentBlocksMetadataConditionsFactory(
        module);
  }

  /** Proxies {@link ContentBlocksDialogFragmentModule#provideContentBlocksMetadataConditions}. */
  public static ContentBlocksMetadataConditions proxyProvideContentBlocksMetadataConditions(
      ContentBlocksDialogFragmentModule instance) {
    // Rejects a null result with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.provideContentBlocksMetadataConditions(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
