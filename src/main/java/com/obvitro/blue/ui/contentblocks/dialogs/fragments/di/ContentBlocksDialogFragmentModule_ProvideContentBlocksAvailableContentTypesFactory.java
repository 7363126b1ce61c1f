/*
 * Supplies ContentBlocksAvailableContentTypes by calling the module's
 * provideContentBlocksAvailableContentTypes, which takes no arguments, so the factory holds only
 * the module. create wraps the module, and get goes through provideInstance to the proxy. A null
 * result from the module is turned into a NullPointerException.
 */
package com.obvitro.blue.ui.contentblocks.dialogs.fragments.di;

import com.obvitro.blue.ui.contentblocks.ContentBlocksAvailableContentTypes;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContentBlocksDialogFragmentModule_ProvideContentBlocksAvailableContentTypesFactory
    implements Factory<ContentBlocksAvailableContentTypes> {
  private final ContentBlocksDialogFragmentModule module;

  public ContentBlocksDialogFragmentModule_ProvideContentBlocksAvailableContentTypesFactory(
      ContentBlocksDialogFragmentModule module) {
    this.module = module;
  }

  /**
   * Calls the module again on every get; nothing is cached in this factory.
   */
  @Override
  public ContentBlocksAvailableContentTypes get() {
    return provideInstance(module);
  }

  public static ContentBlocksAvailableContentTypes provideInstance(
      ContentBlocksDialogFragmentModule module) {
    return proxyProvideContentBlocksAvailableContentTypes(module);
  }

  public static ContentBlocksDialogFragmentModule_ProvideContentBlocksAvailableContentTypesFactory
      create(ContentBlocksDialogFragmentModule module) {
    return new ContentBlocksDialogFragmentModule_ProvideContentBlocksAvailableContentTypesFactory(
        module);
  }

  public static ContentBlocksAvailableContentTypes proxyProvideContentBlocksAvailableContentTypes(
      ContentBlocksDialogFragmentModule instance) {
    return Preconditions.checkNotNull(
        instance.provideContentBlocksAvailableContentTypes(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
